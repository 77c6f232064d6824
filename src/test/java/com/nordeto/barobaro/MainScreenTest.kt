/*
 * Drives MainActivity on a device with Wi-Fi, overlay permission, notification permission and two
 * launcher apps, alpha and beta. It checks what the main screen shows and where its dialogs,
 * menus, back presses and resumes lead. start() sets the activity up and idles the main looper so
 * fragment transactions and posted work have run; fragment() then reaches the MainFragment by its
 * tag. Tests that change a permission or a stored value do so before start(), since the activity
 * decides on dialogs and requests while starting. Work that finishes off the main thread is
 * awaited with waitFor.
 */
package com.nordeto.barobaro

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.viewpager2.widget.ViewPager2
import app.activity.BaseActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.Gson
import com.nordeto.barobaro.data.service.AppIconServiceTest.Companion.item
import model.IconEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import storage.AdPreferences
import ui.main.MainFragment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // The singletons are cleared first so that values stored by an earlier test, such as the
        // first-run flag, do not carry over.
        freshProcess()
        deviceWithWifi(app, "com.example.alpha", "com.example.beta")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idleMain() }

    private fun fragment(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("fragment_main") as MainFragment

    @Test
    fun mainScreenShowsTabsAndReadsTheLauncherApps() {
        val activity = start().get()
        val view = fragment(activity).requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("All", "My"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, view.findViewById<ViewPager2>(R.id.viewPager2).adapter!!.itemCount)
        assertEquals(app.getString(R.string.service_start_text), view.findViewById<TextView>(R.id.tvIsServiceRunning).text.toString())
        val viewModel = activity.viewModel
        // The paged list arrives from background loading, so the looper is idled until it is set
        // rather than read once.
        waitFor { viewModel.pagedItems.value != null }
        // The labels come from deviceWithWifi, which names each launcher app after the last part
        // of its package.
        assertEquals(listOf("alpha", "beta"), viewModel.pagedItems.value!!.map { it.label })
        assertEquals(1, viewModel.totalPages)
        // Starting the main screen also stores the icon settings as JSON; 0.6 is the alpha the
        // service's icons carry in AppIconServiceTest.
        val stored = Gson().fromJson(AdPreferences.getInstance(app).iconEntityJson, IconEntity::class.java)
        assertTrue(stored.size > 0)
        assertEquals(0.6f, stored.alpha)
    }

    @Test
    fun firstRunShowsTheNoticeUntilConfirmed() {
        val activity = start().get()
        val notice = activity.dialog("FirstNoticeFragmentDialog")!!
        notice.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idleMain()
        assertNull(activity.dialog("FirstNoticeFragmentDialog"))
        // The default of true makes this fail if the key was never written.
        assertFalse(AdPreferences.getInstance(app).sharedPreferences.getBoolean("is_first", true))
        // A second start in the same test keeps the preferences, since freshProcess runs only
        // before each test, so the stored flag alone must keep the notice away.
        val again = start().get()
        assertNull(again.dialog("FirstNoticeFragmentDialog"))
    }

    @Test
    fun notificationsOffAskTheSystemFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start().get()
        // With the permission denied and no rationale, the system request comes first and the
        // first-run notice is held back.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNull(activity.dialog("FirstNoticeFragmentDialog"))
    }

    @Test
    fun notificationsOffWithRationaleExplainThenOpenTheAppDetails() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With the rationale flag set, the activity shows its own explanation dialog instead of
        // the bare request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val activity = start().get()
        val dialog = activity.dialog("OverlayFragmentDialog")!!
        assertEquals(app.getString(R.string.post_notification_msg_text), dialog.requireView().findViewById<TextView>(R.id.tvMsg).text.toString())
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // The intent's data names this package, the form an app-details settings intent takes.
        assertEquals("package:" + app.packageName, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun withoutOverlayPermissionTheOverlayDialogLeadsToSettings() {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false)
        // Both rows are written on a separate thread that is joined, so they exist before the
        // activity starts and reads them.
        Thread { data.AppRepository(app).run { insert(item("a.one", 5, 6)); insert(item("b.two", 7, 8)) } }.apply { start(); join() }
        val controller = start()
        val activity = controller.get()
        // The stored apps load in the background, so the test waits until both rows are seen
        // before looking for the dialog.
        waitFor { activity.viewModel.storedApps.value?.size == 2 }
        val dialog = activity.dialog("OverlayFragmentDialog")!!
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // A pause without overlay permission must start no service and must leave the activity
        // open.
        controller.pause()
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backReturnsToTheFirstTabThenNeedsTwoPressesToExit() {
        val activity = start().get()
        val tabs = fragment(activity).requireView().findViewById<TabLayout>(R.id.tabs)
        tabs.selectTab(tabs.getTabAt(1))
        // On the second tab, the first back press only returns to the first tab.
        activity.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertEquals(0, tabs.selectedTabPosition)
        assertFalse(activity.isFinishing)
        // From the first tab, one press shows the exit toast and only a second one finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(app.getString(R.string.app_finish_text), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchAndSettingMenusOpenTheirScreens() {
        val activity = start().get()
        shadowOf(activity).clickMenuItem(R.id.menuSearch)
        assertEquals(com.nordeto.barobaro.ui.search.SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Leaving for one of the app's own screens clears isActive.
        assertFalse(activity.isActive)
        shadowOf(activity).clickMenuItem(R.id.menuSetting)
        assertEquals(com.nordeto.barobaro.ui.setting.SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteMenuWithNothingStoredShowsTheSnackbar() {
        val activity = start().get()
        shadowOf(activity).clickMenuItem(R.id.menuDelete)
        idleMain()
        // The snackbar is not part of the fragment's layout, so it is found through the material
        // library's text id in the window's view tree.
        val snackbarText = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(app.getString(R.string.snackbar_empty_text), snackbarText.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bannerFollowsTheStoredExpiryAndAnExpiredOneResetsTheOptions() {
        val prefs = AdPreferences.getInstance(app)
        // An expiry 60 s ahead keeps the banner hidden and leaves the ad_bottom option as it was.
        prefs.setCooldown(System.currentTimeMillis() + 60_000)
        prefs.sharedPreferences.edit().putBoolean("ad_bottom", true).apply()
        val controller = start()
        val adView = controller.get().findViewById<AdView>(R.id.adView)
        assertEquals(View.GONE, adView.visibility)
        assertTrue(prefs.sharedPreferences.getBoolean("ad_bottom", false))

        // One millisecond in the past counts as expired. The check runs again on resume, which
        // shows the banner, resets the expiry to 0 and clears ad_bottom.
        prefs.setCooldown(System.currentTimeMillis() - 1)
        controller.pause().resume()
        assertEquals(View.VISIBLE, adView.visibility)
        assertEquals(0L, prefs.getCooldown())
        assertFalse(prefs.sharedPreferences.getBoolean("ad_bottom", true))
    }

    @Test
    fun sevenTitleTapsThenFiveStateTapsUnlockForAYear() {
        val view = fragment(start().get()).requireView()
        val title = view.findViewById<View>(R.id.tvTitle)
        val state = view.findViewById<View>(R.id.tvIsServiceRunning)
        // Five taps on the state text before the title taps unlock nothing, so the order of the
        // two sequences matters.
        repeat(5) { state.performClick() }
        assertEquals(0L, AdPreferences.getInstance(app).getCooldown())
        repeat(7) { title.performClick() }
        repeat(5) { state.performClick() }
        // The expiry minus now, divided by 86,400,000 ms per day, should come to about 365; for
        // example, 31,536,000,000 ms ahead gives 365.0. The one-day tolerance covers the time the
        // taps take.
        val days = (AdPreferences.getInstance(app).getCooldown() - System.currentTimeMillis()) / 86_400_000.0
        assertEquals(365.0, days, 1.0)
    }

    @Test
    fun resumeAsksNothingForAnAvailableUpdateButResumesOneLeftRunning() {
        val flows = mutableListOf<AppUpdateOptions>()
        // The override records the options of each flow started through the launcher overload, so
        // the test can count the flows the activity starts.
        val fake = object : FakeAppUpdateManager(app) {
            override fun startUpdateFlowForResult(info: AppUpdateInfo, launcher: ActivityResultLauncher<IntentSenderRequest>, options: AppUpdateOptions) =
                super.startUpdateFlowForResult(info, launcher, options).also { flows += options }
        }
        // The update-info task completes on the main looper, so the looper is idled before result
        // is read.
        fun info() = fake.appUpdateInfo.also { idleMain() }.result
        // Only create() runs here, so the update manager can be swapped before start and resume
        // use it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Replaces the lazy value behind BaseActivity's appUpdateManager with the fake, by
        // reflection on its private field.
        BaseActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(controller.get(), lazyOf(fake))

        fake.setUpdateAvailable(42, AppUpdateType.IMMEDIATE)
        // The availability here is the one set by setUpdateAvailable; the resume below must not
        // start a flow for it.
        assertEquals(2, info().updateAvailability())
        controller.start().resume()
        idleMain()
        assertTrue(flows.isEmpty())

        fake.startUpdateFlowForResult(info(), AppUpdateType.IMMEDIATE, controller.get(), 7)
        // Once the user accepts and the download starts, the fake reports a different
        // availability, which the next assertion pins down.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        assertEquals(3, info().updateAvailability())
        // On this resume the activity starts the running update again as an immediate flow, so the
        // fake's immediate flow becomes visible.
        controller.pause().resume()
        idleMain()
        assertEquals(listOf(AppUpdateType.IMMEDIATE), flows.map { it.appUpdateType() })
        assertTrue(fake.isImmediateFlowVisible)
    }
}
