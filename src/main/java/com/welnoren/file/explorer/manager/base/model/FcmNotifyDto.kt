/*
 * Holds a notification's title, message, image URL and a list of string pairs as a Parcelable. The
 * pair list is written as a count followed by each Pair as a Serializable. CREATOR reads the three
 * strings, then the count, then that many entries, all in the same order.
 */
package com.welnoren.file.explorer.manager.base.model

import android.os.Parcel
import android.os.Parcelable

data class FcmNotifyDto(
    var title: String,
    var message: String,
    var imageUrl: String,
    var data: ArrayList<Pair<String, String>>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(imageUrl)
        // The count lets the reader know how many entries follow. An empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(data.size)
        data.forEach { pair ->
            parcel.writeSerializable(pair)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FcmNotifyDto> {
            // The list is built as ArrayList<Any?> and then cast. Because of erasure, the cast
            // checks no element, so an entry of another type only fails later, when it is used as
            // a Pair.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FcmNotifyDto {
                return FcmNotifyDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<Any?>(size).apply {
                            for (i in 0 until size) {
                                add(parcel.readSerializable())
                            }
                        } as ArrayList<Pair<String, String>>
                    }
                )
            }

            override fun newArray(size: Int): Array<FcmNotifyDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
