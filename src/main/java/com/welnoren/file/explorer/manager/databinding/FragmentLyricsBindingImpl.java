/*
 * Pushes two String variables, the lyrics text and the title, into the lyrics layout's views. Each
 * setter records a bit in mDirtyFlags under this object's lock and asks for a rebind.
 * executeBindings later takes a snapshot of the bits, clears them, and updates only the views
 * whose inputs changed. The progress bar and the lyrics text view share one dirty bit, so they are
 * always refreshed together.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

public class FragmentLyricsBindingImpl extends FragmentLyricsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings fills its four slots from the layout's binding tags: root,
        // progress bar, title and lyrics text, in that order.
        sViewsWithIds = null;
    }
    public final android.widget.FrameLayout rootFrame;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleView;

    public FragmentLyricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentLyricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // Tags are cleared after mapping; lyricsTextView was already assigned from slot 3 by the
        // parent constructor.
        this.lyricsTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside both masks used in
                // executeBindings, so every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 6 and 11 are accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (6 == variableId) {
            setLyricsText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setLyricsTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLyricsText(java.lang.String LyricsText) {
        this.lyricsText = LyricsText;
        synchronized(this) {
            // Bit 0x1 marks the text as changed; notifyPropertyChanged uses id 6, the same id that
            // setVariable routes to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLyricsTitle(java.lang.String LyricsTitle) {
        this.lyricsTitle = LyricsTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // after this point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lyricsText = this.lyricsText;
        int viewVisibilityLyricsTextLyricsTextViewProgressBarAndroidGoneAndroidVISIBLE = 0;
        java.lang.String lyricsTitle = this.lyricsTitle;

        if ((dirtyFlags & 0x5L) != 0) {
            if ((lyricsText) != (null)) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // the progress bar is hidden once lyrics text is available
                viewVisibilityLyricsTextLyricsTextViewProgressBarAndroidGoneAndroidVISIBLE = (lyricsText) != (null) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(viewVisibilityLyricsTextLyricsTextViewProgressBarAndroidGoneAndroidVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyricsTextView, lyricsText);
        }
        // Example: after only setLyricsTitle, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the progress
        // bar and lyrics text are left alone, while 0x2 & 0x6 is 2, so only the title updates.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, lyricsTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyricsText
        flag 1 (0x2L): lyricsTitle
        flag 2 (0x4L): null
        flag 3 (0x8L): lyricsText == null
        flag 4 (0x10L): lyricsText != null
    flag mapping end*/
}
