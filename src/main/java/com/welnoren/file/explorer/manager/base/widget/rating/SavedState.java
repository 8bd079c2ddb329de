package com.welnoren.file.explorer.manager.base.widget.rating;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The type Saved state.
 */
public final class SavedState extends View.BaseSavedState {
    /**
     * This value is carried with the view's saved state. It stays 0 until setRating is called or
     * it is restored.
     */
    private float rating;

    /**
     * Instantiates a new Saved state.
     *
     * @param parcelable the parcelable
     */
    public SavedState(Parcelable parcelable) {
        // Wraps the superclass state so the parent view's state is kept alongside the rating.
        super(parcelable);
    }

    private SavedState(Parcel in) {
        super(in);
        rating = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(rating);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    /**
     * Gets rating.
     *
     * @return the rating
     */
    public final float getRating() {
        return rating;
    }

    /**
     * Sets rating.
     *
     * @param rating the rating
     */
    public final void setRating(float rating) {
        this.rating = rating;
    }
}
