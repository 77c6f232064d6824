/*
 * Holds one app's label, package and icon. appName and drawable are vals set once from label and
 * icon, so they always hold the same values.
 */
package model

import android.graphics.drawable.Drawable

/**
 * One launcher app as the lists show it. appName and drawable are the names some callers use for
 * label and icon.
 */
class AppInfo(
    @JvmField val label: String,
    @JvmField val packageName: String,
    @JvmField val icon: Drawable
) {
    @JvmField val appName: String = label
    @JvmField val drawable: Drawable = icon
}
