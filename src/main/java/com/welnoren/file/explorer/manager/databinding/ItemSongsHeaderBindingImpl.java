/*
 * Binds a songs-header layout in which only the song count text is driven by data, and it takes
 * that text from one Integer variable. Calling setSortOrder or setVariable stores the value, sets
 * dirty bit 1 and requests a rebind. invalidateAll, called at the end of construction, sets bit 2
 * instead. executeBindings later takes a locked snapshot of the bits, clears them, and rewrites
 * the count text when either bit was set. The sort menu and shuffle button are only located by id
 * and handed to the superclass.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welnoren.file.explorer.manager.feature.music_player.ui.widgets.SongSortMenu;
import com.exfile.explorer.filemanager.fileexplorer.R;

public class ItemSongsHeaderBindingImpl extends ItemSongsHeaderBinding {

    /**
     * Included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Sparse views with ids.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so null is passed to mapBindings.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id take bindings slots 2 and 3. Slots 0 and 1, the root and the
        // count text, are found by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.sortMenu, 2);
        sViewsWithIds.put(R.id.btnShuffle, 3);
    }

    /**
     * Root layout.
     */
    public final LinearLayout rootLayout;

    /**
     * Song count text.
     */
    public final TextView songCountText;
    /**
     * Dirty flags.
     */
    public long mDirtyFlags = -1L;

    /**
     * Initializes a new instance of the {@link ItemSongsHeaderBindingImpl} class.
     *
     * @param bindingComponent Binding component
     * @param root             Root view
     */
    public ItemSongsHeaderBindingImpl(
            final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings walks the view tree into a 4-slot array, one slot per view this binding
        // tracks.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    /**
     * Initializes a new instance of the {@link ItemSongsHeaderBindingImpl} class.
     *
     * @param bindingComponent Binding component
     * @param root             Root view
     * @param bindings         Bindings
     */
    public ItemSongsHeaderBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(
                bindingComponent
                , root
                , 0
                , (ImageView) bindings[3]
                , (SongSortMenu) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, since the reference is now stored in a
        // field.
        this.rootLayout.setTag(null);
        this.songCountText = (TextView) bindings[1];
        this.songCountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the count text even before any
        // value is set.
        invalidateAll();
    }

    @Override
    public void setSortOrder(@Nullable final Integer sortOrder) {
        this.mSortOrder = sortOrder;
        synchronized (this) {
            // Bit 1 records the new value. Taking the lock keeps this write from interleaving with
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 1;
        }
        // 10 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change arriving during the bind sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Integer sortOrder = this.mSortOrder;
        String androidxDatabindingViewDataBindingSafeUnboxSortOrder = null;

        // Mask 3 covers bit 1 (variable set) and bit 2 (invalidateAll).
        final long dirtyFlagsAndLong3 = dirtyFlags & 3;
        if (dirtyFlagsAndLong3 != 0) {
            this.songCountText.getResources().getQuantityString(R.plurals.number_songs, ViewDataBinding.safeUnbox(sortOrder), ViewDataBinding.safeUnbox(sortOrder));
            // safeUnbox maps null to 0. The value is both the plural quantity and the format
            // argument, so 5 picks the plural form for 5 and formats 5 into it.
            androidxDatabindingViewDataBindingSafeUnboxSortOrder =
                    this.songCountText.getResources()
                            .getQuantityString(R.plurals.number_songs, ViewDataBinding.safeUnbox(sortOrder), ViewDataBinding.safeUnbox(sortOrder));
        }
        if (dirtyFlagsAndLong3 != 0) {
            TextViewBindingAdapter.setText(this.songCountText, androidxDatabindingViewDataBindingSafeUnboxSortOrder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, but bit 2 lies inside the mask 3 checked by
            // executeBindings, so a pending bit 1 is still covered.
            mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable. A
        // non-Integer value here throws ClassCastException.
        if (10 == variableId) {
            setSortOrder((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
