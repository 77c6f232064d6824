/*
 * A process-wide mutable list. HandOffTest shows it filled when the main screen is left and
 * emptied again when the screen starts.
 */
package model

/** The selected apps handed from the screens to the overlay service. */
object SelectedItems {
    @JvmField val items: MutableList<AppSettingItem> = mutableListOf()

    operator fun get(index: Int): AppSettingItem = items[index]

    fun getSize(): Int = items.size

    fun clear() = items.clear()
}
