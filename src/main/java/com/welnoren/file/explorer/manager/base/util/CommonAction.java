/*
 * Pairs a title with an optional no-argument callback and can travel in a Parcel, but only the
 * title is written. A copy rebuilt by CREATOR gets the shared EmptyAction, which does nothing, in
 * place of the original callback.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommonAction implements Parcelable {
    private String title;
    private Function0<Unit> action;
    public static final CREATOR CREATOR = new CREATOR(null);

    public CommonAction(String title, Function0<Unit> action) {
        this.title = title;
        this.action = action;
    }

    /**
     * Leaves action null, unlike a parcel-restored instance, so callers of getAction must handle
     * null.
     */
    public CommonAction(String title) {
        this(title, null);
    }

    public CommonAction() {
        this(null, null, 3, null);
    }

    public final Function0<Unit> getAction() {
        return this.action;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAction(Function0<Unit> action) {
        this.action = action;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public CommonAction(Parcel parcel) {
        this(parcel.readString(), EmptyAction.INSTANCE);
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
     * Default-argument bridge: bit 1 of mask replaces title with null and bit 2 replaces action
     * with null. The no-argument constructor passes 3, so both end up null.
     */
    public CommonAction(String title, Function0 action, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : action);
    }

    public static final class CREATOR implements Parcelable.Creator<CommonAction> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public CommonAction createFromParcel(Parcel parcel) {
            CommonAction commonAction = new CommonAction(parcel);
            return commonAction;
        }

        @Override
        public CommonAction[] newArray(int size) {
            return new CommonAction[size];
        }

    }
}
