/*
 * Feature entries with int ids from -1 for HOME up to 10, passed through a Parcel by constant
 * name; the receiving side resolves the name back to a constant with valueOf.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum FUNCTION implements Parcelable {
    HOME(-1),
    JUNK_FILE(0),
    PHONE_BOOST(1),
    CPU_COOLER(2),
    POWER_SAVING(3),
    SETTING(4),
    ANALYZE(5),
    INSTALL_APK(6),
    UNINSTALL_APK(7),
    PREMIUM_ATC(8),
    LOWER_BATTERY(9),
    SMART_CHARGERING(10);

    private int id;

    public final int getId() {
        return this.id;
    }

    /**
     * Ids live on the shared enum constant, so a change here is seen everywhere that constant is
     * used.
     */
    public final void setId(int id) {
        this.id = id;
    }

    FUNCTION(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the name is written, so an id changed through setId does not travel with the
        // parcel.
        out.writeString(name());
    }

    public static final Creator<FUNCTION> CREATOR = new Creator<FUNCTION>() {
        @Override
        public FUNCTION createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return FUNCTION.valueOf(parcel.readString());
        }

        @Override
        public FUNCTION[] newArray(int size) {
            return new FUNCTION[size];
        }
    };

}
