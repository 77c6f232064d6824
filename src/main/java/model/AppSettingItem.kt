/*
 * A plain holder for one stored row. packageName, id and checked are vals copied from packName and
 * selected, so they always match them. x and y are the only mutable fields: they start from
 * position and page and can be moved afterwards.
 */
package model

import android.graphics.Bitmap

/**
 * One stored app, a row of table app_info (see AppInfoDatabase_Impl): package_name = packName,
 * app_name, app_icon, group_id = customched, switch_check = selected, app_x = position,
 * app_y = page, created_at = time. packageName and id name the package too, checked the
 * selection, and x and y the place the overlay service moves the icon to.
 */
class AppSettingItem(
    @JvmField val packName: String,
    @JvmField val appName: String,
    @JvmField val icon: Bitmap,
    position: Int,
    @JvmField val selected: Boolean,
    page: Int,
    @JvmField val customched: Int,
    @JvmField val time: Long
) {
    @JvmField val packageName: String = packName
    @JvmField val id: String = packName
    @JvmField val checked: Boolean = selected
    @JvmField var x: Int = position
    @JvmField var y: Int = page
}
