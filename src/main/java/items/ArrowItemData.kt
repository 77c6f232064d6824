package items

/** A row with a title and an arrow that opens url. */
class ArrowItemData(@JvmField val title: String, @JvmField val url: String)
