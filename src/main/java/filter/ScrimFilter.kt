package filter

import model.IconEntity
import storage.iconEntityToJson

object ScrimFilter {
    /** The icon setting as the JSON the preferences store. */
    @JvmStatic
    fun encode(entity: IconEntity): String = iconEntityToJson(entity)
}
