/*
 * Launches the app the way the system would and prints the screen it ends on, as a manual check
 * with no assertions. A launcher query finds the manifest's launcher activity, which is built and
 * set up. The intent it starts is then used to build the second activity. After background work
 * has had time to finish, the view tree of that second screen is printed.
 */
package com.nordeto.barobaro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does (the manifest's launcher activity, Wi-Fi up, two launcher apps),
 * follows it to the screen it opens and prints what that screen shows. Run it with the README's
 * start command; the test suite leaves it out by its name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        deviceWithWifi(app, "com.example.camera", "com.example.notes")
        // As MainScreenTest shows, a denied notification permission makes the main screen ask for
        // it first, which would change what it opens.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The package filter keeps the two fake launcher apps out of the query; single() throws if
        // the manifest declares no launcher activity or more than one.
        val launch = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        println("launcher activity: $launch")
        // setup() runs create, start, resume and makes the activity visible, so whatever the
        // launcher activity starts while it comes up is already queued.
        val first = Robolectric.buildActivity(Class.forName(launch).asSubclass(Activity::class.java), launcher).setup().get()
        val next = shadowOf(first).nextStartedActivity
        println("it opens: ${next.component!!.className}, finishing itself: ${first.isFinishing}")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        // Fifty rounds of 20 ms give background loading about one second to post its results.
        repeat(50) { idleMain(); Thread.sleep(20) }
        print(screen.window.decorView, 0)
    }

    private fun print(view: View, depth: Int) {
        // getResourceEntryName throws for ids that are not resource ids, so such views count as
        // having none.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val visibility = when (view.visibility) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Only views with an id name or some text are printed, indented two spaces per level, but
        // the children of every group are still walked.
        if (id != null || text.isNotEmpty()) println("  ".repeat(depth) + "${view.javaClass.simpleName} ${id ?: ""} [$visibility]$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
