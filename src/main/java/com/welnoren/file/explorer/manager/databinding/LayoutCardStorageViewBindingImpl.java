/*
 * Binds the storage card layout, whose views are only located: there are no data expressions and
 * no variables. mapBindings fills a 9-slot array from the root and eight id-mapped views, and the
 * constructor hands slots 1 to 8 to the superclass fields. invalidateAll sets bit 1 and requests a
 * rebind, executeBindings only clears the bits, and hasPendingBindings reports whether any bit
 * remains.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welnoren.file.explorer.manager.base.widget.CommonCircleProgress;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * The type Layout card storage view binding impl.
 */
public class LayoutCardStorageViewBindingImpl extends LayoutCardStorageViewBinding {

    /**
     * Included layouts.
     */
    public static final IncludedLayouts includedLayouts;

    /**
     * Sparse views with ids.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root, which mapBindings finds through its binding tag. The ids
        // map to slots 1 through 8.
        sViewsWithIds.put(R.id.cardTopStorage_circularView, 1);
        sViewsWithIds.put(R.id.cardTopStorage_imv, 2);
        sViewsWithIds.put(R.id.cardTopStorage_tvPercent, 3);
        sViewsWithIds.put(R.id.cardTopStorage_tvTitleCard, 4);
        sViewsWithIds.put(R.id.cardTopStorage_llCardFree, 5);
        sViewsWithIds.put(R.id.cardTopStorage_tvDataFree, 6);
        sViewsWithIds.put(R.id.cardTopStorage_llCardUsed, 7);
        sViewsWithIds.put(R.id.cardTopStorage_tvDataUsed, 8);
    }

    /**
     * Root layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Dirty flags.
     */
    public long mDirtyFlags = -1L;

    /**
     * Initializes a new instance of the {@link LayoutCardStorageViewBindingImpl} class.
     *
     * @param bindingComponent Binding component
     * @param root             Root view
     */
    public LayoutCardStorageViewBindingImpl(
            final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 9 slots: the root plus the eight id-mapped views.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    /**
     * Initializes a new instance of the {@link LayoutCardStorageViewBindingImpl} class.
     *
     * @param bindingComponent Binding component
     * @param root             Root view
     * @param bindings         Bindings
     */
    public LayoutCardStorageViewBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange returns
        // false. freeLayout comes from slot 5 and usedLayout from slot 7, matching the id table.
        super(
                bindingComponent,
                root,
                0,
                (CommonCircleProgress) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings returns true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the bits under the lock is all
            // that marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. The only bit ever set is bit 1, from
            // invalidateAll.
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
            mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing the value, and nothing in this binding reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }
}
