/*
 * Pairs a title with an optional callback that takes a String, and is parcelled by title alone. On
 * unparcelling, the callback becomes EmptyValueAction, which ignores its input, and CREATOR
 * returns the rebuilt instance.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommonActionWithValue implements Parcelable  {
    private Function1<? super String, Unit> action;
    private String title;
    public static final CREATOR CREATOR = new CREATOR(null);

    public CommonActionWithValue(String title, Function1<? super String, Unit> action) {
        this.title = title;
        this.action = action;
    }

    /**
     * Both fields end up null, because the mask 3 passed to the bridge constructor clears title
     * (bit 1) and action (bit 2).
     */
    public CommonActionWithValue() {
        this(null, null, 3, null);
    }

    /**
     * The cast narrows the stored Function1<? super String, Unit>, and any such function accepts a
     * String argument. The result is null for instances built without an action.
     */
    public final Function1<String, Unit> getAction() {
        return (Function1<String, Unit>) this.action;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAction(Function1<? super String, Unit> action) {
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
        // Only the title is written, and the Parcel constructor reads just this one string back.
        parcel.writeString(this.title);
    }

    public CommonActionWithValue(String title, Function1 action, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : action);
    }

    public static final class CREATOR implements Parcelable.Creator<CommonActionWithValue> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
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
