/*
 * Starts AppIconService with the selected apps in SelectedItems and a ResultReceiver in the
 * RECEIVER extra, then reads the overlay windows it adds and the results it sends back. Each test
 * fills SelectedItems and the preferences and then calls startWith. The companion idles the
 * service's handler threads, so the views exist before the assertions. touch posts motion events
 * to the thread that owns a view, so taps and drags reach the service as they would from a user.
 * The companion's helpers are also used by other tests, such as MainScreenTest.
 */
package com.nordeto.barobaro.data.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.support.v4.os.ResultReceiver
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.nordeto.barobaro.installLauncherApp
import entity.PositionUpdate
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import storage.AdPreferences

/**
 * Runs AppIconService as BaseActivity starts it, with a receiver that keeps every result. Taps, drags
 * and drops with BaseActivity's receiver: app.activity.HandOffTest.
 */
@RunWith(RobolectricTestRunner::class)
class AppIconServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = AdPreferences.getInstance(app)
    private val results = mutableListOf<Pair<Int, Bundle>>()
    /**
     * With no handler, each result is delivered on the thread that sends it, so results is
     * complete once that thread has been idled.
     */
    private val receiver = object : ResultReceiver(null) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // A copy of each bundle is kept, so later changes by the sender do not alter recorded
            // results.
            results += resultCode to Bundle(resultData)
        }
    }

    @Before
    fun setUp() {
        com.nordeto.barobaro.freshProcess()
        // SelectedItems keeps its contents from test to test, so each test clears it and adds only
        // its own apps.
        SelectedItems.clear()
        // commit rather than apply, so the preferences are empty before the service reads them.
        prefs.store.edit().clear().commit()
    }

    companion object {
        /**
         * x and y are the stored place; the constructor takes selected between them, so mind the
         * argument order.
         */
        fun item(pkg: String, x: Int, y: Int, selected: Boolean = true) =
            AppSettingItem(pkg, "App $pkg", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), x, selected, y, 0, 1L)

        /** Starts the service with this intent and waits for its handler thread to add the views. */
        fun start(intent: Intent): ServiceController<AppIconService> =
            Robolectric.buildService(AppIconService::class.java, intent).create().startCommand(0, 0).also { idle() }

        /** Idles every service handler thread (services that tests never destroy keep theirs) and the main looper. */
        fun idle() {
            // Handler threads are picked out by their thread name; dead ones are skipped because
            // their loopers no longer run.
            ShadowLooper.getAllLoopers().filter { it.thread.name == "ServiceStartArguments" && it.thread.isAlive }
                .forEach { shadowOf(it).idle() }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The overlay views the service added (the windows of activities are left out). */
        fun views(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(
            RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).views
            .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

        /**
         * single() fails when no view, or more than one, carries the id.
         */
        fun view(id: Int) = views().single { it.id == id }

        fun place(view: View) = (view.layoutParams as WindowManager.LayoutParams).let { it.x to it.y }

        /** A touch on the thread that added the view; a long press (over 180 ms) is a drag to (dx, dy). */
        fun touch(view: View, dx: Int = 0, dy: Int = 0, long: Boolean = false) {
            fun send(vararg actions: Int) {
                // The events run on the view's own handler, and idle() then drains that looper, so
                // the touch has been handled by the time this returns.
                view.handler.post {
                    for (action in actions) {
                        // The press is at (0, 0) and every later event at (dx, dy), so a drag
                        // moves by exactly (dx, dy).
                        val (x, y) = if (action == MotionEvent.ACTION_DOWN) 0 to 0 else dx to dy
                        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))
                    }
                }
                idle()
            }
            if (long) {
                send(MotionEvent.ACTION_DOWN)
                // 250 ms is past the 180 ms limit, so the press counts as long before the move
                // arrives.
                Thread.sleep(250)
                send(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
            } else {
                // Down and up back to back, well within the 180 ms of a tap however slow the machine.
                send(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            }
        }
    }

    private fun startWith(vararg items: AppSettingItem): ServiceController<AppIconService> {
        // The service reads the selection from SelectedItems; the intent carries only the
        // receiver.
        SelectedItems.items += items
        return start(Intent(app, AppIconService::class.java).putExtra("RECEIVER", receiver))
    }

    @Test
    fun addsAnIconPerSelectedAppAtItsStoredOrDefaultPlace() {
        val service = startWith(item("a.one", 0, 0), item("b.two", 50, 60)).get()
        // 320 x 470 screen: icon size 470 / 6 = 53; the unplaced app goes right of the centre.
        assertEquals(listOf(0, 1, -2), views().map { it.id })
        // The stored (0, 0) of a.one counts as unplaced, so it takes the default place, while
        // b.two keeps its stored (50, 60).
        assertEquals(117 to -103, place(view(0)))
        assertEquals(50 to 60, place(view(1)))
        assertEquals(53, view(0).layoutParams.width)
        // Each icon gets a drawable and the 0.6 alpha that MainActivity also stores.
        assertTrue((view(0) as ImageView).drawable != null && view(0).alpha == 0.6f)
        // View -2 is added but starts hidden.
        assertEquals(View.GONE, view(-2).visibility)
        // Only the unplaced app is reported, so BaseActivity stores its default place.
        val (code, data) = results.single()
        // 1002 is the code that carries the position list under entity.
        assertEquals(1002, code)
        val reported = data.getParcelableArrayList("entity", PositionUpdate::class.java)!!.single()
        assertEquals(Triple("a.one", 117, -103), Triple(reported.packageName, reported.x, reported.y))
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Floating icons are on", notification.extras.getString("android.title"))
        // Without a declared type, startForeground throws from API 34 for an app that targets 34.
        val declared = app.packageManager.getServiceInfo(ComponentName(app, AppIconService::class.java), 0)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, declared.foregroundServiceType)
    }

    @Test
    fun withNoSelectionNothingIsShown() {
        val service = startWith().get()
        // An empty selection adds no window, sends no result and never brings the service to the
        // foreground.
        assertEquals(emptyList<View>(), views())
        assertEquals(emptyList<Pair<Int, Bundle>>(), results)
        assertNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun singleIconModeShowsOneIconThatLaunchesTheAppsInTurn() {
        // Both apps are installed as launcher apps, so their launches resolve and show up as
        // started activities.
        installLauncherApp("a.one", "a.one")
        installLauncherApp("b.two", "b.two")
        prefs.setCooldown(System.currentTimeMillis() + 60_000)
        // The option is set along with a cooldown 60 s ahead; both stored places are then ignored,
        // and the one icon takes the default place.
        prefs.store.edit().putBoolean("ad_only_one", true).commit()
        startWith(item("a.one", 10, 20), item("b.two", 30, 40))
        assertEquals(listOf(-3, -2), views().map { it.id })
        assertEquals(117 to -103, place(view(-3)))
        // Each tap launches the next app in selection order: a.one, then b.two.
        touch(view(-3))
        assertEquals("a.one", shadowOf(app).nextStartedActivity.component!!.packageName)
        touch(view(-3))
        assertEquals("b.two", shadowOf(app).nextStartedActivity.component!!.packageName)
        // Every launch also sends code 1005 with the app's name.
        assertEquals(listOf("App a.one", "App b.two"), results.filter { it.first == 1005 }.map { it.second.getString("app_name") })
    }

    @Test
    fun aPauseWithHiddenIconsAddsTheControlViewThatShowsAndHidesThem() {
        prefs.setCooldown(System.currentTimeMillis() + 60_000)
        prefs.pauseUntil = System.currentTimeMillis() + 60_000
        prefs.store.edit().putBoolean("ad_icon_hidden", true).commit()
        // With the cooldown and the pause both running and the hidden option set, the service also
        // adds view -1.
        startWith(item("a.one", 10, 20))
        assertEquals(listOf(0, -1, -2), views().map { it.id })
        // Taps on view -1 toggle view 0: the first hides it and the second shows it again.
        touch(view(-1))
        assertEquals(View.GONE, view(0).visibility)
        touch(view(-1))
        assertEquals(View.VISIBLE, view(0).visibility)

        // Once the reward has run out, a tap only says so.
        prefs.setCooldown(0)
        touch(view(-1))
        // 1006 carries the message under toast_msg.
        assertEquals(1006, results.last().first)
        assertEquals("The ad-free time has ended.", results.last().second.getString("toast_msg"))
    }

    @Test
    fun aSecondStartShowsOnlyTheNewSelectionAndDestroyLeavesNoView() {
        installLauncherApp("b.two", "b.two")
        prefs.setCooldown(System.currentTimeMillis() + 60_000)
        prefs.pauseUntil = System.currentTimeMillis() + 60_000
        prefs.store.edit().putBoolean("ad_icon_hidden", true).commit()
        val service = startWith(item("a.one", 10, 20), item("b.two", 30, 40))
        // The second start sees only b.two, so view 0 must now be b.two's icon and not a leftover
        // of a.one's.
        SelectedItems.items.removeAt(0)
        // A new start id, 1, as a repeated start would get.
        service.startCommand(0, 1).also { idle() }
        assertEquals(listOf(0, -1, -2), views().map { it.id })
        touch(view(0))
        assertEquals("b.two", shadowOf(app).nextStartedActivity.component!!.packageName)
        // Destroy removes every overlay view, the hidden and control ones included.
        service.destroy()
        assertEquals(emptyList<View>(), views())
    }
}
