/*
 * Preference saved state that stores one selected color int after the base state. The parcel
 * constructor reads the super state first and then the int, which mirrors the order in
 * writeToParcel.
 */
package com.welnoren.file.explorer.manager.feature.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.Preference;

public class ColorPickerDialog$SavedState extends Preference.BaseSavedState {
    public static final Parcelable.Creator<ColorPickerDialog$SavedState> CREATOR = new Parcelable.Creator<ColorPickerDialog$SavedState>() {
        @Override
        public ColorPickerDialog$SavedState createFromParcel(Parcel parcel) {
            return new ColorPickerDialog$SavedState(parcel);
        }

        @Override
        public ColorPickerDialog$SavedState[] newArray(int size) {
            return new ColorPickerDialog$SavedState[size];
        }
    };
    public int selectedColor;

    public ColorPickerDialog$SavedState(Parcel parcel) {
        super(parcel);
        // This read must come after super(parcel) has taken the base state, matching the write
        // order.
        this.selectedColor = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.selectedColor);
    }

    /**
     * Used when saving; selectedColor stays 0 until the caller assigns it.
     */
    public ColorPickerDialog$SavedState(Parcelable superState) {
        super(superState);
    }
}
