/*
 * Holds one expandable group: a list of child items, a title, a total, a free size, selection and
 * expansion flags, and extra string, float and icon fields. It crosses a Parcel through the nested
 * CREATOR, which hands the parcel to GroupItem(Parcel). That constructor reads fields in exactly
 * the order writeToParcel writes them.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;

import java.util.ArrayList;

public final class GroupItem implements Parcelable {
    /**
     * The five int codes cover 0 to 4 but are declared out of numeric order, so TYPE_TRASH is 2
     * and TYPE_REDUNDANT is 3.
     */
    public static final int TYPE_APKS = 0;
    public static final int TYPE_CACHE = 1;
    public static final int TYPE_FILE = 4;
    public static final int TYPE_REDUNDANT = 3;
    public static final int TYPE_TRASH = 2;
    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR; here that
     * field holds an instance of the nested class of the same name, built through its marker
     * constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private float dataFloat;
    private long freeSize;
    private boolean isCheck;
    private boolean isExpand;

    private IconDataParcelable iconData;
    private ArrayList<ChildItem> items;
    private String dataString;
    private String pathString;
    private String title;
    private long total;
    private int type;

    /**
     * Starts with an empty child list and empty strings, so getItems, getDataString and
     * getPathString return non-null values until a setter changes them; title and iconData stay
     * null until set.
     */
    public GroupItem() {
        this.items = new ArrayList();
        this.dataString = "";
        this.pathString = "";
    }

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

    public final ArrayList<ChildItem> getItems() {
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

    public final void setItems(ArrayList<ChildItem> items) {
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
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only title, total, isCheck, type and isExpand are written, in this order; each boolean
        // goes as one byte, 1 or 0.
        parcel.writeString(this.title);
        parcel.writeLong(this.total);
        parcel.writeByte(this.isCheck ? (byte) 1 : 0);
        parcel.writeInt(this.type);
        parcel.writeByte(this.isExpand ? (byte) 1 : 0);
    }

    public final static class CREATOR implements Parcelable.Creator<GroupItem> {

        private CREATOR() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public GroupItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GroupItem(parcel);
        }

        @Override
        public GroupItem[] newArray(int size) {
            return new GroupItem[size];
        }
    }

    /**
     * Calls this() first, so fields absent from the parcel keep their defaults: items, dataString
     * and pathString as set there, and dataFloat, freeSize and iconData as zero or null. Any
     * nonzero byte reads as true.
     */
    public GroupItem(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.title = parcel.readString();
        this.total = parcel.readLong();
        boolean expand = false;
        this.isCheck = parcel.readByte() != 0 ? true : false;
        this.type = parcel.readInt();
        if (parcel.readByte() != 0) {
            expand = true;
        }
        this.isExpand = expand;
    }
}
