/*
 * Concrete binding for the cleaner home layout, which has no variables or observable fields. The
 * root-only constructor calls mapBindings to collect 21 views into an array, and the array
 * constructor casts each slot and passes the views to the parent in the parent's parameter order.
 * Dirty state is a single long guarded by the instance lock: the constructor and invalidateAll set
 * it and schedule a rebind, and executeBindings clears it without touching any view.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class HomeCleanerFragmentBindingImpl extends HomeCleanerFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 hold the scroll root and the inner linear layout, so the id-found views
        // occupy slots 2 to 20. For example, the CPU cooler button id maps to slot 20, which the
        // constructor casts to Button and passes as the first parent argument, cpuCoolerButton.
        sViewsWithIds.put(R.id.cleanerHome_nativeAds, 2);
        sViewsWithIds.put(R.id.cleanerJunk_clean_file, 3);
        sViewsWithIds.put(R.id.cleanerJunk_img, 4);
        sViewsWithIds.put(R.id.cleanerJunk_tvDes, 5);
        sViewsWithIds.put(R.id.cleanerJunk_btn, 6);
        sViewsWithIds.put(R.id.cleanerJunk_bannerAds, 7);
        sViewsWithIds.put(R.id.cleanerJunk_bannerAdsImg, 8);
        sViewsWithIds.put(R.id.cleanerJunk_bannerAdsTvTitle, 9);
        sViewsWithIds.put(R.id.cleanerJunk_bannerAdsTvDes, 10);
        sViewsWithIds.put(R.id.cleanerJunk_bannerImgNext, 11);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_img, 12);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_tvDes, 13);
        sViewsWithIds.put(R.id.cleanerPhoneBoost_btn, 14);
        sViewsWithIds.put(R.id.cleanerPowerSaving_img, 15);
        sViewsWithIds.put(R.id.cleanerPowerSaving_tvDes, 16);
        sViewsWithIds.put(R.id.cleanerPowerSaving_btn, 17);
        sViewsWithIds.put(R.id.cleanerCpuCooler_img, 18);
        sViewsWithIds.put(R.id.cleanerCpuCooler_tvDes, 19);
        sViewsWithIds.put(R.id.cleanerCpuCooler_btn, 20);
    }
    /**
     * The scroll view at the root of the tree, kept here because the parent class has no field for
     * it.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Found by its binding tag rather than by id; like the root, it has no field in the parent
     * class.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Starts with all bits set, so hasPendingBindings is true from the moment the object exists.
     */
    public long mDirtyFlags = -1L;

    public HomeCleanerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 must equal the highest slot, 20, plus one; otherwise the CPU cooler
        // button would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public HomeCleanerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not taken in ascending order. For example, the banner description comes
        // from slot 10 and the banner title from slot 9, matching the parent's parameter order
        // rather than the id table's order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tags on both views removes the markers mapBindings used to find them.
        // setRootTag stores this binding on the root so it can be found from the view again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist in this layout, so nothing is stored, but every id is still
            // reported as set.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, and afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing ever triggers a rebind here.
        return false;
    }
}
