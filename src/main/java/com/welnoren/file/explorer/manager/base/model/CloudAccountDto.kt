/*
 * Holds one cloud account's identity and token fields, both as a Room row and as a Parcelable.
 * Every field is written to a Parcel in declaration order and read back in that order by CREATOR.
 * deepCopy makes a separate instance through a Gson JSON round trip.
 */
package com.welnoren.file.explorer.manager.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson

@Entity(tableName = "cloud_account")
data class CloudAccountDto(
    @ColumnInfo(name = "email")
    @PrimaryKey var email: String,
    @ColumnInfo(name = "personId") var personId: String?,
    @ColumnInfo(name = "firstName") var firstName: String? = "",
    @ColumnInfo(name = "lastName") var lastName: String? = "",
    @ColumnInfo(name = "displayName") var displayName: String? = "",
    @ColumnInfo(name = "authCode") var authCode: String? = "",
    @ColumnInfo(name = "googleIdToken2") var googleIdToken2: String? = "",
    @ColumnInfo(name = "photoUrl") var photoUrl: String? = "",
    @Ignore var isChecked: Boolean = false
): Parcelable {

    /**
     * The no-argument constructor gives empty strings for email and personId and the declared
     * defaults for the rest.
     */
    constructor() : this("", "")

    /**
     * Serializing to JSON and parsing it back yields an instance that shares no object with this
     * one. If Gson throws, this itself is returned, so callers may get the same object rather than
     * a copy.
     */
    fun deepCopy(): CloudAccountDto {
        return try {
            Gson().fromJson(Gson().toJson(this), CloudAccountDto::class.java)
        } catch (e: Exception) {
            this
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(personId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(displayName)
        parcel.writeString(authCode)
        parcel.writeString(googleIdToken2)
        parcel.writeString(photoUrl)
        // The flag goes out as 1 or 0, and createFromParcel turns any nonzero int back into true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CloudAccountDto> {
            override fun createFromParcel(parcel: Parcel): CloudAccountDto {
                // Only email is asserted non-null. The other strings keep whatever null they were
                // written with.
                return CloudAccountDto(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CloudAccountDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
