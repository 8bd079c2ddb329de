/*
 * Asks for a zip archive name in a dialog and hands the result to a callback. Factory.create
 * stores the title and both callbacks through the static setters. initView fills texts from string
 * resources, empties the name field, disables the create button and adds a watcher that re-enables
 * it only for a non-blank name that isValidName accepts. Create trims the name, appends the
 * txt_dot_zip string and calls onConfirm; cancel calls onCancel; both then dismiss. onStart
 * disables back-press and outside-touch cancelling, and the keyboard is hidden on container taps
 * and on dismissal.
 */
package app.misc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogCreateZipBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CreateZipDialog extends BaseDialog<DialogCreateZipBinding> {

    /**
     * Shared Factory instance used to build dialogs with their title and callbacks already set.
     */
    public static final Factory factory = new Factory(null);

    public String title;

    /**
     * Run by the cancel button before dismissal; when null, cancel only dismisses.
     */
    public Function0<Unit> onCancel;

    /**
     * Receives the final name from the create button, e.g. input "  photos " arrives as "photos"
     * followed by the txt_dot_zip string; when null, create only dismisses.
     */
    public Function1<? super String, Unit> onConfirm;

    /**
     * Maps view ids to views found under getView(); filled lazily by _$_findCachedViewById and
     * emptied in onDestroyView so views of a destroyed hierarchy are not handed out.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static accessors let the Factory and the anonymous listeners reach the fields; the create
     * button reads onConfirm through this at click time, so it sees the value current then.
     */
    public static final Function1 getOnConfirm(CreateZipDialog dialog) {
        return dialog.onConfirm;
    }

    public static final void accessHideSoftInput(CreateZipDialog dialog) {
        dialog.hideSoftInput();
    }

    public static final void setOnCancel(CreateZipDialog dialog, Function0 onCancel) {
        dialog.onCancel = onCancel;
    }

    public static final void setOnConfirm(CreateZipDialog dialog, Function1 onConfirm) {
        dialog.onConfirm = onConfirm;
    }

    public static final void setTitle(CreateZipDialog dialog, String title) {
        dialog.title = title;
    }

    public static final boolean accessIsValidName(CreateZipDialog dialog, String fileName) {
        return dialog.isValidName(fileName);
    }

    /**
     * hideSoftInputFromWindow hides the keyboard for the name field's window.
     * isActive() is checked first so the call is skipped when there is no input connection.
     */
    public final void hideSoftInput() {
        InputMethodManager manager = null;
        Object systemService;
        TextInputLayout tilName;
        EditText editText = null;
        Context context;
        DialogCreateZipBinding mBinding = getMBinding();
        // Any missing link in this chain leaves systemService null, and the method then does
        // nothing; "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        if (mBinding != null && (tilName = mBinding.tilName) != null && (editText = tilName.getEditText()) != null
                && (context = editText.getContext()) != null) {
            systemService = context.getSystemService("input_method");
        } else {
            systemService = null;
        }
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        }
        if (manager != null && manager.isActive()) {
            // manager can only be non-null when the whole chain above succeeded, so editText is
            // non-null here.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void initView() {
        ViewGroup viewGroup;
        DialogCreateZipBinding mBinding = getMBinding();
        // Tapping the area around the field hides the keyboard.
        if (mBinding != null && (viewGroup = mBinding.layoutContainer) != null) {
            viewGroup.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    hideSoftInput();
                }
            });
        }
        DialogCreateZipBinding mBinding2 = getMBinding();
        TextView it = mBinding2 != null ? mBinding2.tvTitle : null;
        if (it != null) {
            it.setText(getStringRes(R.string.enterzipname));
        }
        DialogCreateZipBinding mBinding3 = getMBinding();
        TextView it2 = mBinding3 != null ? mBinding3.btnRename : null;
        if (it2 != null) {
            it2.setText(getStringRes(R.string.create));
        }
        TextInputLayout tilName;
        EditText editText;
        DialogCreateZipBinding mBinding4 = getMBinding();
        if (mBinding4 != null && (tilName = mBinding4.tilName) != null && (editText = tilName.getEditText()) != null) {
            // The field is reset before the watcher is added below, so this reset does not trigger
            // it.
            editText.setText("");
        }
        DialogCreateZipBinding mBinding5 = getMBinding();
        TextView it3 = mBinding5 != null ? mBinding5.btnRename : null;
        if (it3 != null) {
            // Disabled to match the empty field; the watcher takes over enabling from the first
            // edit on.
            it3.setEnabled(false);
        }
        TextInputLayout tilName2;
        EditText editText2;
        DialogCreateZipBinding mBinding6 = getMBinding();
        if (mBinding6 != null && (tilName2 = mBinding6.tilName) != null && (editText2 = tilName2.getEditText()) != null) {
            editText2.selectAll();
        }
        TextInputLayout tilName3;
        EditText editText3;
        DialogCreateZipBinding mBinding7 = getMBinding();
        if (mBinding7 != null && (tilName3 = mBinding7.tilName) != null && (editText3 = tilName3.getEditText()) != null) {
            editText3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    EditText editText;
                    TextInputLayout textInputLayout;
                    String str = null;
                    String text = s != null ? s.toString() : null;
                    // Blankness is judged on the trimmed text: null, empty or whitespace-only
                    // input disables the button and clears any error instead of showing one.
                    String string = text != null ? StringsKt.trim(text).toString() : null;
                    if (string == null || StringsKt.isBlank(string)) {
                        DialogCreateZipBinding mBinding2 = CreateZipDialog.this.getMBinding();
                        if (mBinding2 != null && (textInputLayout = mBinding2.tilName) != null) {
                            editText = textInputLayout.getEditText();
                        } else {
                            editText = null;
                        }
                        if (editText != null) {
                            editText.setError(null);
                        }
                        DialogCreateZipBinding mBinding3 = CreateZipDialog.this.getMBinding();
                        TextView textView2 = mBinding3 != null ? mBinding3.btnRename : null;
                        if (textView2 != null) {
                            textView2.setEnabled(false);
                            return;
                        }
                        return;
                    }
                    // Non-blank input is validated untrimmed; trimming removes only whitespace and
                    // none of the rejected characters are whitespace, so the verdict would be the
                    // same either way.
                    DialogCreateZipBinding mBinding4 = CreateZipDialog.this.getMBinding();
                    if (mBinding4 != null && (textInputLayout = mBinding4.tilName) != null) {
                        editText = textInputLayout.getEditText();
                    } else {
                        editText = null;
                    }
                    if (editText != null) {
                        CreateZipDialog createZipDialog = CreateZipDialog.this;
                        String name = "";
                        if (s != null) {
                            String value = s.toString();
                            if (value != null) {
                                name = value;
                            }
                        }
                        // Example: "notes:v2" fails on ':' so the button is disabled and the
                        // invalid_name text shown; "notes v2" passes, enables the button and
                        // leaves str null.
                        if (createZipDialog.isValidName(name)) {
                            DialogCreateZipBinding mBinding5 = CreateZipDialog.this.getMBinding();
                            TextView textView3 = mBinding5 != null ? mBinding5.btnRename : null;
                            if (textView3 != null) {
                                textView3.setEnabled(true);
                            }
                        } else {
                            DialogCreateZipBinding mBinding6 = CreateZipDialog.this.getMBinding();
                            TextView textViewBtn = mBinding6 != null ? mBinding6.btnRename : null;
                            if (textViewBtn != null) {
                                textViewBtn.setEnabled(false);
                            }
                            str = CreateZipDialog.this.getStringRes(R.string.invalid_name);
                        }
                        // A null str clears the field's error; a non-null one displays it.
                        editText.setError(str);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        DialogCreateZipBinding mBinding8 = getMBinding();
        TextView textView2 = mBinding8 != null ? mBinding8.btnCancel : null;
        if (textView2 != null) {
            textView2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Calls onCancel, then dismisses.
                    Function0<Unit> cancel = CreateZipDialog.this.onCancel;
                    if (cancel != null) {
                        cancel.invoke();
                    }
                    // dismissAllowingStateLoss still dismisses after the fragment's state has been
                    // saved, where plain dismiss would throw.
                    dismissAllowingStateLoss();
                }
            });
        }
        DialogCreateZipBinding mBinding9 = getMBinding();
        TextView textView3 = mBinding9 != null ? mBinding9.btnRename : null;
        if (textView3 != null) {
            textView3.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    EditText editText;
                    TextInputLayout textInputLayout;
                    DialogCreateZipBinding mBinding = CreateZipDialog.this.getMBinding();
                    // Reads the field at click time; a missing binding or field yields null, which
                    // becomes an empty name below.
                    Editable text = (mBinding == null || (textInputLayout = mBinding.tilName) == null || (editText = textInputLayout.getEditText()) == null) ? null : editText.getText();
                    String obj = text != null ? text.toString() : null;
                    String string = CreateZipDialog.this.getStringRes(R.string.txt_dot_zip);
                    // " report " becomes "report" plus the txt_dot_zip string; a null text gives
                    // the suffix alone.
                    String str = StringsKt.trim(obj != null ? obj : "").toString() + string;
                    Function1<String, Unit> jm = CreateZipDialog.getOnConfirm(CreateZipDialog.this);
                    if (jm != null) {
                        // The callback runs before the dialog is dismissed.
                        jm.invoke(str);
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
        // The spinner lists a single entry, the same suffix that confirm appends.
        String[] arrayZip = {getStringRes(R.string.txt_dot_zip)};
        ArrayAdapter adapter = new ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, arrayZip);
        DialogCreateZipBinding mBinding10 = getMBinding();
        Spinner spinner = mBinding10 != null ? mBinding10.spinnerMenu : null;
        if (spinner != null) {
            spinner.setAdapter(adapter);
        }

    }

    @Override
    public DialogCreateZipBinding initBinding() {
        // Inflates the layout with no parent view; checkNotNullExpressionValue guarantees a
        // non-null binding.
        DialogCreateZipBinding inflate = DialogCreateZipBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }

    /**
     * A name is rejected when the pattern matches anywhere in it. The class covers | ? * < " : > and /;
     * + [ ] and the single quote are valid in file names.
     */
    public final boolean isValidName(String fileName) {
        // An empty name contains no match and returns true, so blank input is stopped by the
        // watcher's own blank check, not here.
        return !new Regex("[|\\?*<\\\":>\\/]+").containsMatchIn(fileName);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The keyboard is hidden before the base class completes dismissal.
        hideSoftInput();
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With cancelable and cancel-on-outside-touch off, back presses and outside taps leave the
        // dialog open; getDialog() may be null and is checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        // On a miss the view is searched under the current root; null results are not cached, so a
        // later call retries.
        if (view == null) {
            View view2 = getView();
            view = view2 != null ? view2.findViewById(i) : null;
            if (view != null) {
                map.put(Integer.valueOf(i), view);

            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView() so the cache never carries views of the old
        // hierarchy into a recreated view.
        _$_clearFindViewByIdCache();
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is not used.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CreateZipDialog create(String title, Function0<Unit> function0, Function1<? super String, Unit> function1) {
            // A null title makes checkNotNullParameter throw; both callbacks may be null.
            Intrinsics.checkNotNullParameter(title, "title");
            CreateZipDialog createZipDialog = new CreateZipDialog();
            setTitle(createZipDialog, title);
            setOnCancel(createZipDialog, function0);
            setOnConfirm(createZipDialog, function1);
            return createZipDialog;
        }
    }

}
