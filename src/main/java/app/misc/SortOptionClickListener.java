/*
 * Runs when OK is tapped in SortDialog. It reads the checked radio button, maps it to a SortByType
 * and stores it in the holder shared with the dialog. If a selection callback is set, it gets that
 * value. The dialog is then dismissed either way.
 */
package app.misc;

import android.view.View;

import com.welnoren.file.explorer.manager.base.model.SortByType;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.databinding.DialogSelectSortBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class SortOptionClickListener extends OnSingleClickListener {
    public final DialogSelectSortBinding binding;
    public final Ref.ObjectRef<SortByType> holder;
    public final SortDialog dialog;

    public SortOptionClickListener(DialogSelectSortBinding binding, Ref.ObjectRef<SortByType> holder, SortDialog dialog) {
        this.binding = binding;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onSingleClick(View v) {
        // If nothing is checked, this id matches none of the three buttons, so holder.element
        // keeps the type the dialog loaded from preferences.
        int id = binding.radioGroup.getCheckedRadioButtonId();

        if (id == binding.cbName.getId()) {
            holder.element = SortByType.SORT_BY_NAME;
        } else if (id == binding.cbDate.getId()) {
            holder.element = SortByType.SORT_BY_DATE;
        } else if (id == binding.cbSize.getId()) {
            holder.element = SortByType.SORT_BY_SIZE;
        }

        Function1 listener = SortDialog.getOnSortSelected(dialog);
        if (listener != null) {
            listener.invoke(holder.element);
        }

        dialog.dismissAllowingStateLoss();
    }
}
