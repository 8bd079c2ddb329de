/*
 * Carries four color values as an immutable Parcelable so they can travel inside intents or
 * bundles. writeToParcel and CREATOR must agree on field order, which is primary, secondary,
 * accent, background.
 */
package com.welnoren.file.explorer.manager.feature.colors;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserColorPreferences implements Parcelable {
    public final int accentColor;
    public final int backgroundColor;
    public final int primaryColor;
    public final int secondaryColor;

    public UserColorPreferences(final int primaryColor, final int secondaryColor, final int accentColor, final int backgroundColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here must match the constructor argument order used in createFromParcel.
        // Swapping two writes would silently swap those two colors on the receiving side.
        out.writeInt(this.primaryColor);
        out.writeInt(this.secondaryColor);
        out.writeInt(this.accentColor);
        out.writeInt(this.backgroundColor);
    }

    public static final Parcelable.Creator<UserColorPreferences> CREATOR = new Parcelable.Creator<UserColorPreferences>() {
        @Override
        public final UserColorPreferences createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four reads land in primary,
            // secondary, accent and background, the same order they were written.
            return new UserColorPreferences(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final UserColorPreferences[] newArray(int size) {
            return new UserColorPreferences[size];
        }
    };
}
