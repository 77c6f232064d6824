/*
 * Screen size and vibration helpers. Each picks the newer API from Android 11 (R) or 8 (O) and
 * falls back to the deprecated call below that. isAdActive compares the stored expiry with the
 * wall clock.
 */
@file:JvmName("ScreenUtils")

package util

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.WindowManager
import storage.AdPreferences

/** The bounds of the whole window area of the default display, in pixels. */
fun getBounds(context: Context, windowManager: WindowManager): Rect =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // maximumWindowMetrics spans the whole display, system bars included.
        windowManager.maximumWindowMetrics.bounds
    } else {
        val size = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(size)
        // getRealSize also includes the system bars, so both branches measure the same area
        // starting at (0, 0).
        Rect(0, 0, size.x, size.y)
    }

/** The default icon size: a sixth of the shorter side of the screen. */
fun Rect.toIconSize(): Int = minOf(width(), height()) / 6

/** The display's metrics with the size of the whole window area. */
fun getDisplayMetrics(context: Context, windowManager: WindowManager): DisplayMetrics {
    val bounds = getBounds(context, windowManager)
    return DisplayMetrics().apply {
        // setTo copies density and the other fields first. Only the two sizes are then replaced,
        // so a 1080 by 2400 display keeps its density while widthPixels and heightPixels become
        // the full bounds.
        setTo(context.resources.displayMetrics)
        widthPixels = bounds.width()
        heightPixels = bounds.height()
    }
}

/** True while a reward or unlock expiry lies ahead. */
fun isAdActive(preferences: AdPreferences): Boolean = preferences.getCooldown() > System.currentTimeMillis()

/** One short vibration of the given length in milliseconds. */
fun vibrate(context: Context, milliseconds: Long) {
    // Without a Vibrator service the call returns silently.
    val vibrator = context.getSystemService(Vibrator::class.java) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(milliseconds)
    }
}
