/*
 * Dialog that suggests one cleaning function, picked at random from the home fragment's function
 * list, and hands that choice back to the caller. initView looks up HomeFragment by its class name
 * in the activity's fragment manager. When there is no candidate, it calls onDismiss and closes at
 * once. Otherwise it logs an event, fills the image and texts for the chosen function, and wires
 * two buttons: exit calls onDismiss and logs close, continue passes the function to onActionClick
 * and logs action. newInstance sets both callbacks.
 */
package app.misc;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogSuggestCleanerBinding;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SuggestCleanerDialog extends BaseDialog<DialogSuggestCleanerBinding> {
    public static final Companion Companion = new Companion(null);

    /**
     * Called when the dialog closes without an action. It may be null, and every call site checks
     * for that.
     */
    public Function0<Unit> onDismiss;

    /**
     * Receives the chosen function when continue is tapped; may be null.
     */
    public Function1<? super FUNCTION, Unit> onActionClick;

    public SuggestCleanerDialog() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * actionContinue must be non-null, while onDismiss may be null.
         */
        public final SuggestCleanerDialog newInstance(Function1<? super FUNCTION, Unit> actionContinue, Function0<Unit> onDismiss) {
            Intrinsics.checkNotNullParameter(actionContinue, "actionContinue");
            SuggestCleanerDialog popup = new SuggestCleanerDialog();
            popup.onDismiss = onDismiss;
            popup.onActionClick = actionContinue;
            return popup;
        }
    }

    @Override
    public DialogSuggestCleanerBinding initBinding() {
        DialogSuggestCleanerBinding binding = DialogSuggestCleanerBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return binding;
    }

    @Override
    public void initView() {
        Fragment homeFragment = null;
        FragmentManager subFragmentManager = null;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            subFragmentManager = activity.getSupportFragmentManager();
        }
        if (subFragmentManager != null) {
            Fragment fragmentByTag = subFragmentManager.findFragmentByTag(HomeFragment.class.getName());
            homeFragment = fragmentByTag;
        }
        // Anything under that tag that is not a HomeFragment counts as missing.
        HomeFragment fragment = homeFragment instanceof HomeFragment ? (HomeFragment) homeFragment : null;
        ArrayList<FUNCTION> functionList = fragment != null ? fragment.getFunctionList() : null;
        // An empty list leaves nothing to suggest, so the dialog closes at once.
        if (functionList != null && functionList.isEmpty()) {
            Function0<Unit> function0 = this.onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
            this.dismissAllowingStateLoss();
            return;
        }
        ArrayList<FUNCTION> candidates = fragment != null ? fragment.getFunctionList() : null;
        // Picks one element at random. A missing fragment or list leaves item null, which also
        // closes the dialog.
        FUNCTION item = candidates != null ? CollectionsKt.random(candidates, Random.Default) : null;
        if (item == null) {
            Function0<Unit> function0 = this.onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
            this.dismissAllowingStateLoss();
            return;
        }
        // Logged when the dialog is shown with status action; tapping continue logs the same pair
        // again.
        AnalyticsLogger.INSTANCE.trackAllEvents(
                this.getContext(),
                TrackingEventName.CLEAN_BACK_APP,
                new Pair<>("action_name", item.name()),
                new Pair<>("status", "action"));
        // Each case needs both the binding and a context; if either is missing, the views keep
        // their inflated content and the buttons below are still wired.
        switch (item) {
            case CPU_COOLER: {
                DialogSuggestCleanerBinding mBinding = this.getMBinding();
                if (mBinding == null) {
                    break;
                }
                Context context = this.getContext();
                if (context == null) {
                    break;
                }
                com.bumptech.glide.Glide.with(context).load(R.drawable.image_suggest_cool_down).into(mBinding.exitImage);
                mBinding.description.setText(this.getStringRes(R.string.txt_suggest_cpu_des));
                mBinding.title.setText(this.getStringRes(R.string.txt_suggest_cpu_title));
                mBinding.continueButton.setText(this.getStringRes(R.string.txt_check_now));
            }
            break;
            // Power saving reuses the cool-down image and CPU texts, differing only in the button
            // label.
            case POWER_SAVING: {
                DialogSuggestCleanerBinding mBinding = this.getMBinding();
                if (mBinding == null) {
                    break;
                }
                Context context = this.getContext();
                if (context == null) {
                    break;
                }
                com.bumptech.glide.Glide.with(context).load(R.drawable.image_suggest_cool_down).into(mBinding.exitImage);
                mBinding.description.setText(this.getStringRes(R.string.txt_suggest_cpu_des));
                mBinding.title.setText(this.getStringRes(R.string.txt_suggest_cpu_title));
                mBinding.continueButton.setText(this.getStringRes(R.string.txt_cool_down));
            }
            break;
            case JUNK_FILE: {
                DialogSuggestCleanerBinding mBinding = this.getMBinding();
                if (mBinding == null) {
                    break;
                }
                Context context = this.getContext();
                if (context == null) {
                    break;
                }
                com.bumptech.glide.Glide.with(context).load(R.drawable.image_suggest_clean).into(mBinding.exitImage);
                mBinding.description.setText(this.getStringRes(R.string.txt_suggest_clean_des));
                mBinding.title.setText(this.getStringRes(R.string.txt_suggest_clean_title));
                mBinding.continueButton.setText(this.getStringRes(R.string.txt_junk_clean_now));
            }
            break;
            // Last case; a FUNCTION value not listed here matches no case and leaves the layout
            // defaults.
            case PHONE_BOOST: {
                DialogSuggestCleanerBinding mBinding = this.getMBinding();
                if (mBinding == null) {
                    break;
                }
                Context context = this.getContext();
                if (context == null) {
                    break;
                }
                com.bumptech.glide.Glide.with(context).load(R.drawable.image_suggest_booster).into(mBinding.exitImage);
                mBinding.description.setText(this.getStringRes(R.string.txt_suggest_boost_des));
                mBinding.title.setText(this.getStringRes(R.string.txt_suggest_boost_title));
                mBinding.continueButton.setText(this.getStringRes(R.string.txt_boost_now));
            }
        }
        DialogSuggestCleanerBinding binding = this.getMBinding();
        if (binding != null && (binding.exitButton != null)) {
            TextView textView = binding.exitButton;
            // OnSingleClickListener is used for both buttons. Exit calls onDismiss, then
            // dismisses, then logs with status close.
            textView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Function0 function0 = SuggestCleanerDialog.this.onDismiss;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    SuggestCleanerDialog.this.dismissAllowingStateLoss();
                    AnalyticsLogger.INSTANCE.trackAllEvents(
                            SuggestCleanerDialog.this.getContext(),
                            TrackingEventName.CLEAN_BACK_APP,
                            new Pair<>("action_name", item.name()),
                            new Pair<>("status", "close"));
                }
            });
        }
        binding = this.getMBinding();
        if (binding != null) {
            TextView textView = binding.continueButton;
            if (textView != null) {
                TextView it = textView;
                it.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The captured item is the one picked above, so the callback gets the
                        // function the dialog displayed.
                        Function1 function0 = SuggestCleanerDialog.this.onActionClick;
                        if (function0 != null) {
                            function0.invoke(item);
                        }
                        AnalyticsLogger.INSTANCE.trackAllEvents(
                                SuggestCleanerDialog.this.getContext(),
                                TrackingEventName.CLEAN_BACK_APP,
                                new Pair<>("action_name", item.name()),
                                new Pair<>("status", "action"));
                        // Here dismissal comes after the callback and the log.
                        SuggestCleanerDialog.this.dismissAllowingStateLoss();
                    }
                });
            }
        }
    }

    /**
     * Caches views looked up by id; cleared in onDestroyView so entries do not outlive the
     * fragment's view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // On a miss it searches the current root view and caches only non-null results; it returns
        // null when there is no root view yet.
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
