/*
 * Concrete binding for the main activity layout; it locates every view in one pass and has no
 * expressions to push into them. The static sViewsWithIds table maps view ids to slots in the
 * array that mapBindings fills. The constructor casts those slots into the parent's fields, binds
 * the included menu, clears the tags that were read and schedules a first rebind. After that the
 * only state is mDirtyFlags, set by invalidateAll and cleared by executeBindings under this
 * object's lock.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.exfile.explorer.filemanager.fileexplorer.R;

public class MainLayoutActivityBindingImpl extends MainLayoutActivityBinding {

    /**
     * No layouts are registered as includes, so the menu is found by its id like any other view
     * and is bound separately in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slots 0 and 1 are filled from view tags rather than ids: the
        // root DrawerLayout and the NavigationView. Each slot index must match the cast applied to
        // it in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actMain_menu, 2);
        sViewsWithIds.put(R.id.mainFrameLayoutContainer, 3);
        sViewsWithIds.put(R.id.selectPasteView_containerView, 4);
        sViewsWithIds.put(R.id.selectPasteView_pasteContainer, 5);
        sViewsWithIds.put(R.id.selectPasteView_pasteIcon, 6);
        sViewsWithIds.put(R.id.selectPasteView_pasteTitle, 7);
        sViewsWithIds.put(R.id.selectPasteView_createContainer, 8);
        sViewsWithIds.put(R.id.selectPasteView_createIcon, 9);
        sViewsWithIds.put(R.id.selectPasteView_createTitle, 10);
        sViewsWithIds.put(R.id.selectPasteView_cancelContainer, 11);
        sViewsWithIds.put(R.id.selectPasteView_cancelIcon, 12);
        sViewsWithIds.put(R.id.selectPasteView_cancelTitle, 13);
        sViewsWithIds.put(R.id.main_loadingContainer, 14);
        sViewsWithIds.put(R.id.circularProgressIndicator, 15);
        sViewsWithIds.put(R.id.homeLoading_openAds, 16);
        sViewsWithIds.put(R.id.homeLoadingProgress_container, 17);
        sViewsWithIds.put(R.id.homeLoadingProgress_title, 18);
        sViewsWithIds.put(R.id.homeLoadingProgress_des, 19);
        sViewsWithIds.put(R.id.homeLoadingProgress_progressBar, 20);
        sViewsWithIds.put(R.id.homeLoadingProgress_tvProgress, 21);
    }
    /**
     * The NavigationView from slot 1; the abstract class has no field for it, so it is held here.
     */
    @NonNull
    public final com.google.android.material.navigation.NavigationView mboundView1;

    public MainLayoutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, covering indices 0 through 21, which is one past the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MainLayoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the root of the included menu; it is wrapped with LayoutSlideMenuBinding.bind,
        // which throws if any of the menu's twelve views is missing.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.welnoren.file.explorer.manager.databinding.LayoutSlideMenuBinding.bind((View) bindings[2]) : null
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing these tags removes the markers that mapBindings read; setRootTag then tags the
        // root with this binding so the binding can be found again from the view.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.navigation.NavigationView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field assigned. The mDirtyFlags initializer
        // has already run by now, because field initializers execute right after the super call
        // returns, so this call replaces the all-ones value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; requestRebind, called outside the
                // lock, then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or the last invalidateAll until
            // executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, executing the bindings only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
