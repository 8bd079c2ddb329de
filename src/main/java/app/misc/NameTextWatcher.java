/*
 * Validates the name field of a CreateFolderDialog on each edit. onTextChanged compares the
 * trimmed text with the trimmed initial name: equal text clears the field's error and disables the
 * confirm button, while different text is checked with the dialog's isValidName, enabling confirm
 * when valid and otherwise disabling it and showing the invalid name message.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.welnoren.file.explorer.manager.databinding.DialogRenameFileBinding;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.textfield.TextInputLayout;

public final class NameTextWatcher implements TextWatcher {
    public final String initialName;
    public final CreateFolderDialog dialog;

    public NameTextWatcher(String initialName, CreateFolderDialog dialog) {
        this.initialName = initialName;
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // initialName is expected non-null; the dialog passes its name with null already replaced
        // by an empty string.
        String trimmedName = StringsKt.trim((CharSequence) initialName).toString();
        String error = null;
        TextView renameButton = null;
        String text = null;
        if (s != null) {
            // A null s leaves text null, which never equals the trimmed name, so it is treated as
            // changed and validated as an empty string.
            text = StringsKt.trim((CharSequence) s.toString()).toString();
        }

        // Example with initial "Docs": typing " Docs " trims to "Docs" and counts as unchanged,
        // while "Docs2" goes on to validation.
        if (Intrinsics.areEqual(trimmedName, text)) {
            // Unchanged name: clear the error and keep the confirm button disabled
            DialogRenameFileBinding binding = dialog.getMBinding();
            TextInputLayout editLayout = binding != null ? binding.editLayout : null;
            EditText editText = editLayout != null ? editLayout.getEditText() : null;
            if (editText != null) {
                editText.setError(null);
            }

            binding = dialog.getMBinding();
            if (binding != null) {
                renameButton = binding.renameButton;
            }
            if (renameButton != null) {
                renameButton.setEnabled(false);
            }
        } else {
            DialogRenameFileBinding binding = dialog.getMBinding();
            TextInputLayout editLayout = binding != null ? binding.editLayout : null;
            EditText editText = editLayout != null ? editLayout.getEditText() : null;
            // If the field is missing, the button keeps whatever state it had.
            if (editText != null) {
                String value = "";
                if (s != null) {
                    value = s.toString();
                }

                // The untrimmed text is validated, so a forbidden character anywhere, as in "a/b",
                // disables confirm and sets the error.
                if (dialog.isValidName(value)) {
                    binding = dialog.getMBinding();
                    TextView enabledButton = binding != null ? binding.renameButton : null;
                    if (enabledButton != null) {
                        enabledButton.setEnabled(true);
                    }
                } else {
                    binding = dialog.getMBinding();
                    if (binding != null) {
                        renameButton = binding.renameButton;
                    }
                    if (renameButton != null) {
                        renameButton.setEnabled(false);
                    }
                    error = dialog.getStringRes(R.string.invalid_name);
                }

                // error is still null on the valid path, so this also clears an earlier error.
                editText.setError(error);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
