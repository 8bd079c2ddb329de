/*
 * Concrete binding for activity_error: its constructor gathers the layout's views by ID in one
 * pass, hands them to ActivityErrorBinding and marks itself dirty. The layout has no variables or
 * observed fields. Setting variables and reacting to field changes therefore do nothing, and
 * executeBindings only clears the single dirty bit that invalidateAll sets before it requests a
 * rebind.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ActivityErrorBindingImpl extends ActivityErrorBinding {

    /**
     * Null, so mapBindings receives no included-layout information for this layout.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array, with slot 0 left for the root, which
     * the constructor reads as rootLayout. For example, R.id.errorCommentBox maps to 11, so
     * bindings[11] is cast to EditText and becomes errorCommentBox.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crash_headerView, 1);
        sViewsWithIds.put(com.appsflyer.R.id.scrollView, 2);
        sViewsWithIds.put(R.id.errorSorryView, 3);
        sViewsWithIds.put(R.id.messageWhatHappenedView, 4);
        sViewsWithIds.put(R.id.errorMessageView, 5);
        sViewsWithIds.put(R.id.errorDeviceHeadlineView, 6);
        sViewsWithIds.put(R.id.errorInfoLayout, 7);
        sViewsWithIds.put(R.id.errorInfoLabelsView, 8);
        sViewsWithIds.put(R.id.errorInfosView, 9);
        sViewsWithIds.put(R.id.errorYourComment, 10);
        sViewsWithIds.put(R.id.errorCommentBox, 11);
        sViewsWithIds.put(R.id.crash_detailView, 12);
        sViewsWithIds.put(R.id.errorDetailView, 13);
        sViewsWithIds.put(R.id.horizontalScrollView, 14);
        sViewsWithIds.put(R.id.errorView, 15);
        sViewsWithIds.put(R.id.errorReportCopyButton, 16);
        sViewsWithIds.put(R.id.errorReportEmailButton, 17);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, the root at index 0 plus the 17 IDs listed above; adding a view
        // means adding an entry and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field's type. A view whose class differs from the cast throws
        // ClassCastException here, and an ID absent from the inflated tree leaves its slot null.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[12],
                (com.welnoren.file.explorer.manager.base.header.BaseHeaderView) bindings[1], (android.widget.EditText) bindings[11],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8],
                (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[5],
                (android.widget.Button) bindings[16], (android.widget.Button) bindings[17], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[10], (android.widget.HorizontalScrollView) bindings[14],
                (android.widget.TextView) bindings[4], (android.widget.FrameLayout) bindings[0], (androidx.core.widget.NestedScrollView) bindings[2]
        );
        // Clears the root view's tag before setRootTag(root) records this binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is touched because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
