/*
 * Names the kinds of analysis groups, each carrying a string value equal to its constant name. It
 * crosses a Parcel as that name and is rebuilt with valueOf, so the constant names form the parcel
 * format.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum AnalyzeGroupType implements Parcelable {
    TYPE_JUNK("TYPE_JUNK"),
    TYPE_ALL_FILE("TYPE_ALL_FILE"),
    TYPE_DUPLICATE_FILE("TYPE_DUPLICATE_FILE"),
    TYPE_LARGE_FILE("TYPE_LARGE_FILE"),
    TYPE_APK("TYPE_APK"),
    TYPE_RECYCLE_BIN("TYPE_RECYCLE_BIN"),
    TYPE_REDUNDANT_FILES("TYPE_REDUNDANT_FILES");

    public static final Creator<AnalyzeGroupType> CREATOR = new Creator<AnalyzeGroupType>() {
        @Override
        public final AnalyzeGroupType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a string that matches no constant.
            return AnalyzeGroupType.valueOf(parcel.readString());
        }

        @Override
        public final AnalyzeGroupType[] newArray(int size) {
            return new AnalyzeGroupType[size];
        }
    };
    private final String value;

    AnalyzeGroupType(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes name() rather than value; the two are identical for every constant declared here.
        out.writeString(this.name());
    }
}
