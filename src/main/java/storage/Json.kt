/*
 * One shared Gson with TypeTokens for IconEntity and PositionUpdate. iconEntityToJson serializes
 * by the token's type rather than by the runtime class.
 */
package storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entity.PositionUpdate
import model.IconEntity

/** JSON of the stored icon setting and icon places. */
@JvmField val gson = Gson()

@JvmField val iconEntityType = object : TypeToken<IconEntity>() {}

@JvmField val appIconPositionEntityType = object : TypeToken<PositionUpdate>() {}

fun iconEntityToJson(entity: IconEntity): String = gson.toJson(entity, iconEntityType.type)
