package com.welnoren.file.explorer.manager.utils.adapters.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The icon of a list row: a drawable resource (type 0), or an image path to load (type 1) with the
 * resource as its placeholder. Stored in Room as Gson JSON through IconDataConverter.
 */
class IconDataParcelable(@JvmField val type: Int, imgResId: Int) : Parcelable {

    @JvmField
    val iconRes: Int = imgResId

    @JvmField
    var path: String? = null

    constructor(type: Int, path: String?, imgResId: Int) : this(type, imgResId) {
        this.path = path
    }

    override fun equals(other: Any?): Boolean =
        other is IconDataParcelable && other.type == type && other.iconRes == iconRes && other.path == path

    override fun hashCode(): Int = (31 * type + iconRes) * 31 + (path?.hashCode() ?: 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(iconRes)
        dest.writeString(path)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val IMAGE_RES = 0
        const val IMAGE_FROMFILE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<IconDataParcelable> = object : Parcelable.Creator<IconDataParcelable> {
            override fun createFromParcel(parcel: Parcel) =
                IconDataParcelable(parcel.readInt(), parcel.readInt()).also { it.path = parcel.readString() }

            override fun newArray(size: Int): Array<IconDataParcelable?> = arrayOfNulls(size)
        }
    }
}
