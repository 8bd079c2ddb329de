/*
 * Collects a folder name in a dialog built on the rename-file layout. Companion.create stores the
 * initial name and the cancel and confirm callbacks before the dialog is shown; initView then
 * retitles the layout, prefills and selects the name, disables the confirm button and attaches a
 * NameTextWatcher that enables it only for a changed, valid name. Confirm passes the trimmed text
 * to onConfirm and cancel calls onCancel, both then dismissing the dialog, and onDismiss hides the
 * soft keyboard. A view cache keyed by id is emptied when the view is destroyed.
 */
package app.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogRenameFileBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CreateFolderDialog extends BaseDialog<DialogRenameFileBinding> {
    /**
     * Prefilled into the name field and used as the watcher's baseline; null counts as an empty
     * string.
     */
    public String initialName;
    public Function0<Unit> onCancel;
    public Function1<? super String, Unit> onConfirm;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public static final CreateFolderDialog.Companion Companion = new CreateFolderDialog.Companion((DefaultConstructorMarker) null);

    @Override
    public void initView() {
        // The same null-made-empty name both prefills the field and goes to the watcher, so
        // leaving it untouched keeps confirm disabled.
        String name = this.initialName;
        if (name == null) {
            name = "";
        }

        DialogRenameFileBinding binding = getMBinding();
        // Each view is reached through a fresh getMBinding call and null-checked, so a missing
        // binding or view only skips that step.
        ViewGroup container = binding != null ? binding.container : null;
        if (container != null) {
            // A tap on the container background hides the keyboard.
            container.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    hideKeyboard();
                }
            });
        }

        binding = getMBinding();
        TextView title = binding != null ? binding.title : null;
        if (title != null) {
            // The shared layout's rename texts are replaced with folder-creation texts.
            title.setText(getStringRes(R.string.txt_create_folder));
        }

        binding = getMBinding();
        TextView renameButton = binding != null ? binding.renameButton : null;
        if (renameButton != null) {
            renameButton.setText(getStringRes(R.string.create));
        }

        binding = getMBinding();
        TextInputLayout editLayout = binding != null ? binding.editLayout : null;
        if (editLayout != null) {
            EditText editText = editLayout.getEditText();
            if (editText != null) {
                editText.setText(name);
            }
        }

        // The confirm button stays disabled until the name differs from the initial one
        binding = getMBinding();
        renameButton = binding != null ? binding.renameButton : null;
        if (renameButton != null) {
            renameButton.setEnabled(false);
        }

        binding = getMBinding();
        editLayout = binding != null ? binding.editLayout : null;
        if (editLayout != null) {
            EditText editText = editLayout.getEditText();
            if (editText != null) {
                // Selecting the prefilled text lets the first keystroke replace all of it.
                editText.selectAll();
            }
        }

        binding = getMBinding();
        editLayout = binding != null ? binding.editLayout : null;
        if (editLayout != null) {
            EditText editText = editLayout.getEditText();
            if (editText != null) {
                // The watcher is attached after setText, so prefilling the name does not run
                // validation; only later edits do.
                editText.addTextChangedListener(new NameTextWatcher(name, this));
            }
        }

        binding = getMBinding();
        TextView cancelButton = binding != null ? binding.cancelButton : null;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Cancel notifies onCancel, if set, and dismisses the dialog.
                    Function0<Unit> cancel = CreateFolderDialog.this.onCancel;
                    if (cancel != null) {
                        cancel.invoke();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        binding = getMBinding();
        renameButton = binding != null ? binding.renameButton : null;
        if (renameButton != null) {
            renameButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // The name is read from the field at click time and falls back to an empty
                    // string if any view in the chain is missing.
                    Function1 confirm = CreateFolderDialog.access$getOnConfirm$p(CreateFolderDialog.this);
                    if (confirm != null) {
                        DialogRenameFileBinding dialogBinding = CreateFolderDialog.this.getMBinding();
                        String text = "";
                        if (dialogBinding != null) {
                            TextInputLayout layout = dialogBinding.editLayout;
                            if (layout != null) {
                                EditText editText = layout.getEditText();
                                if (editText != null) {
                                    Editable editable = editText.getText();
                                    if (editable != null) {
                                        text = editable.toString();
                                    }
                                }
                            }
                        }
                        // Surrounding whitespace is trimmed, so "  Photos " reaches onConfirm as
                        // "Photos", although the watcher validated the untrimmed text.
                        confirm.invoke(StringsKt.trim(text).toString());
                    }
                    // Dismisses whether or not onConfirm is set.
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    public final void hideKeyboard() {
        DialogRenameFileBinding binding = getMBinding();
        InputMethodManager inputMethodManager = null;
        Object systemService;
        TextInputLayout editLayout;
        EditText editText = null;
        Context context;
        // Every link from binding to context must be present; otherwise no service is looked up
        // and the method does nothing.
        if (binding != null && (editLayout = binding.editLayout) != null && (editText = editLayout.getEditText()) != null
                && (context = editText.getContext()) != null) {
            // "input_method" is the input method service name; the result is cast only after the
            // instanceof check below.
            systemService = context.getSystemService("input_method");
        } else {
            systemService = null;
        }
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        // Hides the soft keyboard for the name field's window while the input method is active
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public DialogRenameFileBinding initBinding() {
        DialogRenameFileBinding binding = DialogRenameFileBinding.inflate(LayoutInflater.from(getContext()));
        return binding;
    }

    /**
     * Returns false when any character is one of | ? * < " : > /. Empty text returns true.
     */
    public final boolean isValidName(String text) {
        // Example: "a:b" gives false and "New folder" gives true. The pattern is built on each
        // call, which happens on every text change through NameTextWatcher.
        return !(new Regex("[|\\?*<\\\":>\\/]+")).containsMatchIn(text);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The keyboard is hidden before the base class handles the dismissal, so it does not stay
        // open after cancel or confirm.
        this.hideKeyboard();
        super.onDismiss(dialog);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A miss is looked up in the root view and cached only when found; with no root view or no
        // view of that id the result is null and nothing is stored.
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed drops references to its old views, so a later view
        // never gets stale entries.
        this._$_clearFindViewByIdCache();
    }

    /**
     * Static accessors through which the click listener and Companion.create read and write the
     * dialog's fields.
     */
    public static final void access$hideKeyboard(CreateFolderDialog $this) {
        $this.hideKeyboard();
    }

    public static final Function1 access$getOnConfirm$p(CreateFolderDialog $this) {
        return $this.onConfirm;
    }

    public static final void access$setOnCancel$p(CreateFolderDialog $this, Function0 onCancel) {
        $this.onCancel = onCancel;
    }

    public static final void access$setOnConfirm$p(CreateFolderDialog $this, Function1 onConfirm) {
        $this.onConfirm = onConfirm;
    }

    public static final void access$setInitialName$p(CreateFolderDialog $this, String initialName) {
        $this.initialName = initialName;
    }

    /** The companion's create as a static member, the form Kotlin callers reach. */
    public static CreateFolderDialog create(String title, Function0<Unit> onCancel, Function1<? super String, Unit> onConfirm) {
        return Companion.create(title, onCancel, onConfirm);
    }

    public static final class Companion {
        /**
         * The argument named title becomes initialName, the prefilled folder name, not the dialog
         * title, which initView always sets from R.string.txt_create_folder. Each call returns a
         * new dialog that is not yet shown.
         */
        public final CreateFolderDialog create(String title, Function0<Unit> onCancel, Function1<? super String, Unit> onConfirm) {
            CreateFolderDialog instance = new CreateFolderDialog();
            CreateFolderDialog.access$setInitialName$p(instance, title);
            CreateFolderDialog.access$setOnCancel$p(instance, onCancel);
            CreateFolderDialog.access$setOnConfirm$p(instance, onConfirm);
            return instance;
        }

        public Companion() {
        }

        /**
         * Marker overload used by the static Companion field; it just delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
