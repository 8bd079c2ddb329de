package com.welnoren.file.explorer.manager.base.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.misc.el4;
import app.misc.jm1;
import app.misc.ll0;

/**
 * Parceling keeps only the title. Restored instances get EmptyValueAction, which ignores the value
 * it is given.
 */
public final class CommonActionWithValue implements Parcelable  {
    private jm1<? super String, el4> action;
    private String title;
    public static final CREATOR CREATOR = new CREATOR(null);

    public CommonActionWithValue(String title, jm1<? super String, el4> action) {
        this.title = title;
        this.action = action;
    }

    public CommonActionWithValue() {
        this(null, null, 3, null);
    }

    /**
     * Unchecked cast. The stored action accepts String or a supertype, so calling it with a String
     * matches what was stored.
     */
    public final jm1<String, el4> getAction() {
        return (jm1<String, el4>) this.action;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAction(jm1<? super String, el4> action) {
        this.action = action;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public CommonActionWithValue(Parcel parcel) {
        this(parcel.readString(), EmptyValueAction.INSTANCE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
    }

    /**
     * Same mask rule as CommonAction: bit 1 nulls the title, bit 2 nulls the action, and 3 nulls
     * both.
     */
    public CommonActionWithValue(String title, jm1 action, int mask, ll0 marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : action);
    }

    public static final class CREATOR implements Parcelable.Creator<CommonActionWithValue> {
        private CREATOR() {
        }

        public CREATOR(ll0 marker) {
            this();
        }

        @Override
        public CommonActionWithValue createFromParcel(Parcel parcel) {
            CommonActionWithValue commonActionWithValue = new CommonActionWithValue(parcel);
            return commonActionWithValue;
        }

        @Override
        public CommonActionWithValue[] newArray(int size) {
            return new CommonActionWithValue[size];
        }

    }

}
