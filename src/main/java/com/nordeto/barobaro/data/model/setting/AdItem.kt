package com.nordeto.barobaro.data.model.setting

/** A row of the settings list: an AdEntity (option) or a ContentEntity (header). */
abstract class AdItem

/** The kind of row an AdEntity shows as. */
enum class AboutItemType { CHECKBOX, ARROW, BUTTON, BUTTON_AD }

/** A header row; type 2 is a header, any other type a line of text under the header style. */
class ContentEntity(@JvmField val title: String, @JvmField val type: Int) : AdItem()

/**
 * An option row: enabled is whether its option is unlocked, validTime when the reward runs out,
 * checked and value what a checkbox row shows. key names what the row does: the preference key
 * of a checkbox row, or the screen or dialog an arrow row opens.
 */
class AdEntity(
    @JvmField val type: AboutItemType,
    @JvmField val title: String,
    @JvmField val detail: String = "",
    @JvmField var enabled: Boolean = true,
    @JvmField var validTime: Long = 0L,
    @JvmField var checked: Boolean = false,
    @JvmField val value: String = "",
    @JvmField val key: String = ""
) : AdItem() {
    /** The reward's name for enabled. */
    var isUnlocked: Boolean
        get() = enabled
        set(unlocked) { enabled = unlocked }

    /** The reward's name for validTime. */
    var rewardTime: Long
        get() = validTime
        set(time) { validTime = time }
}
