/*
 * Carries one listing entry as a Parcelable: the public constructor fills the fixed fields, and
 * setLink adds a link target afterwards, so an entry can be built first and linked later.
 */
package com.welnoren.file.explorer.manager.utils.filesystem;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of an "ls -l" listing: name, permission string, date, size and link target. */
public class CommonHyFileParcelable implements Parcelable {
    public final String name;
    public final String permission;
    public final long date;
    public final long size;
    public final boolean isDirectory;
    /**
     * This is the only mutable field; it stays empty unless setLink is called, and it is parcelled
     * like the others.
     */
    public String link = "";

    public CommonHyFileParcelable(String name, String permission, long date, long size, boolean isDirectory) {
        this.name = name;
        this.permission = permission;
        this.date = date;
        this.size = size;
        this.isDirectory = isDirectory;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side alone
     * shifts every later value and mixes up strings and longs.
     */
    protected CommonHyFileParcelable(Parcel in) {
        name = in.readString();
        permission = in.readString();
        date = in.readLong();
        size = in.readLong();
        isDirectory = in.readInt() != 0;
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(permission);
        dest.writeLong(date);
        dest.writeLong(size);
        // The boolean travels as an int: 1 for a directory and 0 otherwise, and the reader treats
        // any non-zero value as true.
        dest.writeInt(isDirectory ? 1 : 0);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommonHyFileParcelable> CREATOR = new Creator<CommonHyFileParcelable>() {
        @Override
        public CommonHyFileParcelable createFromParcel(Parcel in) {
            return new CommonHyFileParcelable(in);
        }

        @Override
        public CommonHyFileParcelable[] newArray(int size) {
            return new CommonHyFileParcelable[size];
        }
    };
}
