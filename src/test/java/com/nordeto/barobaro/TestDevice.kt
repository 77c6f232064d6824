/*
 * Prepares the process and the device for the Robolectric tests. It resets the app's singletons,
 * fakes a Wi-Fi device with overlay permission and launcher apps, drains the main looper and finds
 * dialogs by tag. Tests call freshProcess before each test, then deviceWithWifi before starting
 * any activity, since the screens read network and permissions as they start. idleMain and waitFor
 * then let posted and background work finish before the assertions.
 */
package com.nordeto.barobaro

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.nordeto.barobaro.data.db.appinfo.AppInfoDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import storage.AdPreferences

/** The app's process-wide singletons start anew with each test's application, as with a new process. */
fun freshProcess() {
    // Each test gets a new application, but static fields keep their values between tests; without
    // this reset, the database and preferences built for an earlier test's application would be
    // reused.
    AppInfoDatabase.instance = null
    // The preferences singleton's field is private, so it is cleared by reflection; the null
    // receiver addresses a static field.
    AdPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Network, overlay permission and launcher apps as a device would have them. */
fun deviceWithWifi(app: Application, vararg launcherApps: String) {
    val cm = app.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    ShadowSettings.setCanDrawOverlays(true)
    // Each label is the last part of the package: for example, com.example.alpha becomes alpha.
    for (pkg in launcherApps) installLauncherApp(pkg, pkg.substringAfterLast('.'))
}

/**
 * Runs the main-looper tasks that are due now; it does not wait for background threads.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [check] holds, while background work (Room, Glide, coroutines) goes on. */
fun waitFor(check: () -> Boolean) {
    // The check runs after each idle, so a value posted during that idle counts at once; after 250
    // rounds of 20 ms, about 5 s, it gives up.
    repeat(250) { idleMain(); if (check()) return; Thread.sleep(20) }
    error("timed out")
}

/**
 * Returns null when no fragment has the tag; a fragment of another type makes the cast throw.
 */
fun AppCompatActivity.dialog(tag: String): DialogFragment? =
    supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

/** An installed app whose activity the launcher lists, so the package manager can launch it. */
fun installLauncherApp(pkg: String, label: String) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val activity = ActivityInfo().apply {
        packageName = pkg
        name = "$pkg.Main"
        nonLocalizedLabel = label
        exported = true
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    }
    // The package, its activity and a MAIN/LAUNCHER filter are all registered, so a launcher query
    // lists the activity under the given label.
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = activity.applicationInfo })
    pm.addOrUpdateActivity(activity)
    pm.addIntentFilterForActivity(ComponentName(pkg, activity.name),
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}
