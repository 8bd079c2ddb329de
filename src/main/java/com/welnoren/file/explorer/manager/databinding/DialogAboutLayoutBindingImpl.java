/*
 * Binds the about dialog's layout to view fields and holds its file name, file path and three
 * actions. The constructor maps the inflated tree into a 23-slot array, hands the views to the
 * superclass in its own parameter order, tags the root and schedules a first rebind. setVariable
 * routes variable ids to the setters, which store values in superclass fields. executeBindings
 * only resets dirtyFlags and writes nothing to the views. dirtyFlags is read and written under the
 * instance lock.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogAboutLayoutBindingImpl extends DialogAboutLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array, from 1 to 22. Slot 0 is
     * kept for the root, which is why the array passed to mapBindings has 23 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogAbout_tvTitle, 1);
        sViewsWithIds.put(R.id.dialogAbout_containerFile, 2);
        sViewsWithIds.put(R.id.dialogAbout_tvFile, 3);
        sViewsWithIds.put(R.id.dialogAbout_tvDetailFile, 4);
        sViewsWithIds.put(R.id.dialogAbout_containerSize, 5);
        sViewsWithIds.put(R.id.dialogAbout_tvSize, 6);
        sViewsWithIds.put(R.id.dialogAbout_tvDetailSize, 7);
        sViewsWithIds.put(R.id.dialogAbout_containerDate, 8);
        sViewsWithIds.put(R.id.dialogAbout_tvDate, 9);
        sViewsWithIds.put(R.id.dialogAbout_tvDetailDate, 10);
        sViewsWithIds.put(R.id.dialogAbout_containerPath, 11);
        sViewsWithIds.put(R.id.dialogAbout_tvPath, 12);
        sViewsWithIds.put(R.id.dialogAbout_tvDetailPath, 13);
        sViewsWithIds.put(R.id.dialogAbout_btnCopyPath, 14);
        sViewsWithIds.put(R.id.dialogAbout_btnOpenFolder, 15);
        sViewsWithIds.put(R.id.dialogAbout_containerPermission, 16);
        sViewsWithIds.put(R.id.dialogAbout_tvPermission, 17);
        sViewsWithIds.put(R.id.dialogAbout_tvDetailPermission, 18);
        sViewsWithIds.put(R.id.dialogAbout_containerHide, 19);
        sViewsWithIds.put(R.id.dialogAbout_tvHide, 20);
        sViewsWithIds.put(R.id.dialogAbout_tvDetailHide, 21);
        sViewsWithIds.put(R.id.dialogAbout_ok, 22);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x20 before any
     * binding pass.
     */
    public long dirtyFlags = -1L;

    public DialogAboutLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view listed in sViewsWithIds into
        // its slot. Slots for views it does not find stay null, and the casts in the next
        // constructor pass null through.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public DialogAboutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order, not in slot order. The first view argument
        // is slot 14, the copy-path button, and the last is slot 1, the title. Changing
        // sViewsWithIds without updating these indexes hands the wrong view to a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0, ((android.widget.TextView) bindings[14]), ((android.widget.TextView) bindings[15]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[8]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[19]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[11]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[16]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]), ((android.widget.TextView) bindings[22]), ((android.widget.TextView) bindings[9]), ((com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView) bindings[10]), ((com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView) bindings[4]), ((com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView) bindings[21]), ((android.widget.TextView) bindings[13]), ((com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView) bindings[18]), ((com.welnoren.file.explorer.manager.base.widget.CustomEllipsizeTextView) bindings[7]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[20]), ((android.widget.TextView) bindings[12]), ((android.widget.TextView) bindings[17]), ((android.widget.TextView) bindings[6]), ((android.widget.TextView) bindings[1]));
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on root, so the binding can
        // be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first pass is scheduled. hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped. Apart from the initial -1,
            // 0x20 is the only nonzero value this class ever stores.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is pending. The check uses the same lock that
            // executeBindings clears the flags under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id: 4 open folder, 2 copy path, 7 file name, 12 file path, 1 OK.
        // A value of the wrong type throws ClassCastException from the cast, while null passes
        // through.
        if (4 == variableId) {
            setOpenFolderAction((com.welnoren.file.explorer.manager.base.util.CommonAction) variable);
        } else if (2 == variableId) {
            setCopyPathAction((com.welnoren.file.explorer.manager.base.util.CommonAction) variable);
        } else if (7 == variableId) {
            setFileName((java.lang.String) variable);
        } else if (12 == variableId) {
            setFilePath((java.lang.String) variable);
        } else if (1 == variableId) {
            setOkAction((com.welnoren.file.explorer.manager.base.util.CommonAction) variable);
        } else {
            // Ids outside the five above are reported as not handled, so callers can tell the
            // variable is not part of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so no
        // change is ever handled here.
        return false;
    }

    public void setOpenFolderAction(@Nullable CommonAction openFolderAction) {
        // Each of these setters only writes a superclass field. None sets a dirty bit or requests
        // a rebind, so these calls do not refresh any view.
        this.secondaryAction = openFolderAction;
    }

    public void setCopyPathAction(@Nullable CommonAction copyPathAction) {
        super.primaryAction = copyPathAction;
    }

    public void setFileName(@Nullable String fileName) {
        this.secondaryText = fileName;
    }

    public void setFilePath(@Nullable String filePath) {
        this.primaryText = filePath;
    }

    public void setOkAction(@Nullable CommonAction okAction) {
        this.tertiaryAction = okAction;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending flags without writing any view, so hasPendingBindings turns false
            // after one pass.
            this.dirtyFlags = 0L;
        }
    }

}
