/*
 * Describes one group in the storage analysis: title, capacity and free bytes, a type string, an
 * optional icon, a path, a preformatted total string and a list of AnalyzeGroupChildItem rows.
 * writeToParcel emits every field, and CREATOR reads them back in the same order. The items list
 * is prefixed by its size and the icon by a presence flag. The mask constructor fills in defaulted
 * arguments, and getUsedSize derives used bytes from total and freeSize.
 */
package com.welnoren.file.explorer.manager.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;

import java.util.ArrayList;

public final class AnalyzeGroupDto  implements Parcelable {
    public static final Creator<AnalyzeGroupDto> CREATOR = new Creator<AnalyzeGroupDto>() {
        @Override
        public final AnalyzeGroupDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            long totalStorage = parcel.readLong();
            // isCheck travels as an int here, unlike the single byte AnalyzeGroupChildItem uses
            // for its own flags.
            boolean isCheck = parcel.readInt() != 0;
            String type = parcel.readString();
            int count = parcel.readInt();
            // count is the items.size() written by writeToParcel, so the loop reads exactly the
            // children that were written. Each child is restored through AnalyzeGroupChildItem's
            // own Creator, which brings back only its five parcelled fields.
            ArrayList items = new ArrayList(count);

            for (int i = 0; i != count; ++i) {
                items.add(parcel.readParcelable(AnalyzeGroupDto.class.getClassLoader()));
            }

            // A 0 flag means no icon was written. Otherwise the icon's fields follow inline,
            // without a class name, and IconDataParcelable.CREATOR reads them directly.
            IconDataParcelable iconData = parcel.readInt() == 0 ? null : (IconDataParcelable) IconDataParcelable.CREATOR.createFromParcel(parcel);
            String pathString = parcel.readString();
            long fileSize = parcel.readLong();
            String totalDataString = parcel.readString();
            return new AnalyzeGroupDto(title, totalStorage, isCheck, type, items, iconData, pathString, fileSize, totalDataString);
        }

        @Override
        public final AnalyzeGroupDto[] newArray(int size) {
            return new AnalyzeGroupDto[size];
        }
    };
    private String title;
    private long total;
    private boolean isCheck;
    private String type;
    private ArrayList<AnalyzeGroupChildItem> items;
    private IconDataParcelable iconData;
    private String pathString;
    private long freeSize;
    private String totalDataString;

    public AnalyzeGroupDto(String title, long total, boolean isCheck, String type, ArrayList<AnalyzeGroupChildItem> items, IconDataParcelable iconData, String pathString, long freeSize, String totalDataString) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(pathString, "pathString");
        Intrinsics.checkNotNullParameter(totalDataString, "totalDataString");
        this.title = title;
        this.total = total;
        this.isCheck = isCheck;
        this.type = type;
        this.items = items;
        this.iconData = iconData;
        this.pathString = pathString;
        this.freeSize = freeSize;
        this.totalDataString = totalDataString;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public AnalyzeGroupDto(String title, long total, boolean isCheck, String type, ArrayList items, IconDataParcelable iconData, String pathString, long freeSize, String totalDataString, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (title) is never consulted, so a non-null title must always be passed. For
        // example, mask 18 (2 + 16) yields total 0 and a new empty items list while keeping every
        // other argument as given.
        this(title, (mask & 2) != 0 ? 0L : total, (mask & 4) != 0 ? false : isCheck, (mask & 8) != 0 ? "" : type, (mask & 16) != 0 ? new ArrayList() : items, (mask & 32) != 0 ? null : iconData, (mask & 64) != 0 ? "" : pathString, (mask & 128) != 0 ? 0L : freeSize, (mask & 256) != 0 ? "" : totalDataString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final long getFreeSize() {
        return this.freeSize;
    }

    public final IconDataParcelable getIconData() {
        return this.iconData;
    }

    public final ArrayList<AnalyzeGroupChildItem> getItems() {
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

    public final String getTotalDataString() {
        return this.totalDataString;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Used bytes are total minus freeSize: total 64000 and freeSize 16000 give 48000. Nothing
     * clamps the result, so a freeSize above total gives a negative value.
     */
    public final long getUsedSize() {
        return this.total - this.freeSize;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setFreeSize(long value) {
        this.freeSize = value;
    }

    public final void setIconData(IconDataParcelable iconDataParcelable) {
        this.iconData = iconDataParcelable;
    }

    public final void setItems(ArrayList<AnalyzeGroupChildItem> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final void setPathString(String pathString) {
        Intrinsics.checkNotNullParameter(pathString, "<set-?>");
        this.pathString = pathString;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final void setTotalDataString(String totalDataString) {
        Intrinsics.checkNotNullParameter(totalDataString, "<set-?>");
        this.totalDataString = totalDataString;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeLong(this.total);
        out.writeInt(this.isCheck ? 1 : 0);
        out.writeString(this.type);
        // The size goes first so createFromParcel knows how many parcelables to read back.
        ArrayList items = this.items;
        out.writeInt(items.size());

        for (Object item : items) {
            out.writeParcelable((Parcelable) item, flags);
        }

        IconDataParcelable iconData = this.iconData;
        // Writing a 0 or 1 flag lets a null icon survive the round trip; CREATOR checks this flag
        // before reading any icon data.
        if (iconData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            iconData.writeToParcel(out, flags);
        }

        out.writeString(this.pathString);
        out.writeLong(this.freeSize);
        out.writeString(this.totalDataString);
    }
}
