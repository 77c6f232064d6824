/*
 * Carries one icon's new place across a Parcel. writeToParcel writes x, y and packageName, and
 * createFromParcel reads them back in that same order, so the two must always change together.
 */
package entity

import android.os.Parcel
import android.os.Parcelable

/** A new place of one floating icon (position = x, page = y), sent back by the overlay service. */
class PositionUpdate(@JvmField val x: Int, @JvmField val y: Int, @JvmField val packageName: String) : Parcelable {
    val position: Int get() = x
    val page: Int get() = y

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
        dest.writeString(packageName)
    }

    companion object CREATOR : Parcelable.Creator<PositionUpdate> {
        /**
         * The !! makes a parcel without a package name throw here instead of building an item.
         */
        override fun createFromParcel(source: Parcel) = PositionUpdate(source.readInt(), source.readInt(), source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PositionUpdate>(size)
    }
}
