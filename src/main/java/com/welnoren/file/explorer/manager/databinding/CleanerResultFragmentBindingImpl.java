/*
 * Binds the cleaner result screen layout. On construction it walks the inflated view tree into an
 * 11-slot array, hands the typed views to the base class, registers the included overplay layout
 * as a child binding, and marks itself dirty. It has no variables or expressions of its own. Its
 * dirty flags only record that the child changed or that a full refresh was requested. Executing
 * bindings clears those flags and runs the child's pending bindings.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class CleanerResultFragmentBindingImpl extends CleanerResultFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 11 covers indexes 0 through 10, all used below. The view at slot 2
        // hosts an include of home_item_overplay, and that include's binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"home_item_overplay"},
            new int[] {3},
            new int[] {R.layout.home_item_overplay});
        // Views found by id rather than by a binding tag land at these slots (4 to 10). Slots 0 to
        // 2 are found through tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cleanerPhoneBoost_scrollView, 4);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_container, 5);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_bgContainer, 6);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_optimizeAnim, 7);
        sViewsWithIds.put(R.id.cleanerResult_tvTitle, 8);
        sViewsWithIds.put(R.id.cleanerResult_tvDes, 9);
        sViewsWithIds.put(R.id.cleanerResult_suggest, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    public CleanerResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree, and the second constructor then reads it
        // back by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CleanerResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included overplay binding, which
        // is watched as local id 0. Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (com.welnoren.file.explorer.manager.feature.views.HeaderChangeColorGradientView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.welnoren.file.explorer.manager.databinding.HomeItemOverplayBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, so it is not
        // treated as a binding view again.
        this.frameLayout.setTag(null);
        // Registering the include as a child routes its changes into onFieldChange here and lets
        // executeBindings run it.
        setContainedBinding(this.overplayBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends at 0x2 instead of all ones,
        // and a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. Plain assignment also drops any pending
                // overplay bit 0x1, which is fine because the child is invalidated next.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also covers the included layout.
        overplayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: just after construction the flags are 0x2, so this returns true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overplayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so any id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that observables in the included layout follow the same lifecycle.
        overplayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the overplay binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onOverplayChanged((com.welnoren.file.explorer.manager.databinding.HomeItemOverplayBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onOverplayChanged(com.welnoren.file.explorer.manager.databinding.HomeItemOverplayBinding OverplayBinding, int fieldId) {
        switch (fieldId) {
            // Only a change reported for all of the child's fields marks this binding dirty, with
            // bit 0x1; any specific field id returns false.
            case 0: { // BR._all
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // execution leaves a fresh bit behind.
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound here; only the child's pending bindings run.
        executeBindingsOn(overplayBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overplay
        flag 1 (0x2L): null
    flag mapping end*/
}
