/*
 * A confirmation dialog for deleting, with a confirm button, a cancel button that carries the
 * delete action, and a checkbox. Callers build it through FACTORY.create, which sets the title,
 * message and both actions. initView reads those fields, so they must be set before the view is
 * created. Buttons whose action is null are hidden. A click runs the button's action and then
 * dismisses the dialog, and the delete action receives "1" or "0" from the checkbox.
 */
package app.misc;

import android.view.LayoutInflater;
import android.view.View;

import com.welnoren.file.explorer.manager.base.util.CommonActionWithValue;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogConfirmDeleteBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class ConfirmDeleteDialog extends BaseDialog<DialogConfirmDeleteBinding> {

    public static final Factory FACTORY = new Factory();

    // region Fields


    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    /**
     * confirmAction drives confirmButton and deleteAction drives cancelButton. A null value hides
     * that button in initView.
     */
    public CommonActionWithValue confirmAction;
    public CommonActionWithValue deleteAction;

    public String title = "";
    public String message = "";
    /**
     * Mirrors the checkbox state. It is passed to deleteAction as "1" or "0".
     */
    public boolean checked;

    // endregion 

    // region Overridden Methods


    @Override
    public void initView() {
        if (confirmAction == null && getMBinding() != null && getMBinding().confirmButton != null) {
            getMBinding().confirmButton.setVisibility(View.GONE);
        }
        if (deleteAction == null && getMBinding() != null && getMBinding().cancelButton != null) {
            getMBinding().cancelButton.setVisibility(View.GONE);
        }
        if (getMBinding() != null) {
            getMBinding().setTitle(title);
        }
        if (getMBinding() != null) {
            getMBinding().setMessage(message);
        }
        if (getMBinding() != null) {
            // The binding gets a new action carrying only the title, whose body just dismisses the
            // dialog. The caller's confirmAction runs only from the click listener set below.
            getMBinding().setConfirmAction(new CommonActionWithValue(
                    confirmAction != null ? confirmAction.getTitle() : null,
                    action -> {
                        dismissAllowingStateLoss();
                        return Unit.INSTANCE;
                    }));
        }
        if (getMBinding() != null) {
            getMBinding().setCancelAction(new CommonActionWithValue(
                    deleteAction != null ? deleteAction.getTitle() : null,
                    action -> {
                        dismissAllowingStateLoss();
                        return Unit.INSTANCE;
                    }));
        }

        if (getMBinding() != null && getMBinding().deleteCheckBox != null) {
            getMBinding().deleteCheckBox.setOnCheckedChangeListener((compoundButton, b) -> checked = b);
        }

        if (getMBinding() != null && getMBinding().confirmButton != null) {
            // Invokes the action with an empty string and dismisses the dialog even when no action
            // is set.
            getMBinding().confirmButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (confirmAction != null && confirmAction.getAction() != null) {
                        confirmAction.getAction().invoke("");
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        if (getMBinding() != null && getMBinding().cancelButton != null) {
            getMBinding().cancelButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (deleteAction != null && deleteAction.getAction() != null) {
                        // With the box ticked, deleteAction receives "1". Unticked or never
                        // touched, it receives "0", since checked starts false.
                        deleteAction.getAction().invoke(checked ? "1" : "0");
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public DialogConfirmDeleteBinding initBinding() {
        return DialogConfirmDeleteBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        cachedViews.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Checks the cache first. On a miss it searches the fragment's root view and caches only
        // non-null results. It returns null while there is no root view.
        View view = cachedViews.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache once the view is destroyed, so views from the old hierarchy are not
        // returned for a new one.
        _$_clearFindViewByIdCache();
    }


    // endregion 


    public final static class Factory {

        // region Utils

        public ConfirmDeleteDialog create(String title, String message, CommonActionWithValue confirmAction, CommonActionWithValue deleteAction) {
            ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
            dialog.confirmAction = confirmAction;
            dialog.deleteAction = deleteAction;
            dialog.title = title;
            dialog.message = message;
            return dialog;
        }


        // endregion 
    }
}
