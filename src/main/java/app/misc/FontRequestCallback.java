package app.misc;

import android.graphics.Typeface;

/** Callback used for interacting with Font fetching. */
public abstract class FontRequestCallback {

    /**
     * Called when the font is retrieved successfully.
     *
     * @param typeface The requested Typeface object.
     */
    public abstract void onFontRetrieved(Typeface typeface, boolean fromCache);

    /**
     * Called when an error is encountered while retrieving the font.
     *
     * @param reason error code to check for the failure.
     */
    public abstract void onFontRetrievalFailed(
            int reason);
}
