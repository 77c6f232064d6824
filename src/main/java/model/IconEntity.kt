/*
 * size and alpha go into a Parcel in that order and are read back in the same order. Both are var,
 * so a receiver can change them in place before the setting is turned back into JSON.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/** Size (px) and alpha of the floating icons; stored as JSON and passed to dialogs as a Parcelable. */
class IconEntity(var size: Int, var alpha: Float) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        dest.writeFloat(alpha)
    }

    companion object CREATOR : Parcelable.Creator<IconEntity> {
        override fun createFromParcel(source: Parcel) = IconEntity(source.readInt(), source.readFloat())

        override fun newArray(size: Int) = arrayOfNulls<IconEntity>(size)
    }
}
