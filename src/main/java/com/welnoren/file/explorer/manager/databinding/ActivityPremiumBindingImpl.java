/*
 * Binds the premium screen layout by resolving each of its views once into typed fields, with no
 * variables or expressions to evaluate. A static table maps view ids to slots in a 53-entry array,
 * and the array-taking constructor hands those slots to the superclass, keeps slot 0 as the root,
 * then marks the binding dirty. Rebinding only clears the dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings share nothing but mDirtyFlags, which they touch under the
 * instance lock.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slots in the bindings array. Every value must be
     * unique and below the 53 passed to mapBindings, or two views would share a slot or the index
     * would fall outside the array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is never assigned here because it is reserved for the layout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityPremium_topContainer, 1);
        sViewsWithIds.put(com.ironsource.adqualitysdk.sdk.R.id.textView, 2);
        sViewsWithIds.put(R.id.activityPremium_btnClose, 3);
        sViewsWithIds.put(R.id.activityPremium_imgLineEnd, 4);
        sViewsWithIds.put(R.id.activityPremium_tvSubscribe, 5);
        sViewsWithIds.put(R.id.activityPremium_imgLineFirst, 6);
        sViewsWithIds.put(R.id.activityPremium_contentContainer, 7);
        sViewsWithIds.put(R.id.activityPremium_cloudContainer, 8);
        sViewsWithIds.put(R.id.activityPremium_cloudIcon, 9);
        sViewsWithIds.put(R.id.activityPremium_cloudTitle, 10);
        sViewsWithIds.put(R.id.activityPremium_cloudDes, 11);
        sViewsWithIds.put(R.id.activityPremium_noAdsContainer, 12);
        sViewsWithIds.put(R.id.activityPremium_noAdsIcon, 13);
        sViewsWithIds.put(R.id.activityPremium_no_adsTitle, 14);
        sViewsWithIds.put(R.id.activityPremium_no_adsDes, 15);
        sViewsWithIds.put(R.id.activityPremium_compressContainer, 16);
        sViewsWithIds.put(R.id.activityPremium_compressIcon, 17);
        sViewsWithIds.put(R.id.activityPremium_compressTitle, 18);
        sViewsWithIds.put(R.id.activityPremium_compressDes, 19);
        sViewsWithIds.put(R.id.activityPremium_downloadContainer, 20);
        sViewsWithIds.put(R.id.activityPremium_downloadIcon, 21);
        sViewsWithIds.put(R.id.activityPremium_downloadTitle, 22);
        sViewsWithIds.put(R.id.activityPremium_downloadDes, 23);
        sViewsWithIds.put(R.id.activityPremium_castContainer, 24);
        sViewsWithIds.put(R.id.activityPremium_castIcon, 25);
        sViewsWithIds.put(R.id.activityPremium_castTitle, 26);
        sViewsWithIds.put(R.id.activityPremium_castDes, 27);
        sViewsWithIds.put(R.id.activityPremium_ftpContainer, 28);
        sViewsWithIds.put(R.id.activityPremium_ftpIcon, 29);
        sViewsWithIds.put(R.id.activityPremium_ftpTitle, 30);
        sViewsWithIds.put(R.id.activityPremium_ftpDes, 31);
        sViewsWithIds.put(R.id.activityPremium_bottomAction, 32);
        sViewsWithIds.put(R.id.activityPremium_subOne, 33);
        sViewsWithIds.put(R.id.activityPremium_subOneTitle, 34);
        sViewsWithIds.put(R.id.activityPremium_subOneAmount, 35);
        sViewsWithIds.put(R.id.activityPremium_subTwo, 36);
        sViewsWithIds.put(R.id.activityPremium_subTwoTitle, 37);
        sViewsWithIds.put(R.id.activityPremium_subTwoAmount, 38);
        sViewsWithIds.put(R.id.activityPremium_subTwoAmountSale, 39);
        sViewsWithIds.put(R.id.activityPremium_saleContainer, 40);
        sViewsWithIds.put(R.id.activityPremium_saleIcon, 41);
        sViewsWithIds.put(R.id.activityPremium_saleTitle, 42);
        sViewsWithIds.put(R.id.activityPremium_saleData, 43);
        sViewsWithIds.put(R.id.activityPremium_subThree, 44);
        sViewsWithIds.put(R.id.activityPremium_subThreeTitle, 45);
        sViewsWithIds.put(R.id.activityPremium_subThreeAmount, 46);
        sViewsWithIds.put(R.id.activityPremium_saleContainerFirst, 47);
        sViewsWithIds.put(R.id.activityPremium_saleIconFirst, 48);
        sViewsWithIds.put(R.id.activityPremium_saleTitleFirst, 49);
        sViewsWithIds.put(R.id.activityPremium_saleDataFirst, 50);
        sViewsWithIds.put(R.id.activityPremium_btnTrial, 51);
        sViewsWithIds.put(R.id.activityPremium_desTrial, 52);
    }
    /**
     * Holds the slot 0 root, which is not among the views passed to the superclass constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * mapBindings walks the root's hierarchy and fills a 53-slot array using the id table. The
     * count must be one more than the highest slot in the table, which is 52.
     */
    public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is bindings[32], the view whose id maps to 32 in the table,
        // activityPremium_bottomAction. Each cast throws ClassCastException if the view found for
        // that id has another type. The 0 says there are no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view itself, filled by mapBindings.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that identified this layout during mapping; setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit once super returned. invalidateAll
        // narrows the flags to the single bit and schedules a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables whose changes need their
                // own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id reports success and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables whose changes could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so resetting the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
