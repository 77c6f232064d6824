/*
 * Robolectric tests that drive MainActivity through setup and pause, read the service Intent it
 * starts, and run AppIconService with AppIconServiceTest's helpers. They then check the stored
 * rows, SelectedItems and toasts. Writes and service effects land off the main thread, so every
 * check polls instead of assuming timing.
 */
package app.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.support.v4.os.ResultReceiver
import com.nordeto.barobaro.MainActivity
import com.nordeto.barobaro.R
import com.nordeto.barobaro.installLauncherApp
import com.nordeto.barobaro.waitFor
import com.nordeto.barobaro.data.service.AppIconService
import com.nordeto.barobaro.data.service.AppIconServiceTest.Companion.item
import com.nordeto.barobaro.data.service.AppIconServiceTest.Companion.place
import com.nordeto.barobaro.data.service.AppIconServiceTest.Companion.start
import com.nordeto.barobaro.data.service.AppIconServiceTest.Companion.touch
import com.nordeto.barobaro.data.service.AppIconServiceTest.Companion.view
import com.nordeto.barobaro.data.service.AppIconServiceTest.Companion.views
import data.AppRepository
import model.AppSettingItem
import model.SelectedItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import storage.AdPreferences

/** BaseActivity's hand-off to AppIconService (onPause, onStart) and the results it gets back. */
@RunWith(RobolectricTestRunner::class)
class HandOffTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun setUp() {
        com.nordeto.barobaro.freshProcess()
        SelectedItems.clear()
        // commit writes synchronously, so nothing from an earlier test is still pending when the
        // activity starts.
        AdPreferences.getInstance(app).store.edit().clear().commit()
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // An active Wi-Fi network; noHandOffWithoutNetworkToggleOrSelection removes it to test the
        // offline case.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    /** The ad options outlive onResume only while an ad reward runs. */
    private fun rewarded(option: String) = AdPreferences.getInstance(app).run {
        // One hour ahead, so isAdActive stays true for the whole test.
        setCooldown(System.currentTimeMillis() + 3_600_000)
        store.edit().putBoolean(option, true).commit()
    }

    /**
     * The write runs on its own thread and is joined before returning. clear first makes the given
     * items the whole table when the next step starts.
     */
    private fun store(vararg items: AppSettingItem) =
        Thread { AppRepository(app).run { clear(); items.forEach { insert(it) } } }.apply { start(); join() }

    /** Polls the screen's stored apps (written off the main thread) until [done] holds. */
    private fun stored(activity: BaseActivity, done: (List<AppSettingItem>) -> Boolean = { true }): List<AppSettingItem> {
        // A null value makes the let yield null and keeps the wait going. The default done accepts
        // the first non-null list.
        waitFor { activity.viewModel.storedApps.value?.let(done) == true }
        return activity.viewModel.storedApps.value!!
    }

    /** Opens the main screen as the splash does, waits for the stored apps, then leaves it. */
    private fun leave(beforePause: (MainActivity) -> Unit = {}): Pair<MainActivity, Intent?> {
        // setup runs create, start, postCreate, resume and visible, as a normal launch does.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        stored(controller.get())
        beforePause(controller.get())
        // Pausing is where the hand-off happens. nextStartedService is then the service Intent, or
        // null when nothing started.
        controller.pause()
        // A finishing screen stops, as on a device, so its pages observe nothing more.
        if (controller.get().isFinishing) controller.stop()
        return controller.get() to shadowOf(app).nextStartedService
    }

    @Test
    fun leavingTheAppStartsTheServiceWithTheSelection() {
        // Only selected rows reach SelectedItems, so b.two, stored with selected = false, must be
        // left out.
        store(item("a.one", 5, 6), item("b.two", 0, 0, selected = false))
        val (activity, intent) = leave()
        assertEquals(ComponentName(app, AppIconService::class.java), intent!!.component)
        // The service answers through this ResultReceiver; a later test sends on it directly.
        assertTrue(intent.getParcelableExtra("RECEIVER", ResultReceiver::class.java) != null)
        assertEquals(listOf("a.one"), SelectedItems.items.map { it.packageName })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tapsDragsAndDropsOnTheIconsAreStoredAndLogged() {
        installLauncherApp("a.one", "a.one")
        rewarded("ad_icon_delete")
        // Stored at position 0 and page 0, so the service has to place it itself.
        store(AppSettingItem("a.one", "One", item("a.one", 0, 0).icon, 0, true, 0, 0, 1))
        val (activity, intent) = leave()
        // Runs the service with the exact Intent the activity produced.
        val service = start(intent!!)
        // 1002: the default place the service gave the unplaced app (320 x 470 screen)
        assertEquals(listOf(117 to -103), stored(activity) { it[0].x != 0 }.map { it.x to it.y })
        // 1001: a drag
        touch(view(0), dx = 15, dy = -25, long = true)
        // 117 + 15 = 132 and -103 - 25 = -128, so the drag moves the view by exactly dx and dy.
        assertEquals(132 to -128, place(view(0)))
        // The wait keys on x changing, because the database write lags behind the view move.
        assertEquals(listOf(132 to -128), stored(activity) { it[0].x != 117 }.map { it.x to it.y })
        // 1005: a tap launches the app and logs its name
        touch(view(0))
        assertEquals("a.one", shadowOf(app).nextStartedActivity.component!!.packageName)
        // 1003: a drop on the garbage target at (0, 0) unselects it; it was the last, so the service stops
        touch(view(0), dx = -132, dy = 128, long = true)
        // The drop moved the icon by -132 and +128 from (132, -128) to (0, 0). The wait keys on
        // selected turning false.
        assertEquals(listOf(false), stored(activity) { !it[0].selected }.map { it.selected })
        assertEquals(listOf(-2), views().map { it.id })
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun anUninstalledAppIsRemovedAndServiceToastsAreShown() {
        // gone.app is never installed, so a tap on its icon takes the uninstalled path.
        store(item("gone.app", 10, 20))
        val (activity, intent) = leave()
        start(intent!!)
        touch(view(0))
        assertEquals(listOf(-2), views().map { it.id })
        // The row is deleted from the table, not just unselected.
        assertEquals(emptyList<AppSettingItem>(), stored(activity) { it.isEmpty() })
        assertEquals(activity.getString(R.string.dialog_uninstall_msg_text), ShadowToast.getTextOfLatestToast())

        // A result with a toast_msg string, sent straight to the receiver, is shown as a toast by
        // the activity.
        intent.getParcelableExtra("RECEIVER", ResultReceiver::class.java)!!.send(1006, Bundle().apply { putString("toast_msg", "ended") })
        // Idling the main looper runs the delivery before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ended", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noHandOffWithoutNetworkToggleOrSelection() {
        store(item("a.one", 5, 6))
        // With the enabled toggle off, leaving starts no service and the activity does not finish.
        val (toggledOff, none1) = leave { it.viewModel.enabled.value = false }
        shadowOf(cm).setActiveNetworkInfo(null)
        val (offline, none2) = leave()
        assertEquals(listOf(null, null), listOf(none1, none2))
        assertEquals(listOf(false, false), listOf(toggledOff.isFinishing, offline.isFinishing))

        // Running setUp again restores the network and clears state, so this step tests only the
        // missing selection.
        setUp()
        store(item("b.two", 5, 6, selected = false))
        assertNull(leave().second)
    }

    @Test
    fun allStartLaunchesEverySelectedAppThatIsStillInstalled() {
        installLauncherApp("a.one", "a.one")
        rewarded("ad_app_all_start")
        store(item("gone.app", 1, 1), item("a.one", 5, 6))
        val (_, intent) = leave { it.viewModel.setDialogVisible(true) }
        assertTrue(intent != null)
        var launched: Intent? = null
        // Started activities are polled until one appears. It must be a.one, since gone.app has no
        // launch intent.
        waitFor { shadowOf(app).nextStartedActivity?.also { launched = it } != null }
        assertEquals("a.one", launched?.component?.packageName)
    }

    @Test
    fun comingBackStopsTheRunningService() {
        SelectedItems.items += item("a.one", 5, 6)
        val service = start(Intent(app, AppIconService::class.java).putExtra("RECEIVER", ResultReceiver(null)))
        // Makes ActivityManager report AppIconService as running, the state the activity checks
        // for when it starts.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, AppIconService::class.java)
        }))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val stop = shadowOf(app).nextStartedService
        assertEquals("com.nordeto.barobaro.stop", stop.action)
        assertEquals(0, SelectedItems.getSize())

        // Delivers the stop Intent to the service. It stops itself, and destroy then removes every
        // view it added.
        service.withIntent(stop).startCommand(0, 0)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertEquals(emptyList<Any>(), views())
    }
}
