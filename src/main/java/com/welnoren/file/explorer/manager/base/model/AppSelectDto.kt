/*
 * Carries a package name and a title as a Parcelable value, writing both strings to a Parcel and
 * reading them back in the same order through CREATOR.
 */
package com.welnoren.file.explorer.manager.base.model

import android.os.Parcel
import android.os.Parcelable

data class AppSelectDto(
    var pkgName: String = "",
    var title: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkgName)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSelectDto> {
            override fun createFromParcel(parcel: Parcel): AppSelectDto {
                // The two strings are read in the order writeToParcel wrote them, and the !!
                // assertions throw if either read returns null.
                return AppSelectDto(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AppSelectDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
