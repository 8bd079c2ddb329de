package com.welnoren.file.explorer.manager.utils.adapters.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The icon of a list row: a drawable resource (type 0), or an image path to load (type 1), with the
 * resource as the placeholder. Stored in Room as Gson JSON through IconDataConverter.
 */
public class IconDataParcelable implements Parcelable {
    public static final int IMAGE_RES = 0;
    public static final int IMAGE_FROMFILE = 1;

    public final int type;
    public final int iconRes;
    public String path;

    public IconDataParcelable(int type, int imgResId) {
        this.type = type;
        this.iconRes = imgResId;
    }

    public IconDataParcelable(int type, String path, int imgResId) {
        this(type, imgResId);
        this.path = path;
    }

    protected IconDataParcelable(Parcel in) {
        type = in.readInt();
        iconRes = in.readInt();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(iconRes);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IconDataParcelable)) return false;
        IconDataParcelable other = (IconDataParcelable) o;
        return type == other.type && iconRes == other.iconRes
                && (path == null ? other.path == null : path.equals(other.path));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * type + iconRes) + (path == null ? 0 : path.hashCode());
    }

    public static final Creator<IconDataParcelable> CREATOR = new Creator<IconDataParcelable>() {
        @Override
        public IconDataParcelable createFromParcel(Parcel in) {
            return new IconDataParcelable(in);
        }

        @Override
        public IconDataParcelable[] newArray(int size) {
            return new IconDataParcelable[size];
        }
    };
}
