/*
 * Describes one entry of a file list: path, view type, title, date, image string, formatted size,
 * selection flag, total size and a float value. writeToParcel writes these nine values in
 * declaration order, and CREATOR must read them back in exactly that order.
 */
package com.welnoren.file.explorer.manager.base.model

import android.os.Parcel
import android.os.Parcelable

data class FileListDto(
    var pathString: String,
    val viewType: Int = 0,
    var title : String = "",
    var dateFile: Long = 0,
    var fileImage : String = "",
    var fileSizeString: String = "",
    var isChecked: Boolean = false,
    var totalSize: Long = 0,
    var floatData: Float = 0f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pathString)
        parcel.writeInt(viewType)
        parcel.writeString(title)
        parcel.writeLong(dateFile)
        parcel.writeString(fileImage)
        parcel.writeString(fileSizeString)
        // The boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeLong(totalSize)
        parcel.writeFloat(floatData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileListDto> {
            override fun createFromParcel(parcel: Parcel): FileListDto {
                // Each read matches the type and position of the corresponding write. For example,
                // swapping the two readLong calls would put totalSize into dateFile. The !! on the
                // string reads throws if a null string was read.
                return FileListDto(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<FileListDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
