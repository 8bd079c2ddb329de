package app.misc;

import android.view.View;

/**
 * Click listener of a data-binding layout: hands each click back to the binding with the source id
 * the binding gave it.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onBindingClick(mSourceId, view);
    }

    public interface Listener {
        void onBindingClick(int sourceId, View view);
    }
}
