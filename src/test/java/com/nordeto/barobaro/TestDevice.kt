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

/** The app's process-wide singletons start anew with each test's application, as with a new process. */
fun freshProcess() {
    AppInfoDatabase.instance = null
    AdPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Network, overlay permission and launcher apps as a device would have them. */
fun deviceWithWifi(app: Application, vararg launcherApps: String) {
    val cm = app.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    ShadowSettings.setCanDrawOverlays(true)
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    for (pkg in launcherApps) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = pkg
                name = "$pkg.Main"
                nonLocalizedLabel = pkg.substringAfterLast('.')
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, info)
    }
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun AppCompatActivity.dialog(tag: String): DialogFragment? =
    supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

/** An installed app whose activity the launcher lists, so the package manager can launch it. */
fun installLauncherApp(pkg: String, label: String) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val activity = android.content.pm.ActivityInfo().apply {
        packageName = pkg
        name = "$pkg.Main"
        nonLocalizedLabel = label
        exported = true
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    }
    pm.installPackage(android.content.pm.PackageInfo().apply { packageName = pkg; applicationInfo = activity.applicationInfo })
    pm.addOrUpdateActivity(activity)
    pm.addIntentFilterForActivity(android.content.ComponentName(pkg, activity.name),
        android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}
