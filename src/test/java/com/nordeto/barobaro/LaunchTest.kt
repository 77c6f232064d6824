/*
 * Checks what SplashActivity does when it starts: with Wi-Fi it opens MainActivity and finishes,
 * and offline it stays and shows an error dialog. A back press while offline shows the exit toast.
 * Each test begins from freshProcess. The offline tests skip deviceWithWifi and clear the active
 * network's capabilities instead.
 */
package com.nordeto.barobaro

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.nordeto.barobaro.data.db.appinfo.AppInfoDatabase
import com.nordeto.barobaro.ui.splash.SplashActivity
import storage.AdPreferences
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = freshProcess()

    @Test
    fun splashWithWifiOpensMainAndFinishes() {
        deviceWithWifi(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOfflineShowsErrorWhoseButtonClosesIt() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // With null capabilities the active network offers no transport at all, which is how these
        // tests take the device offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is added by a fragment transaction that runs on the main looper, so it cannot
        // be found until the looper has idled.
        idleMain()
        val dialog = splash.dialog("NetworkFragmentDialog")!!
        assertEquals(app.getString(R.string.network_error_text), dialog.requireView().findViewById<TextView>(R.id.tvMsg).text.toString())
        // While offline the splash must not move on to any other screen.
        assertNull(shadowOf(splash).nextStartedActivity)
        // The click is handled directly, with no idle, and must finish the splash at once.
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashBackOnceOnlyShowsTheFinishToast() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Offline, the splash neither finishes nor moves on by itself, so only the back press can
        // raise this toast.
        splash.onBackPressedDispatcher.onBackPressed()
        assertEquals(app.getString(R.string.app_finish_text), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
