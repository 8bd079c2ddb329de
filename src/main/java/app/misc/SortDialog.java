/*
 * Shows a dialog with name, date and size radio options for a sort order stored under a
 * caller-given preferences key. Factory.newInstance builds it with that key and the dismiss and
 * selection callbacks. initView reads the stored ordinal, turns it into a SortByType and checks
 * the matching radio button. It then wires Cancel to dismiss and OK to a SortOptionClickListener.
 * That listener shares a mutable holder seeded with the loaded type, reports the final choice
 * through onSortSelected and dismisses. The dialog itself only reads the preference and never
 * writes it.
 */
package app.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welnoren.file.explorer.manager.base.model.SortByType;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogSelectSortBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SortDialog extends BaseDialog<DialogSelectSortBinding> {

    /**
     * Static accessors take the dialog as a parameter so the factory and the OK listener can reach
     * its fields.
     */
    public static final Factory factory = new Factory(null);
    public Function0<Unit> onDismiss;
    public Function1<? super SortByType, Unit> onSortSelected;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Used when the dialog is built without the factory; newInstance replaces it with the caller's
     * key.
     */
    public String prefKeySortType = "PRE_KEY_SORT_TYPE";

    public static final Function1 getOnSortSelected(SortDialog dialog) {
        return dialog.onSortSelected;
    }

    public static final void setOnDismiss(SortDialog dialog, Function0 onDismiss) {
        dialog.onDismiss = onDismiss;
    }

    public static final void setOnSortSelected(SortDialog dialog, Function1 onSortSelected) {
        dialog.onSortSelected = onSortSelected;
    }

    public static final void setPrefKeySortType(SortDialog dialog, String prefKeySortType) {
        dialog.prefKeySortType = prefKeySortType;
    }

    @Override
    public DialogSelectSortBinding initBinding() {
        DialogSelectSortBinding binding = DialogSelectSortBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return binding;
    }

    @Override
    public void initView() {
        // The stored value is a SortByType ordinal; anything unknown falls back to sorting by name
        int sortType = CommonSharedPreferences.Companion.getInstance().getInt(prefKeySortType, 0);
        SortByType sortByType = SortByType.SORT_BY_NAME;
        SortByType sortByType2 = SortByType.SORT_BY_DATE;
        // Each enum value is tried against the stored int in turn. For example, a stored value
        // equal to SORT_BY_SIZE.ordinal() fails the date test, matches the size test and resolves
        // to SORT_BY_SIZE.
        if (sortType != sortByType2.ordinal()) {
            sortByType2 = SortByType.SORT_BY_SIZE;
            if (sortType != sortByType2.ordinal()) {
                sortByType2 = SortByType.SORT_BY_TYPE;
                if (sortType != sortByType2.ordinal()) {
                    sortByType2 = SortByType.SORT_BY_OTHER;
                    if (sortType == sortByType2.ordinal()) {
                        sortByType = sortByType2;
                    }
                } else {
                    sortByType = sortByType2;
                }
            } else {
                sortByType = sortByType2;
            }
        } else {
            sortByType = sortByType2;
        }
        DialogSelectSortBinding binding = getMBinding();
        if (binding == null) {
            // With no binding yet, the radio group is not set and neither button gets a listener.
            return;
        }
        switch (sortByType) {
            case SORT_BY_NAME:
                binding.radioGroup.check(binding.cbName.getId());
                break;
            case SORT_BY_DATE:
                binding.radioGroup.check(binding.cbDate.getId());
                break;
            case SORT_BY_SIZE:
                binding.radioGroup.check(binding.cbSize.getId());
                break;
            // SORT_BY_TYPE and SORT_BY_OTHER have no radio button, so the Name option is checked
            // while sortByType keeps the resolved value.
            default:
                binding.radioGroup.check(binding.cbName.getId());
                break;
        }
        DialogSelectSortBinding binding2 = getMBinding();
        if (binding2 != null) {
            TextView textView = binding2.cancelButton;
            if (textView != null) {
                textView.setOnClickListener(new OnSingleClickListener() {

                    @Override
                    public void onSingleClick(View view) {
                        SortDialog.this.dismissAllowingStateLoss();
                    }
                });
            }
        }
        // Shared with the OK listener, which overwrites it from the checked radio button. The
        // seeded type only survives if no known button is checked when OK is tapped.
        Ref.ObjectRef<SortByType> holder = new Ref.ObjectRef<>();
        holder.element = sortByType;
        DialogSelectSortBinding binding3 = getMBinding();
        if (binding3 != null) {
            TextView textView2 = binding3.okButton;
            if (textView2 != null) {
                textView2.setOnClickListener(new SortOptionClickListener(binding, holder, this));
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Looks up a view by id once and caches it. It returns null before the view exists or when the
     * id is absent, and misses are not cached, so they are retried on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps the cache from holding views of a destroyed hierarchy, which a
        // recreated view would not reuse.
        _$_clearFindViewByIdCache();
    }


    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only the key is null-checked; either callback may be null, and the OK listener skips a
         * null selection callback.
         */
        public final SortDialog newInstance(String keySortByType, Function0<Unit> onDismiss, Function1<? super SortByType, Unit> onSortSelected) {
            Intrinsics.checkNotNullParameter(keySortByType, "keySortByType");
            SortDialog dialog = new SortDialog();
            SortDialog.setOnDismiss(dialog, onDismiss);
            SortDialog.setPrefKeySortType(dialog, keySortByType);
            SortDialog.setOnSortSelected(dialog, onSortSelected);
            return dialog;
        }
    }
}
