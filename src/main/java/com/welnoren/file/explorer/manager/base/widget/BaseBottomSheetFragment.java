package com.welnoren.file.explorer.manager.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.misc.AppTheme;
import app.misc.DisplayUtil;
import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.base.BaseActivity;
import com.welnoren.file.explorer.manager.base.ThemedActivity;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base bottom sheet that themes its background, caps its width in landscape and shows at most one
 * instance per class.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public final void initDialogResources(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // The host must be a ThemedActivity or this cast throws; with no activity attached,
        // nothing changes.
        BaseActivity baseActivity = (ThemedActivity) getActivity();
        AppTheme appTheme = baseActivity == null ? null : baseActivity.getAppTheme();
        if (appTheme != null) {
            // WhenMappings turns the enum ordinal into 1 to 4. LIGHT and TIMED share the white
            // shape; without a context the background is cleared.
            int i = WhenMappings.$EnumSwitchMapping$0[appTheme.ordinal()];
            if (i == 1) {
                Context context = getContext();
                Resources resources = context == null ? null : context.getResources();
                rootView.setBackgroundDrawable(resources != null ? resources.getDrawable(R.drawable.shape_dialog_bottomsheet_dark) : null);
            } else if (i == 2) {
                Context context = getContext();
                Resources resources = context == null ? null : context.getResources();
                rootView.setBackgroundDrawable(resources != null ? resources.getDrawable(R.drawable.shape_dialog_bottomsheet_black) : null);
            } else if (i == 3) {
                Context context = getContext();
                Resources resources = context == null ? null : context.getResources();
                rootView.setBackgroundDrawable(resources != null ? resources.getDrawable(R.drawable.shape_dialog_bottomsheet_white) : null);
            } else if (i == 4) {
                Context context = getContext();
                Resources resources = context == null ? null : context.getResources();
                rootView.setBackgroundDrawable(resources != null ? resources.getDrawable(R.drawable.shape_dialog_bottomsheet_white) : null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        Configuration configuration = null;
        Resources resources = activity == null ? null : activity.getResources();
        if (resources != null) {
            configuration = resources.getConfiguration();
        }
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean isLandscape = configuration != null && configuration.orientation == 2;
        // Limit the sheet width on wide landscape screens
        if (isLandscape && configuration.screenWidthDp > 450) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Height -1 is MATCH_PARENT. An 800dp-wide landscape screen gets a 450dp-wide
                    // sheet; a 450dp screen is left alone.
                    window.setLayout(DisplayUtil.dpToPx(requireContext(), 450), -1);
                }
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // The class name is the tag, so the tag argument is ignored and a second instance of the
        // same class is skipped while one is added.
        String name = getClass().getName();
        Fragment fragment = manager.findFragmentByTag(name);
        Activity activity = getActivity();
        // getActivity() is null until attached, so these checks block showing only when the
        // activity is finishing or destroyed.
        if (!(activity != null && activity.isDestroyed())) {
            Activity activity2 = getActivity();
            if (!(activity2 != null && activity2.isFinishing()) && fragment == null) {
                try {
                    FragmentTransaction transaction = manager.beginTransaction();
                    Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
                    transaction.add(this, name);
                    // Allows committing after state is saved; any other IllegalStateException is
                    // logged and the sheet is not shown.
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    LoggerUtil loggerUtil = LoggerUtil.INSTANCE;
                    loggerUtil.d("show: " + e.getMessage());
                }
            }
        }
    }

    public final void show(FragmentManager fragmentManager) {
        // A null manager is silently ignored.
        if (fragmentManager != null) {
            show(fragmentManager, null);
        }
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int i) {
        View findViewById;
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        // Only found views are cached; a miss or a missing root returns null and is looked up
        // again on the next call.
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (findViewById = view2.findViewById(i)) != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop cached views so a recreated view hierarchy is looked up afresh.
        _$_clearFindViewByIdCache();
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[AppTheme.values().length];
            mapping[AppTheme.DARK.ordinal()] = 1;
            mapping[AppTheme.BLACK.ordinal()] = 2;
            mapping[AppTheme.LIGHT.ordinal()] = 3;
            mapping[AppTheme.TIMED.ordinal()] = 4;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
