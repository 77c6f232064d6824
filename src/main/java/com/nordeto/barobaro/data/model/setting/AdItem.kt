package com.nordeto.barobaro.data.model.setting

/** A row of the settings list: an AdEntity (option) or a ContentEntity (header). */
abstract class AdItem

/** The kind of row an AdEntity shows as. */
enum class AboutItemType { CHECKBOX, ARROW, BUTTON, BUTTON_AD }

/** A header row; type 2 is a header. */
class ContentEntity(@JvmField val title: String, @JvmField val type: Int) : AdItem()

/**
 * An option row: enabled is whether its option is unlocked, validTime when the reward runs out,
 * checked and value what a checkbox row shows.
 */
class AdEntity(
    @JvmField val type: AboutItemType,
    @JvmField val title: String,
    @JvmField val detail: String = "",
    @JvmField var enabled: Boolean = true,
    @JvmField var validTime: Long = 0L,
    @JvmField var checked: Boolean = false,
    @JvmField val value: String = ""
) : AdItem()
