/*
 * Concrete binding for the confirm-delete dialog that writes the title, the message and the two
 * action titles into their TextViews. Each setter stores a value, sets one dirty bit, notifies its
 * property id and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose bits, or the all-views bit, are set. The bits are 0x1 confirm
 * action, 0x2 message, 0x4 title, 0x8 cancel action, and 0x10 set by invalidateAll.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.util.CommonActionWithValue;
import com.exfile.explorer.filemanager.fileexplorer.R;

public class DialogConfirmDeleteBindingImpl extends DialogConfirmDeleteBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the checkbox is listed by id, at slot 5. The views in slots 1 to 4 are not listed
        // here; mapBindings locates them by their binding tags, with the root at 0, for six slots
        // in all.
        sViewsWithIds.put(R.id.dialogConfirmDelete_cbDelete, 5);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogConfirmDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogConfirmDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are titleText 1, messageText 2, confirmButton 3, cancelButton 4 and checkbox 5.
        // The super call lists them in field order instead.
        super(bindingComponent, root, 0, ((android.widget.TextView) bindings[3]), ((android.widget.CheckBox) bindings[5]), ((android.widget.TextView) bindings[4]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[1]));
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass fills all four TextViews, even while every variable is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any bits the setters set before this call are dropped. That
            // loses nothing, because 0x10 is part of every view's mask.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These variable ids match the ones passed to notifyPropertyChanged in the setters: 3
        // confirm, 8 message, 13 title, 5 cancel. Any other id returns false.
        if (3 == variableId) {
            setConfirmAction((com.welnoren.file.explorer.manager.base.util.CommonActionWithValue) variable);
        } else if (8 == variableId) {
            setMessage((java.lang.String) variable);
        } else if (13 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (5 == variableId) {
            setCancelAction((com.welnoren.file.explorer.manager.base.util.CommonActionWithValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setConfirmAction(@Nullable CommonActionWithValue confirmAction) {
        this.mConfirmAction = confirmAction;
        synchronized (this) {
            // Bit 0x1 belongs to the confirm action, and executeBindings tests it with the mask
            // 0x11.
            dirtyFlags |= 0x1L;
        }
        // Listeners are notified first, then requestRebind schedules the pass that applies the new
        // flag.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCancelAction(@Nullable CommonActionWithValue cancelAction) {
        this.mCancelAction = cancelAction;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter running during the pass
        // therefore sets fresh bits that lead to another pass, instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read after the lock is released. A value changed at this point is
        // still written later, because its setter also set a new bit.
        CommonActionWithValue confirmAction = mConfirmAction;
        String message = mMessage;
        String title = mTitle;
        CommonActionWithValue cancelAction = mCancelAction;

        String confirmButtonJavaLangStringConfirmActionTitle = null;
        String cancelButtonJavaLangStringCancelActionTitle = null;

        // Mask 0x11 matches the confirm bit or the all bit. For example, after setTitle alone the
        // flags are 0x4: masks 0x11, 0x18 and 0x12 give 0 but 0x14 gives 0x4, so only titleText is
        // written.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null action leaves the computed title null, so the button text is set to null
            // rather than kept.
            if (confirmAction != null) {
                confirmButtonJavaLangStringConfirmActionTitle = confirmAction.getTitle();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (cancelAction != null) {
                cancelButtonJavaLangStringCancelActionTitle = cancelAction.getTitle();
            }
        }

        // Both titles are computed before any view is written, and the same masks choose which
        // views to update.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonJavaLangStringConfirmActionTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, cancelButtonJavaLangStringCancelActionTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

}
