/*
 * Groups a titled, dated section of home-list children and carries it through a Parcel, writing
 * the children as a count followed by each HomeListChildDto inline and reading them back in the
 * same order.
 */
package com.welnoren.file.explorer.manager.base.model

import android.os.Parcel
import android.os.Parcelable

data class HomeListDto(
    val viewType: Int = 0,
    var title: String = "",
    var dateString: String = "",
    var listChild: ArrayList<HomeListChildDto> = arrayListOf(),
    val pathString: String = ""
) : Parcelable {
    /**
     * pathString is written last, after the children, so the reader must consume every child
     * before reading it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        parcel.writeString(title)
        parcel.writeString(dateString)
        parcel.writeInt(listChild.size)
        for (item in listChild) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(pathString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeListDto> {
        override fun createFromParcel(parcel: Parcel): HomeListDto {
            return HomeListDto(
                viewType = parcel.readInt(),
                title = parcel.readString()!!,
                dateString = parcel.readString()!!,
                listChild = arrayListOf<HomeListChildDto>().apply {
                    // Each child is read by HomeListChildDto's own creator, which consumes exactly
                    // the values its writeToParcel produced.
                    for (i in 0 until parcel.readInt()) {
                        add(HomeListChildDto.createFromParcel(parcel))
                    }
                },
                pathString = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeListDto?> {
            return arrayOfNulls(size)
        }
    }
}
