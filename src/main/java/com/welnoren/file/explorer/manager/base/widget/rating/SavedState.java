package com.welnoren.file.explorer.manager.base.widget.rating;

import android.os.Parcelable;
import android.view.View;

/**
 * The type Saved state.
 */
public final class SavedState extends View.BaseSavedState {
    /**
     * This value is carried with the view's saved state. It stays 0 until setRating is called.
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
