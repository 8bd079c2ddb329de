/*
 * Describes one child entry of a home list and carries it through an Android Parcel. writeToParcel
 * and the CREATOR's createFromParcel must keep one field order, since a parcel holds values
 * without names. Nested HomeSubListDto items are written by count and read back with
 * HomeSubListDto's CREATOR, and iconData travels behind a presence marker. equals and hashCode are
 * hand-written and cover the same fields.
 */
package com.welnoren.file.explorer.manager.base.model

import android.os.Parcel
import android.os.Parcelable
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable

data class HomeListChildDto(
    var pathString: String = "",
    var title: String = "",
    var viewType: Int = 0,
    var dateFile: Long = 0,
    var fileImage: String = "",
    var fileSize: String = "",
    var isChecked: Boolean = false,
    var listSub: ArrayList<HomeSubListDto> = arrayListOf(),
    var totalSize: Long = 0,
    var freeSize: Long = 0,
    var dataFloat: Float = 0F,
    var dataString: String = "",
    var iconData: IconDataParcelable? = null,
    var isPremium: Boolean = false,
    /** False for the categories whose tile shows no size (FTP, cloud, the cleaner tools). */
    var isShowSize: Boolean = true
) : Parcelable {

    // iconData is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HomeListChildDto
        if (pathString != other.pathString) return false
        if (title != other.title) return false
        if (viewType != other.viewType) return false
        if (dateFile != other.dateFile) return false
        if (fileImage != other.fileImage) return false
        if (fileSize != other.fileSize) return false
        if (isChecked != other.isChecked) return false
        if (listSub != other.listSub) return false
        if (totalSize != other.totalSize) return false
        if (freeSize != other.freeSize) return false
        if (dataFloat != other.dataFloat) return false
        if (dataString != other.dataString) return false
        return isPremium == other.isPremium
    }

    /**
     * Mixes the same thirteen fields that equals compares, multiplying by 31 before adding each
     * next field's hash, so equal objects hash equally; viewType is added as its raw Int.
     */
    override fun hashCode(): Int {
        var result = pathString.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + viewType
        result = 31 * result + dateFile.hashCode()
        result = 31 * result + fileImage.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + listSub.hashCode()
        result = 31 * result + totalSize.hashCode()
        result = 31 * result + freeSize.hashCode()
        result = 31 * result + dataFloat.hashCode()
        result = 31 * result + dataString.hashCode()
        result = 31 * result + isPremium.hashCode()
        return result
    }

    /**
     * Writes fields in the exact order createFromParcel reads them; booleans go as Int 1 or 0, and
     * listSub goes as its size followed by each item inline, so adding or reordering a write here
     * needs the same change on the read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pathString)
        parcel.writeString(title)
        parcel.writeInt(viewType)
        parcel.writeLong(dateFile)
        parcel.writeString(fileImage)
        parcel.writeString(fileSize)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(listSub.size)
        for (item in listSub) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeLong(totalSize)
        parcel.writeLong(freeSize)
        parcel.writeFloat(dataFloat)
        parcel.writeString(dataString)
        // A 0 or 1 marker precedes iconData so the reader knows whether a nested
        // IconDataParcelable follows; without it a null could not be told apart from the next
        // field.
        if (iconData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iconData!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPremium) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeListChildDto> {
        override fun createFromParcel(parcel: Parcel): HomeListChildDto {
            // Kotlin evaluates named arguments in the order written, so these reads run top to
            // bottom and line up with writeToParcel; the string reads use !! because each string
            // written comes from a non-null property.
            return HomeListChildDto(
                pathString = parcel.readString()!!,
                title = parcel.readString()!!,
                viewType = parcel.readInt(),
                dateFile = parcel.readLong(),
                fileImage = parcel.readString()!!,
                fileSize = parcel.readString()!!,
                isChecked = parcel.readInt() != 0,
                listSub = arrayListOf<HomeSubListDto>().apply {
                    // The count is read once when the range is built, then that many sub-items are
                    // read; a count of 0 leaves listSub empty.
                    for (i in 0 until parcel.readInt()) {
                        add(HomeSubListDto.CREATOR.createFromParcel(parcel))
                    }
                },
                totalSize = parcel.readLong(),
                freeSize = parcel.readLong(),
                dataFloat = parcel.readFloat(),
                dataString = parcel.readString()!!,
                iconData = if (parcel.readInt() != 0) IconDataParcelable.CREATOR.createFromParcel(parcel) else null,
                isPremium = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<HomeListChildDto?> {
            return arrayOfNulls(size)
        }
    }
}
