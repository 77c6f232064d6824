/*
 * compareTo with ignoreCase puts "apple" before "Banana", and labels differing only in case
 * compare as 0.
 */
package sort

import model.AppInfo

/** Orders apps by their label, ignoring case. */
object ItemOrder : Comparator<AppInfo> {
    override fun compare(first: AppInfo, second: AppInfo): Int = first.label.compareTo(second.label, ignoreCase = true)
}
