/*
 * Robolectric tests for the settings screen: its list of rows, the icon size dialog, and the
 * rewarded-ad flow that unlocks options for a day. Before each test preferences are cleared and
 * permissions granted; after each, ad serving is turned off. shown() lays the RecyclerView out
 * twice with idles between, row() finds a row by its visible text, and the tests read
 * AdPreferences to confirm what each click stored. Row counts of 16 and 15 mark whether the locked
 * hint row is present.
 */
package com.nordeto.barobaro.ui.setting

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.nordeto.barobaro.R
import com.nordeto.barobaro.ui.notice.NoticeActivity
import com.nordeto.barobaro.ui.opensource.OpenSourceActivity
import dialogs.IconSizeDialog
import model.IconEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import storage.AdPreferences
import storage.gson
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every access asks AdPreferences.getInstance again rather than keeping one
     * reference.
     */
    private val prefs get() = AdPreferences.getInstance(app)
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L

    @Before
    fun permissions() {
        com.nordeto.barobaro.freshProcess()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Clears every stored value and sets only is_first to false, so no reward time or icon
        // setting carries over between tests.
        prefs.sharedPreferences().edit().clear().putBoolean("is_first", false).commit()
    }

    @After
    fun noAd() = RewardedAd.serveForTest(false)

    /** The settings screen as the main menu opens it: a plain Intent. */
    private fun open(): ActivityController<SettingActivity> =
        Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup()

    /**
     * A view that is not VISIBLE hides its whole subtree, and TextViews with empty text are
     * skipped.
     */
    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
        is TextView -> if (v.text.isEmpty()) emptyList() else listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the list out (and runs the bindings) as a frame would. */
    private fun shown(a: SettingActivity): RecyclerView {
        val list = a.binding.recyclerView
        // The first pass binds rows and idles posted work; the second lays out again so changes
        // posted during binding show. The 6000 height fits all 16 rows.
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return list
    }

    private fun row(a: SettingActivity, title: String): View =
        shown(a).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) } }

    private fun s(id: Int) = app.getString(id)

    private fun iconDialog(a: SettingActivity): IconSizeDialog {
        row(a, s(R.string.title_icon_setting_text)).performClick()
        // The click only schedules the fragment transaction, so it is run now to make the tag
        // lookup find the dialog.
        a.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return a.supportFragmentManager.findFragmentByTag("IconSizeDialog") as IconSizeDialog
    }

    @Test
    fun settingsListStoresTheIconSettingAndOpensNoticeAndOpenSource() {
        val a = open().get()
        val list = shown(a)
        assertEquals(16, list.childCount)
        assertEquals(listOf(s(R.string.setting_header_ad_text)), texts(list.getChildAt(0)))
        assertEquals(listOf(s(R.string.button_ad_text)), texts(list.getChildAt(1)))
        assertEquals(listOf(s(R.string.lock_ad_bottom_text), s(R.string.option_ad_bottom_value_text)), texts(list.getChildAt(4)))
        // Without a reward, row 4 is disabled and row 10 holds the locked hint.
        assertFalse("options are locked without a reward", list.getChildAt(4).isEnabled)
        assertEquals(listOf(s(R.string.setting_locked_text)), texts(list.getChildAt(10)))

        val dialog = iconDialog(a)
        dialog.requireView().findViewById<SeekBar>(R.id.sbSize).progress = 80
        dialog.requireView().findViewById<SeekBar>(R.id.sbAlpha).progress = 5
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        val stored = gson.fromJson(prefs.iconEntityJson, IconEntity::class.java)
        assertEquals(80, stored.size)
        // The test expects alpha progress 5 to be stored as 0.5 and size progress 80 stored
        // unchanged.
        assertEquals(0.5f, stored.alpha, 0.001f)

        row(a, s(R.string.title_notice_text)).performClick()
        assertEquals(NoticeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        row(a, s(R.string.title_open_source_text)).performClick()
        assertEquals(OpenSourceActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun iconDialogCancelStoresNothing() {
        val a = open().get()
        val dialog = iconDialog(a)
        dialog.requireView().findViewById<SeekBar>(R.id.sbSize).progress = 90
        dialog.requireView().findViewById<View>(R.id.btnCancel).performClick()
        a.supportFragmentManager.executePendingTransactions()
        // Cancel writes nothing, so the stored JSON stays the empty string left by the cleared
        // preferences.
        assertEquals("", prefs.iconEntityJson)
        assertNull(a.supportFragmentManager.findFragmentByTag("IconSizeDialog"))
    }

    @Test
    fun rewardFirstGivesADayAndUnlocksThenAddsADay() {
        RewardedAd.serveForTest(true)
        val a = open().get()
        val before = System.currentTimeMillis()
        row(a, s(R.string.button_ad_text)).performClick()
        val first = prefs.rewardTime()
        // The first reward ends about one day from the click; the 1000 ms slack covers time spent
        // before the click.
        assertTrue(first in before + day - 1000..System.currentTimeMillis() + day)
        assertEquals(s(R.string.toast_success_text), ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.sharedPreferences().getBoolean("ad_bottom", false))

        val list = shown(a)
        // With the reward active the locked hint row is gone, leaving 15 rows.
        assertEquals("the locked hint is dropped", 15, list.childCount)
        val banner = list.getChildAt(4)
        assertTrue(banner.isEnabled)
        assertTrue(banner.findViewById<CheckBox>(R.id.checkBox).isChecked)
        assertTrue(list.getChildAt(5).isEnabled)
        // The button row shows the expiry formatted as yy.MM.dd HH:mm in the ko-KR locale.
        val until = SimpleDateFormat("yy.MM.dd HH:mm", Locale("ko", "KR")).format(first)
        assertEquals(listOf(s(R.string.valid_time_text) + " " + until), texts(list.getChildAt(1)))
        assertFalse(list.getChildAt(1).isEnabled)

        row(a, s(R.string.button_one_day_more_ad_text)).performClick()
        // Watching another ad extends the existing expiry by exactly one day instead of restarting
        // from now.
        assertEquals(first + day, prefs.rewardTime())
        assertEquals(s(R.string.toast_success_more_text), ShadowToast.getTextOfLatestToast())
        assertEquals(15, shown(a).childCount)
        assertEquals(listOf(s(R.string.button_one_day_more_ad_text)), texts(row(a, s(R.string.button_one_day_more_ad_text))))
    }

    @Test
    fun noAdServedGivesNoRewardAndTheButtonComesBack() {
        val a = open().get()
        row(a, s(R.string.button_ad_text)).performClick()
        assertEquals(0L, prefs.rewardTime())
        assertEquals("No ad to show.", ShadowToast.getTextOfLatestToast())
        val list = shown(a)
        assertEquals(16, list.childCount)
        assertEquals(listOf(s(R.string.button_ad_text)), texts(list.getChildAt(1)))
        assertFalse(list.getChildAt(4).isEnabled)
    }

    @Test
    fun buttonRowAndOptionsFollowTheCooldownAndResetWhenItPasses() {
        // Starts with an unexpired reward and ad_only_one on, as if a reward had already been
        // earned.
        prefs.saveRewardTime(System.currentTimeMillis() + day)
        prefs.sharedPreferences().edit().putBoolean("ad_only_one", true).commit()
        val controller = open()
        val a = controller.get()
        var list = shown(a)
        assertEquals(15, list.childCount)
        assertFalse(list.getChildAt(1).isEnabled)
        assertTrue(texts(list.getChildAt(1)).single().startsWith(s(R.string.valid_time_text)))
        // With ad_only_one on and the reward valid, the banner ad view is hidden.
        assertEquals(View.GONE, a.binding.adView.visibility)
        assertTrue(list.getChildAt(8).findViewById<CheckBox>(R.id.checkBox).isChecked)
        list.getChildAt(5).performClick()
        assertTrue(prefs.sharedPreferences().getBoolean("ad_icon_fix", false))
        assertTrue(prefs.isLocked)

        prefs.saveRewardTime(System.currentTimeMillis() - 1000)
        // Pausing and resuming makes the screen recheck the reward time, which has now passed.
        controller.pause().resume()
        list = shown(a)
        // The expired reward resets ad_only_one, brings back the hint row and the ad button, and
        // disables and unchecks row 8.
        assertFalse(prefs.sharedPreferences().getBoolean("ad_only_one", true))
        assertEquals(16, list.childCount)
        assertTrue(list.getChildAt(1).isEnabled)
        assertEquals(listOf(s(R.string.button_ad_text)), texts(list.getChildAt(1)))
        assertEquals(View.VISIBLE, a.binding.adView.visibility)
        assertFalse(list.getChildAt(8).isEnabled)
        assertFalse(list.getChildAt(8).findViewById<CheckBox>(R.id.checkBox).isChecked)
    }
}
