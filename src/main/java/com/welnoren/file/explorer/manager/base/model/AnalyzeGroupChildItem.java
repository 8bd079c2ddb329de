/*
 * Holds one row of a storage-analysis group: a title, a byte total, selection and expansion flags,
 * a type code from the TYPE_ constants and the HomeSubListDto entries it covers. It is Parcelable,
 * but writeToParcel and the Parcel constructor carry only title, total, isCheck, type and
 * isExpand, in that order. After a round trip, items, iconData, pathString, dataString, dataFloat,
 * freeSize and groupId come back with their defaults. CREATOR rebuilds instances through that
 * constructor.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;

import java.util.ArrayList;

public final class AnalyzeGroupChildItem implements Parcelable {
    /**
     * Kotlin-style companion Creator; the null marker argument only selects its public
     * constructor.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker)null);
    private float dataFloat;
    private String dataString = "";
    private boolean isCheck;
    private boolean isExpand;
    private long freeSize;
    private IconDataParcelable iconData;
    /**
     * Starts as an empty list and setItems refuses null, so getItems does not return null.
     */
    private ArrayList<HomeSubListDto> items = new ArrayList<>();
    private String pathString = "";
    private String title;
    private long total;
    private int type;
    /**
     * Numbers the duplicate groups that scanDupFile builds.
     */
    public int groupId;
    /**
     * Values meant for the type field; they are plain ints, so setType accepts any other number
     * too.
     */
    public static final int TYPE_APKS = 0;
    public static final int TYPE_CACHE = 1;
    public static final int TYPE_REDUNDANT = 3;
    public static final int TYPE_TRASH = 2;

    public final float getDataFloat() {
        return this.dataFloat;
    }

    public final String getDataString() {
        return this.dataString;
    }

    public final long getFreeSize() {
        return this.freeSize;
    }

    public final IconDataParcelable getIconData() {
        return this.iconData;
    }

    public final ArrayList<HomeSubListDto> getItems() {
        return this.items;
    }

    public final String getPathString() {
        return this.pathString;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getTotal() {
        return this.total;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setDataFloat(float dataFloat) {
        this.dataFloat = dataFloat;
    }

    public final void setDataString(String dataString) {
        Intrinsics.checkNotNullParameter(dataString, "<set-?>");
        this.dataString = dataString;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public final void setFreeSize(long freeSize) {
        this.freeSize = freeSize;
    }

    public final void setIconData(IconDataParcelable iconData) {
        this.iconData = iconData;
    }

    public final void setItems(ArrayList<HomeSubListDto> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final void setPathString(String pathString) {
        Intrinsics.checkNotNullParameter(pathString, "<set-?>");
        this.pathString = pathString;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeLong(this.total);
        parcel.writeByte((byte)(this.isCheck ? 1 : 0));
        parcel.writeInt(this.type);
        parcel.writeByte((byte)(this.isExpand ? 1 : 0));
    }

    public AnalyzeGroupChildItem() {
    }

    /**
     * Reads the fields back in writing order; any nonzero byte counts as true.
     */
    public AnalyzeGroupChildItem(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = parcel.readString();
        this.total = parcel.readLong();
        this.isCheck = parcel.readByte() != 0;
        this.type = parcel.readInt();
        isExpand = parcel.readByte() != 0;
    }

    public static final class CREATOR implements Parcelable.Creator<AnalyzeGroupChildItem> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public AnalyzeGroupChildItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AnalyzeGroupChildItem(parcel);
        }

        @Override
        public AnalyzeGroupChildItem[] newArray(int size) {
            return new AnalyzeGroupChildItem[size];
        }
    }
}
