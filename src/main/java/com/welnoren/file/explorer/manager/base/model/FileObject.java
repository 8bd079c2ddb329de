/*
 * Holds one file's path, type, name, favorite flag, size and last-modified time, and can cross a
 * Parcel. writeToParcel and CREATOR must use the same field order: three strings, an int for the
 * flag, then two longs. The three strings must be non-null both in the constructor and in their
 * setters.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class FileObject implements Parcelable {

    public static final Creator<FileObject> CREATOR = new Creator<FileObject>() {
        @Override
        public FileObject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads follow the write order; a
            // favorite file written as int 1 reads back true, since any nonzero int counts as
            // true. A null string in the parcel makes the constructor throw.
            return new FileObject(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0, parcel.readLong(), parcel.readLong());
        }

        @Override
        public FileObject[] newArray(int size) {
            return new FileObject[size];
        }
    };
    private String path;
    private String type;
    private String nameFile;
    private boolean isFavorite;
    private long sizeFile;
    private long lastModify;


    /**
     * Kotlin's checks throw on a null path, type or name; the two longs accept any value, and no
     * unit is enforced here.
     */
    public FileObject(String path, String type, String nameFile, boolean isFavorite, long sizeFile, long lastModify) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(nameFile, "nameFile");
        this.path = path;
        this.type = type;
        this.nameFile = nameFile;
        this.isFavorite = isFavorite;
        this.sizeFile = sizeFile;
        this.lastModify = lastModify;
    }

    public final long getLastModify() {
        return this.lastModify;
    }

    public final String getNameFile() {
        return this.nameFile;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getSizeFile() {
        return this.sizeFile;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }

    public final void setNameFile(String nameFile) {
        Intrinsics.checkNotNullParameter(nameFile, "<set-?>");
        this.nameFile = nameFile;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setSizeFile(long sizeFile) {
        this.sizeFile = sizeFile;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.path);
        out.writeString(this.type);
        out.writeString(this.nameFile);
        // Reordering any write here without matching createFromParcel shifts every later read onto
        // the wrong field.
        out.writeInt(this.isFavorite ? 1 : 0);
        out.writeLong(this.sizeFile);
        out.writeLong(this.lastModify);
    }
}
