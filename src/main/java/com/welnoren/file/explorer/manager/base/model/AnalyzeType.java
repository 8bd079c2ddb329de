/*
 * Lists the media categories an analysis can target, plus ALL. Like AnalyzeGroupType, it is
 * parcelled by constant name and restored with valueOf.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum AnalyzeType implements Parcelable {
    PHOTO,
    VIDEO,
    DOCUMENT,
    MUSIC,
    APPS,
    ALL;

    public static final Creator<AnalyzeType> CREATOR = new Creator<AnalyzeType>() {
        @Override
        public final AnalyzeType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return AnalyzeType.valueOf(parcel.readString());
        }

        @Override
        public final AnalyzeType[] newArray(int size) {
            return new AnalyzeType[size];
        }
    };

    AnalyzeType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writing name() ties parcel content to the constant names rather than their ordinals, so
        // reordering the constants does not change what is read back.
        out.writeString(this.name());
    }
}
