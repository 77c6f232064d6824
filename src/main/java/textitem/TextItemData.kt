package textitem

/** A licence row: library title, its link (subtitle) and copyright (detail). */
class TextItemData(@JvmField val title: String, link: String, copyright: String) {
    @JvmField val subtitle: String = link
    @JvmField val detail: String = copyright
}
