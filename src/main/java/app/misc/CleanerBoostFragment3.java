/*
 * Fragment screen that runs one of three cleaner flows (CPU cooling, phone boost or power saving),
 * chosen by the FUNCTION argument set through Factory. initViews reads that argument, builds the
 * view model and labels the screen for the chosen flow. initObservers then starts the app scan,
 * shows memory figures as they arrive and, when the scanned list comes back, either fills the
 * checkable task list or goes straight to the result screen. The clean button calls
 * startOptimization, which plays a flow-specific animation, runs the view model's boost over
 * taskList and, once the complete animation stops, opens the result screen no sooner than two
 * seconds after the start. The finished flag decides whether back leaves at once or asks for
 * confirmation first.
 */
package app.misc;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.AnimListener;
import com.welnoren.file.explorer.manager.base.model.BatteryInfo;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.model.TaskInfoDto;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.CleanerPhoneBoostFragmentBinding;
import com.welnoren.file.explorer.manager.feature.boost_clean.boost.CleanerBoostViewModel;
import com.welnoren.file.explorer.manager.feature.views.ChangeColorGradientView;
import com.welnoren.file.explorer.manager.feature.views.CompletedView;
import com.welnoren.file.explorer.manager.feature.views.ScanProgressView;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class CleanerBoostFragment3 extends BaseFileFragment<CleanerPhoneBoostFragmentBinding> {

    /**
     * Builds the fragment with the chosen FUNCTION stored under "KEY_FUNCTION", the same key
     * initViews reads back, so the two strings must stay equal.
     */
    public static final class Factory {
        public Factory() {
        }

        public final CleanerBoostFragment3 newInstance(FUNCTION function) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_FUNCTION", function);
            CleanerBoostFragment3 fragment = new CleanerBoostFragment3();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    // Maps each FUNCTION to the branch number used by the switches below
    public abstract static class WhenMappings {
        /**
         * Indexed by FUNCTION ordinal: CPU_COOLER gives 1, PHONE_BOOST 2 and POWER_SAVING 3. Any
         * other constant keeps the array default 0, which every switch here handles the same way
         * as a null function (-1).
         */
        public static final int[] $SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION;

        static {
            int[] mapping = new int[FUNCTION.values().length];
            mapping[FUNCTION.CPU_COOLER.ordinal()] = 1;
            mapping[FUNCTION.PHONE_BOOST.ordinal()] = 2;
            mapping[FUNCTION.POWER_SAVING.ordinal()] = 3;
            $SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION = mapping;
        }
    }

    /**
     * Map from int keys to views, emptied by _$_clearFindViewByIdCache when the view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache;
    public static final Factory factory2 = new Factory();
    /**
     * Holds the scanned tasks and their checked flags. The same list object is given to
     * TaskListAdapter in initObservers and to startBoostProgress, and setAllTasksChecked and
     * updateSelectionSummary walk it directly.
     */
    public final ArrayList<TaskInfoDto> taskList;
    public TaskListAdapter adapter;
    /**
     * True from the start of startOptimization until the complete animation's onStop.
     */
    public boolean animating;
    /**
     * Chooses the back behaviour in onBackPressed: false shows the cancel dialog, true leaves at
     * once. It is reset to false when the scan starts and set true when the scan's done callback
     * runs.
     */
    public boolean finished;
    /**
     * Read from the fragment arguments in initViews; it is null when no argument was given.
     */
    public FUNCTION function;
    public CleanerBoostViewModel viewModel;
    /**
     * Bound to the main looper so the delayed result callback runs on the UI thread.
     */
    public final Handler mainHandler;
    /**
     * Last delayed result callback posted by onBoostFinished, kept so onDestroyView can remove it.
     */
    public Runnable pendingCallback;

    public CleanerBoostFragment3() {
        this._$_findViewCache = new LinkedHashMap<>();
        this.taskList = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * These static bridges, down to runOptimization, let the nested callback classes reach the
     * fragment's fields and methods through an explicit fragment argument.
     */
    public static final void setAnimating(CleanerBoostFragment3 fragment, boolean value) {
        fragment.animating = value;
    }

    public static final void setFinished(CleanerBoostFragment3 fragment, boolean value) {
        fragment.finished = value;
    }

    public static final void checkAllTasks(CleanerBoostFragment3 fragment, boolean checked) {
        fragment.setAllTasksChecked(checked);
    }

    public static final void refreshSummary(CleanerBoostFragment3 fragment) {
        fragment.updateSelectionSummary();
    }

    public static final TaskListAdapter getAdapter(CleanerBoostFragment3 fragment) {
        return fragment.adapter;
    }

    public static final FUNCTION getFunction(CleanerBoostFragment3 fragment) {
        return fragment.function;
    }

    public static final void runOptimization(CleanerBoostFragment3 fragment, boolean optimizeAll) {
        fragment.startOptimization(optimizeAll);
    }

    /**
     * Shows the temperature with one decimal in Locale.US, so the separator is always a dot; for
     * example 42.0f becomes "42.0" in rollingMemoryText. Does nothing when the binding is gone.
     */
    public static final void showCpuTemperature(CleanerBoostFragment3 fragment, Float temperature) {
        String s = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{temperature}, 1));
        CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
        TextView textView;
        if (mBinding == null) {
            textView = null;
        } else {
            textView = mBinding.rollingMemoryText;
        }
        if (textView != null) {
            textView.setText(String.valueOf(s));
        }
    }

    /**
     * Called for each list emitted by scanAppInProcess. The list is not shown right away: it is
     * captured in a callback handed to the scan progress view's setProgressDone. Nothing happens
     * when the binding or that view is null.
     */
    public static final void onAppsScanned(CleanerBoostFragment3 fragment, ArrayList list) {
        CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
        if (mBinding != null) {
            ScanProgressView scanProgressView = mBinding.scanProgressView;
            if (scanProgressView != null) {
                final class ProgressDoneAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        Collection collection = list;
                        // The list is shown only if apps were found and checkLastTimeUseFunction
                        // allows this function. Otherwise the screen goes straight to the result
                        // screen with the text of the function, falling back to PHONE_BOOST when
                        // the function is null.
                        if (!collection.isEmpty()
                                && CommonSharedPreferences.Companion.getInstance().checkLastTimeUseFunction(getFunction(fragment))) {
                            TaskListAdapter taskAdapter = getAdapter(fragment);
                            if (taskAdapter != null) {
                                ArrayList<TaskInfoDto> tasks = list;
                                taskAdapter.updateData(tasks);
                            }
                            // Marks every entry of taskList checked, which also refreshes the
                            // count and button state, then ticks the select-all box so it matches.
                            checkAllTasks(fragment, true);
                            CleanerPhoneBoostFragmentBinding mBinding1 = fragment.getMBinding();
                            CheckBox selectAllCheckBox;
                            if (mBinding1 == null) {
                                selectAllCheckBox = null;
                            } else {
                                selectAllCheckBox = mBinding1.selectAllCheckBox;
                            }
                            if (selectAllCheckBox != null) {
                                selectAllCheckBox.setChecked(true);
                            }
                        } else {
                            // Logs the success event. The nested conditional below picks the
                            // completion text: CPU_COOLER and POWER_SAVING get their own strings,
                            // and any other value, null included, gets the phone boost text.
                            AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CLEANER,
                                    new Pair<>("action_type", "action"), new Pair<>("action_name", "cpu_cooler"),
                                    new Pair<>("action_name", "success"));
                            FUNCTION function = getFunction(fragment);
                            int messageRes = function == FUNCTION.CPU_COOLER
                                    ? R.string.txt_cpu_optimization_completed
                                    : function == FUNCTION.POWER_SAVING
                                    ? R.string.txt_power_optimization_completed
                                    : R.string.txt_phone_boost_optimization_completed;
                            CleanerResultFragment newInstance = CleanerResultFragment.Companion.newInstance(
                                    function == null ? FUNCTION.PHONE_BOOST : function,
                                    fragment.getStringRes(messageRes));
                            String name = CleanerResultFragment.class.getName();
                            fragment.pushScreenWithAds("cleaner_result", newInstance, name);
                        }
                        // Runs on both paths, so back no longer asks for confirmation once the
                        // scan's done callback has run.
                        setFinished(fragment, true);
                        fragment.hidePanels();
                    }

                    public ProgressDoneAction() {
                        super(0);
                    }
                }
                scanProgressView.setProgressDone(new ProgressDoneAction());
            }
        }
    }

    /**
     * Called with each value from startBoostProgress; the value itself is not read. startTime is
     * the moment startOptimization began, and resultString holds the completion text chosen there.
     */
    public static final void onBoostFinished(CleanerBoostFragment3 fragment, long startTime, ObjectRef<String> resultString, Boolean done) {
        CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
        if (mBinding != null) {
            CompletedView completedView = mBinding.completedView;
            if (completedView != null) {
                // Hides the scan animation and texts once the completed view shows
                final class HideAnimationAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        CleanerPhoneBoostFragmentBinding mBinding1 = fragment.getMBinding();
                        if (mBinding1 != null) {
                            LottieAnimationView animationView = mBinding1.firstAnimation;
                            if (animationView != null) {
                                ViewUtils.hide(animationView);
                            }
                        }
                        CleanerPhoneBoostFragmentBinding mBinding2 = fragment.getMBinding();
                        if (mBinding2 != null) {
                            TextView infoText = mBinding2.titleText;
                            if (infoText != null) {
                                ViewUtils.hide(infoText);
                            }
                        }
                        CleanerPhoneBoostFragmentBinding mBinding3 = fragment.getMBinding();
                        if (mBinding3 != null) {
                            TextView progressText = mBinding3.progressText;
                            if (progressText != null) {
                                ViewUtils.hide(progressText);
                            }
                        }
                    }

                    public HideAnimationAction() {
                        super(0);
                    }
                }
                // The listener's onStop opens the result screen; HideAnimationAction goes in as
                // the second argument to the complete animation.
                completedView.startCompleteAnimation(new AnimListener() {
                    // Body of the delayed callback; it makes the same push as the immediate branch
                    // in onStop.
                    public static final void finishWithResult(CleanerBoostFragment3 fragment, ObjectRef<String> resultString) {
                        FUNCTION function = getFunction(fragment);
                        CleanerResultFragment newInstance = CleanerResultFragment.Companion.newInstance(
                                function == null ? FUNCTION.PHONE_BOOST : function, resultString.element);
                        String name = CleanerResultFragment.class.getName();
                        fragment.pushScreenWithAds("cleaner_result", newInstance, name);
                    }

                    @Override
                    public void onStop() {
                        setAnimating(fragment, false);
                        long currentTimeMillis = System.currentTimeMillis();
                        // elapsed is reused below to size the remaining delay.
                        long elapsed = currentTimeMillis - startTime;
                        AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CLEANER,
                                new Pair<>("action_type", "action"), new Pair<>("action_name", "cpu_cooler"),
                                new Pair<>("action_name", "success"));
                        // The result screen opens no earlier than two seconds after the boost started
                        if (currentTimeMillis - startTime > 2000L) {
                            FUNCTION function = getFunction(fragment);
                            CleanerResultFragment newInstance = CleanerResultFragment.Companion.newInstance(
                                    function == null ? FUNCTION.PHONE_BOOST : function, resultString.element);
                            String name = CleanerResultFragment.class.getName();
                            fragment.pushScreenWithAds("cleaner_result", newInstance, name);
                        } else {
                            // Otherwise it waits out the rest. A boost that started 500 ms before
                            // onStop gives elapsed 500 and a 1500 ms delay, and exactly 2000 ms
                            // also lands here with a delay of 0. The runnable is stored so
                            // onDestroyView can cancel it.
                            Runnable callback = () -> finishWithResult(fragment, resultString);
                            fragment.pendingCallback = callback;
                            fragment.mainHandler.postDelayed(callback, 2000 - elapsed);
                        }
                    }
                }, new HideAnimationAction());
            }
        }
    }

    /**
     * Shows the battery level from MainActivity's BatteryInfo in rollingMemoryText. Outside
     * MainActivity, or with no battery info, the boxed value is null and String.valueOf writes the
     * text "null".
     */
    public final void showBatteryLevel() {
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        BatteryInfo batteryInfo;
        if (mainActivity == null) {
            batteryInfo = null;
        } else {
            batteryInfo = mainActivity.getBatteryInfo();
        }
        CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
        TextView valueText;
        if (mBinding == null) {
            valueText = null;
        } else {
            valueText = mBinding.rollingMemoryText;
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(batteryInfo != null ? Integer.valueOf(batteryInfo.getLevel()) : null));
        }
    }

    /**
     * Subscribes showCpuTemperature to the view model's CPU temperature, tied to this fragment's
     * lifecycle. It needs viewModel to be set already, which initViews does before calling it.
     */
    public final void observeCpuTemp() {
        CleanerBoostViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData cpuTemp = viewModel.getCpuTemp();
            if (cpuTemp != null) {
                CleanerBoostFragment3 fragment = this;
                cpuTemp.observe(this, (Observer<Float>) temperature -> showCpuTemperature(fragment, temperature));
            }
        }
    }

    /**
     * Always reports the back press as handled. Once finished is true it forwards to the
     * activity's onBackPressed; before that it shows the cancel dialog and forwards only when OK
     * is chosen.
     */
    @Override
    public boolean onBackPressed() {
        final class BackAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public final Unit invoke() {
                ComponentActivity activity = CleanerBoostFragment3.this.getActivity();
                Unit result;
                if (activity == null) {
                    result = null;
                } else {
                    activity.onBackPressed();
                    result = Unit.INSTANCE;
                }
                return result;
            }

            public BackAction() {
                super(0);
            }
        }
        Function0<Unit> onBack = new BackAction();
        if (this.finished) {
            onBack.invoke();
        } else {
            // WrappedAction just calls onBack, so the dialog's confirm action ends in the same
            // activity back call.
            this.showCancelDialog(new WrappedAction(onBack));
        }
        return true;
    }

    /**
     * Shows the overlay, picks the animation and completion text by function, plays the animation,
     * sets the gradient duration from the checked count and runs the view model's boost. The
     * boost's LiveData ends in onBoostFinished.
     */
    public final void startOptimization(boolean optimizeAll) {
        this.animating = true;
        CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
        LottieAnimationView animationView = null;
        ViewGroup overlayLayout;
        if (mBinding == null) {
            overlayLayout = null;
        } else {
            overlayLayout = mBinding.optimizeContainer;
        }
        if (overlayLayout != null) {
            // 0 is View.VISIBLE.
            overlayLayout.setVisibility(0);
        }
        // Completion message handed to the result screen
        ObjectRef<String> resultString = new ObjectRef<>();
        // A Ref holder, so the observer lambda below can read the text set in the branch that
        // follows. The branch fills it before the observer is registered.
        resultString.element = "";
        FUNCTION function = this.function;
        int branch;
        if (function == null) {
            branch = -1;
        } else {
            branch = WhenMappings.$SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION[function.ordinal()];
        }
        // Branch 1 is CPU_COOLER (scan_cpu at default speed), 2 is PHONE_BOOST (scan_booster at
        // 1.2x) and 3 is POWER_SAVING (scan_battery at 1.8x from frame 24). Null (-1) and unmapped
        // constants (0) get the phone boost setup.
        if (branch != 1) {
            if (branch != 2) {
                if (branch != 3) {
                    CleanerPhoneBoostFragmentBinding mBinding1 = this.getMBinding();
                    if (mBinding1 != null) {
                        animationView = mBinding1.firstAnimation;
                    }
                    if (animationView != null) {
                        animationView.setSpeed(1.2f);
                    }
                    CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
                    if (mBinding2 != null) {
                        LottieAnimationView animationView2 = mBinding2.firstAnimation;
                        if (animationView2 != null) {
                            animationView2.setAnimation("scan_booster.json");
                        }
                    }
                    resultString.element = this.getStringRes(R.string.txt_phone_boost_optimization_completed);
                } else {
                    CleanerPhoneBoostFragmentBinding mBinding1 = this.getMBinding();
                    if (mBinding1 != null) {
                        LottieAnimationView animationView2 = mBinding1.firstAnimation;
                        if (animationView2 != null) {
                            animationView2.setMinFrame(24);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
                    if (mBinding2 != null) {
                        animationView = mBinding2.firstAnimation;
                    }
                    if (animationView != null) {
                        animationView.setSpeed(1.8f);
                    }
                    CleanerPhoneBoostFragmentBinding mBinding3 = this.getMBinding();
                    if (mBinding3 != null) {
                        LottieAnimationView animationView2 = mBinding3.firstAnimation;
                        if (animationView2 != null) {
                            animationView2.setAnimation("scan_battery.json");
                        }
                    }
                    resultString.element = this.getStringRes(R.string.txt_power_optimization_completed);
                }
            } else {
                CleanerPhoneBoostFragmentBinding mBinding1 = this.getMBinding();
                if (mBinding1 != null) {
                    animationView = mBinding1.firstAnimation;
                }
                if (animationView != null) {
                    animationView.setSpeed(1.2f);
                }
                CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
                if (mBinding2 != null) {
                    LottieAnimationView animationView2 = mBinding2.firstAnimation;
                    if (animationView2 != null) {
                        animationView2.setAnimation("scan_booster.json");
                    }
                }
                resultString.element = this.getStringRes(R.string.txt_phone_boost_optimization_completed);
            }
        } else {
            CleanerPhoneBoostFragmentBinding mBinding1 = this.getMBinding();
            if (mBinding1 != null) {
                LottieAnimationView animationView2 = mBinding1.firstAnimation;
                if (animationView2 != null) {
                    animationView2.setAnimation("scan_cpu.json");
                }
            }
            resultString.element = this.getStringRes(R.string.txt_cpu_optimization_completed);
        }
        // Plays whichever animation the branch above set.
        CleanerPhoneBoostFragmentBinding mBinding1 = this.getMBinding();
        if (mBinding1 != null) {
            LottieAnimationView animationView2 = mBinding1.firstAnimation;
            if (animationView2 != null) {
                animationView2.playAnimation();
            }
        }
        // Start time for onBoostFinished's two-second minimum.
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<TaskInfoDto> selectedTasks = new ArrayList<>();
        for (TaskInfoDto task : this.taskList) {
            if (task.isChecked()) {
                selectedTasks.add(task);
            }
        }
        // Only this count is taken from the checked tasks; the boost below receives the whole
        // taskList and optimizeAll.
        int selectedCount = selectedTasks.size();
        CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
        if (mBinding2 != null) {
            ChangeColorGradientView gradientView = mBinding2.gradientView;
            if (gradientView != null) {
                // The gradient runs 2000 ms plus 300 ms per checked task; for example, 5 checked
                // tasks give 3500 ms.
                gradientView.setAnimationColorRedToViolet(2000 + selectedCount * 300L);
            }
        }
        // When viewModel is null the overlay and animation still start, but no boost runs and
        // onBoostFinished is never reached.
        CleanerBoostViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Progress callback handed to the boost. invoke unpacks (index, total, title), and
            // updateProgress turns them into the progress text.
            final class ProgressUpdateAction extends Lambda implements Function3 {
                /**
                 * Fades the header out, resets its back button style and sets the progress text;
                 * it is run on the UI thread.
                 */
                public static final void showProgressText(CleanerBoostFragment3 fragment, String text) {
                    CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
                    if (mBinding != null) {
                        BaseHeaderView headerView = mBinding.headerView;
                        if (headerView != null) {
                            headerView.setAlphaHeader(0.0f);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding1 = fragment.getMBinding();
                    if (mBinding1 != null) {
                        BaseHeaderView headerView = mBinding1.headerView;
                        if (headerView != null) {
                            headerView.setBackButtonStyle();
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding2 = fragment.getMBinding();
                    TextView progressText;
                    if (mBinding2 == null) {
                        progressText = null;
                    } else {
                        progressText = mBinding2.progressText;
                    }
                    if (progressText != null) {
                        progressText.setText(text);
                    }
                }

                /**
                 * Formats the step as index + 1 of total, so index 0 of 4 passes 1 and 4 to
                 * text_optimization_format. If formatting throws, the given title is shown
                 * instead. The text is posted to the UI thread and dropped when the fragment has
                 * no activity.
                 */
                public final void updateProgress(int index, int total, String title) {
                    try {
                        String format = String.format(CleanerBoostFragment3.this.getStringRes(R.string.text_optimization_format),
                                Arrays.copyOf(new Object[]{Integer.valueOf(index + 1), Integer.valueOf(total)}, 2));
                        title = format;
                    } catch (Exception ex) {
                        // Falls back to the given title
                    }
                    Activity activity = CleanerBoostFragment3.this.getActivity();
                    if (activity != null) {
                        CleanerBoostFragment3 fragment = CleanerBoostFragment3.this;
                        String text = title;
                        activity.runOnUiThread(() -> showProgressText(fragment, text));
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2, Object o3) {
                    updateProgress(((Number) o1).intValue(), ((Number) o2).intValue(), (String) o3);
                    return Unit.INSTANCE;
                }

                public ProgressUpdateAction() {
                    super(3);
                }
            }
            LiveData startBoostProgress = viewModel.startBoostProgress(this.getContext(), this.taskList, optimizeAll, new ProgressUpdateAction());
            if (startBoostProgress != null) {
                CleanerBoostFragment3 fragment = this;
                // Each emitted value calls onBoostFinished with the start time and the completion
                // text.
                startBoostProgress.observe(this, (Observer<Boolean>) done -> onBoostFinished(fragment, currentTimeMillis, resultString, done));
            }
        }
    }

    /**
     * Sets every task's checked flag, then recomputes the count text and button state. An empty
     * list leaves the count at 0 and the button disabled.
     */
    public final void setAllTasksChecked(boolean checked) {
        for (TaskInfoDto task : this.taskList) {
            task.setChecked(checked);
        }
        this.updateSelectionSummary();
    }

    /**
     * Wires the select-all box and the clean button. Both listeners fetch the binding again when
     * clicked, since getMBinding can return null by then.
     */
    @Override
    public void initListeners() {
        CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
        if (mBinding != null) {
            CheckBox selectAllCheckBox = mBinding.selectAllCheckBox;
            if (selectAllCheckBox != null) {
                selectAllCheckBox.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        CleanerPhoneBoostFragmentBinding mBinding = CleanerBoostFragment3.this.getMBinding();
                        boolean checked = true;
                        CheckBox checkBox;
                        // Reads the box's state at click time. A missing binding or box counts as
                        // unchecked, so all tasks are then cleared.
                        if (mBinding == null || (checkBox = mBinding.selectAllCheckBox) == null || !checkBox.isChecked()) {
                            checked = false;
                        }
                        checkAllTasks(CleanerBoostFragment3.this, checked);
                        TaskListAdapter taskAdapter = getAdapter(CleanerBoostFragment3.this);
                        if (taskAdapter != null) {
                            // taskList is updated first and then the adapter is told, so the count
                            // and the list rows agree.
                            taskAdapter.selectAll(checked);
                        }
                    }
                });
            }
        }
        CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
        if (mBinding2 != null) {
            Button actionButton = mBinding2.cleanButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The clean button passes optimizeAll = true.
                        runOptimization(CleanerBoostFragment3.this, true);
                    }
                });
            }
        }
    }

    /**
     * Counts checked tasks, writes that count through text_total_app and enables the clean button
     * only when at least one is checked. For example, 3 checked shows 3 and enables the button,
     * while 0 disables it.
     */
    public final void updateSelectionSummary() {
        ArrayList<TaskInfoDto> selectedTasks = new ArrayList<>();
        for (TaskInfoDto task : this.taskList) {
            if (task.isChecked()) {
                selectedTasks.add(task);
            }
        }
        int selectedCount = selectedTasks.size();
        CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
        TextView textView;
        if (mBinding == null) {
            textView = null;
        } else {
            textView = mBinding.totalAppsText;
        }
        if (textView != null) {
            String format = String.format(this.getStringRes(R.string.text_total_app),
                    Arrays.copyOf(new Object[]{Integer.valueOf(selectedCount)}, 1));
            textView.setText(format);
        }
        CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
        Button actionButton;
        if (mBinding2 == null) {
            actionButton = null;
        } else {
            actionButton = mBinding2.cleanButton;
        }
        if (actionButton != null) {
            actionButton.setEnabled(selectedCount > 0);
        }
    }

    /**
     * Shows a confirm dialog with text_des_cancel_scan. The cancel button carries no callback; OK
     * logs a cancel event and then runs action.
     */
    public final void showCancelDialog(Function0<Unit> action) {
        final class ConfirmCancelAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                AnalyticsLogger.INSTANCE.trackAllEvents(CleanerBoostFragment3.this.getContext(), TrackingEventName.CLEANER,
                        new Pair<>("action_type", "action"), new Pair<>("action_name", "cpu_cooler"),
                        new Pair<>("action_name", "cancel"));
                action.invoke();
            }

            public ConfirmCancelAction() {
                super(0);
            }
        }
        BaseDialog dialog = ConfirmDialogs.Companion.create(this.getStringRes(R.string.text_des_cancel_scan), "",
                new CommonAction(this.getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null, 2, null),
                null, new CommonAction(this.getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), new ConfirmCancelAction()));
        FragmentActivity activity = this.getActivity();
        // With no activity, the dialog gets a null fragment manager.
        dialog.show(activity != null ? activity.getSupportFragmentManager() : null);
    }

    @Override
    public void initData() {
    }

    /**
     * Sets up the task list and starts the app scan. It stops right away when a function is set
     * and checkLastTimeUseFunction returns false, leaving no adapter and no scan; a null function
     * skips that check.
     */
    @Override
    public void initObservers() {
        if (this.function != null && !CommonSharedPreferences.Companion.getInstance().checkLastTimeUseFunction(this.function)) {
            return;
        }
        // The adapter shares taskList; each row selection refreshes the count and button state.
        this.adapter = new TaskListAdapter(this.taskList, new TaskSelectCallback<TaskInfoDto>() {
            @Override
            public void onTaskSelected(TaskInfoDto taskInfoDto, int position) {
                refreshSummary(CleanerBoostFragment3.this);
            }
        });
        // Starts the scan progress animation before the scan request below.
        this.showBottomBar();
        CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
        RecyclerView recyclerView2 = null;
        RecyclerView recyclerView;
        if (mBinding == null) {
            recyclerView = null;
        } else {
            recyclerView = mBinding.appRecyclerView;
        }
        if (recyclerView != null) {
            // 1 is vertical orientation, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        }
        CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
        if (mBinding2 != null) {
            recyclerView2 = mBinding2.appRecyclerView;
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        // Back asks for confirmation until the scan's done callback sets this true.
        this.finished = false;
        CleanerBoostViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Context context = this.getContext();
            // Falls back to the application context when the fragment has none.
            if (context == null) {
                context = MyApp.Companion.context();
            }
            // Receives the memory usage pair and shows it on the UI thread
            final class MemoryInfoAction extends Lambda implements Function1 {
                /**
                 * Fills the header by function. CPU_COOLER shows cpu_des and POWER_SAVING shows
                 * power_saving_des. PHONE_BOOST shows used/total GB plus the used percentage, and
                 * a null or unmapped value shows only the GB text.
                 */
                public static final void showMemoryInfo(CleanerBoostFragment3 fragment, String dataGBUsed, String dataGBTotal, float usedRatio) {
                    FUNCTION function = getFunction(fragment);
                    int branch;
                    if (function == null) {
                        branch = -1;
                    } else {
                        branch = ScanWhenMappings.$SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION[function.ordinal()];
                    }
                    if (branch != 1) {
                        TextView textView = null;
                        if (branch != 2) {
                            if (branch != 3) {
                                CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
                                if (mBinding != null) {
                                    textView = mBinding.contentHeaderText;
                                }
                                if (textView != null) {
                                    String format = String.format("%sGB/%sGB",
                                            Arrays.copyOf(new Object[]{dataGBUsed, dataGBTotal}, 2));
                                    textView.setText(format);
                                }
                            } else {
                                CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
                                if (mBinding != null) {
                                    TextView descriptionText = mBinding.contentHeaderText;
                                    if (descriptionText != null) {
                                        descriptionText.setText(R.string.power_saving_des);
                                    }
                                }
                            }
                        } else {
                            CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
                            TextView descriptionText;
                            if (mBinding == null) {
                                descriptionText = null;
                            } else {
                                descriptionText = mBinding.contentHeaderText;
                            }
                            if (descriptionText != null) {
                                String format = String.format("%sGB/%sGB",
                                        Arrays.copyOf(new Object[]{dataGBUsed, dataGBTotal}, 2));
                                descriptionText.setText(format);
                            }
                            CleanerPhoneBoostFragmentBinding mBinding1 = fragment.getMBinding();
                            if (mBinding1 != null) {
                                textView = mBinding1.rollingMemoryText;
                            }
                            if (textView != null) {
                                String format = String.format(Locale.US, "%.1f",
                                        Arrays.copyOf(new Object[]{Float.valueOf(usedRatio * 100)}, 1));
                                textView.setText(format);
                            }
                        }
                    } else {
                        CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
                        if (mBinding != null) {
                            TextView descriptionText = mBinding.contentHeaderText;
                            if (descriptionText != null) {
                                descriptionText.setText(R.string.cpu_des);
                            }
                        }
                    }
                }

                @Override
                public Object invoke(Object o1) {
                    invoke((Pair) o1);
                    return Unit.INSTANCE;
                }

                /**
                 * Treats the pair's first value as the total and the second as the used amount;
                 * both are divided by 2^30 (1.0737418E09F) and shown with one decimal in
                 * Locale.US. For example, first 8589934592 and second 4294967296 give "8.0", "4.0"
                 * and a ratio of 0.5, which PHONE_BOOST shows as "4.0GB/8.0GB" and "50.0". A zero
                 * first value gives a float Infinity or NaN rather than an exception.
                 */
                public final void invoke(Pair<Long, Long> pair) {
                    float usedRatio = (float) ((Number) pair.getSecond()).longValue() / ((Number) pair.getFirst()).longValue();
                    Locale locale = Locale.US;
                    // Bytes to GB
                    String dataGBTotal = String.format(locale, "%.1f",
                            Arrays.copyOf(new Object[]{Float.valueOf(((Number) pair.getFirst()).floatValue() / 1.0737418E09F)}, 1));
                    String dataGBUsed = String.format(locale, "%.1f",
                            Arrays.copyOf(new Object[]{Float.valueOf(((Number) pair.getSecond()).floatValue() / 1.0737418E09F)}, 1));
                    // The views are updated on the UI thread; with no activity the figures are
                    // dropped.
                    Activity activity = CleanerBoostFragment3.this.getActivity();
                    if (activity != null) {
                        CleanerBoostFragment3 fragment = CleanerBoostFragment3.this;
                        activity.runOnUiThread(() -> showMemoryInfo(fragment, dataGBUsed, dataGBTotal, usedRatio));
                    }
                }

                public MemoryInfoAction() {
                    super(1);
                }

                /**
                 * Same ordinal mapping as WhenMappings, used by showMemoryInfo's switch.
                 */
                public abstract class ScanWhenMappings {
                    public static final int[] $SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION;

                    static {
                        int[] mapping = new int[FUNCTION.values().length];
                        mapping[FUNCTION.CPU_COOLER.ordinal()] = 1;
                        mapping[FUNCTION.PHONE_BOOST.ordinal()] = 2;
                        mapping[FUNCTION.POWER_SAVING.ordinal()] = 3;
                        $SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION = mapping;
                    }
                }
            }
            // IgnoreStringAction discards the string callback, and MemoryInfoAction receives the
            // memory pair. The returned LiveData's list goes to onAppsScanned.
            LiveData scanAppInProcess = viewModel.scanAppInProcess(context, IgnoreStringAction.INSTANCE, new MemoryInfoAction());
            if (scanAppInProcess != null) {
                CleanerBoostFragment3 fragment = this;
                scanAppInProcess.observe(this, (Observer<ArrayList>) list -> onAppsScanned(fragment, list));
            }
        }
    }

    /**
     * Logs the start event, loads a native ad, sets up the header, reads the function and creates
     * the view model, then labels the screen for that function. function and viewModel must be set
     * here before initObservers or startOptimization use them.
     */
    @Override
    public void initViews() {
        AnalyticsLogger.INSTANCE.trackAllEvents(this.getContext(), TrackingEventName.CLEANER,
                new Pair<>("action_type", "action"), new Pair<>("action_name", "cpu_cooler"),
                new Pair<>("action_name", "doing"));
        FragmentActivity activity = this.getActivity();
        TextView textView = null;
        if (activity != null) {
            ConfigAds ads = ConfigAds.Companion.getInstance();
            CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
            FrameLayout adContainer;
            if (mBinding == null) {
                adContainer = null;
            } else {
                adContainer = mBinding.frameLayout;
            }
            final class HideAdAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    CleanerPhoneBoostFragmentBinding mBinding = CleanerBoostFragment3.this.getMBinding();
                    FrameLayout adContainer;
                    if (mBinding == null) {
                        adContainer = null;
                    } else {
                        adContainer = mBinding.frameLayout;
                    }
                    if (adContainer != null) {
                        adContainer.setVisibility(8);
                    }
                }

                public HideAdAction() {
                    super(0);
                }
            }
            // The instanceof check passes null when the binding is missing. HideAdAction sets the
            // ad container to GONE (8) when the ad library invokes it; the last argument is
            // EmptyAction.
            ads.loadNativeAd(activity, adContainer instanceof ViewGroup ? adContainer : null, "fm_home", null, null,
                    new HideAdAction(), EmptyAction.INSTANCE);
        }
        // Hides the base header. The binding's own headerView is used instead, with a back action
        // that runs onBackPressed, so the header back follows the same finished/cancel rule.
        BaseHeaderView baseHeaderView = this.getHeaderView();
        if (baseHeaderView != null) {
            ViewUtils.hide(baseHeaderView);
        }
        CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
        if (mBinding != null) {
            BaseHeaderView headerView = mBinding.headerView;
            if (headerView != null) {
                final class HeaderBackAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        CleanerBoostFragment3.this.onBackPressed();
                    }

                    public HeaderBackAction() {
                        super(0);
                    }
                }
                headerView.setHeaderAction(new CommonAction(null, new HeaderBackAction()), null);
                headerView.setBackButtonStyle();
                headerView.setAlphaHeader(0.0f);
            }
        }
        Bundle arguments = this.getArguments();
        // Must use the same key as Factory.newInstance; with no arguments the function is null.
        this.function = arguments == null ? null : (FUNCTION) arguments.getParcelable("KEY_FUNCTION");
        Context context = this.getContext();
        // No context means no view model; observeCpuTemp, initObservers and startOptimization then
        // skip their view model work.
        this.viewModel = context == null ? null
                : new ViewModelProvider(this, new AnalyzeViewModelFactory(context)).get(CleanerBoostViewModel.class);
        CleanerPhoneBoostFragmentBinding mBinding1 = this.getMBinding();
        TextView valueText;
        if (mBinding1 == null) {
            valueText = null;
        } else {
            valueText = mBinding1.rollingMemoryText;
        }
        if (valueText != null) {
            // Placeholder before any reading arrives; the phone boost branch sets it again.
            valueText.setText("0.0");
        }
        FUNCTION function = this.function;
        int branch;
        if (function == null) {
            branch = -1;
        } else {
            branch = WhenMappings.$SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION[function.ordinal()];
        }
        // Branch 3 (POWER_SAVING) shows the battery icon, the % unit and the battery level. Branch
        // 2 (PHONE_BOOST) hides typeOneText and shows typeTwoText. Branch 1 (CPU_COOLER) shows the
        // °C unit and starts observing temperature. A null function or an unmapped constant leaves
        // the layout's defaults.
        if (branch != 1) {
            if (branch != 2) {
                if (branch == 3) {
                    CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
                    TextView unitText;
                    if (mBinding2 == null) {
                        unitText = null;
                    } else {
                        unitText = mBinding2.typeOneText;
                    }
                    if (unitText != null) {
                        unitText.setVisibility(0);
                    }
                    CleanerPhoneBoostFragmentBinding mBinding3 = this.getMBinding();
                    ImageView headerIcon;
                    if (mBinding3 == null) {
                        headerIcon = null;
                    } else {
                        headerIcon = mBinding3.headerImage;
                    }
                    if (headerIcon != null) {
                        headerIcon.setVisibility(0);
                    }
                    CleanerPhoneBoostFragmentBinding mBinding4 = this.getMBinding();
                    if (mBinding4 != null) {
                        ImageView headerIcon2 = mBinding4.headerImage;
                        if (headerIcon2 != null) {
                            headerIcon2.setImageResource(R.drawable.ic_header_power_saving);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding5 = this.getMBinding();
                    TextView extraText;
                    if (mBinding5 == null) {
                        extraText = null;
                    } else {
                        extraText = mBinding5.typeTwoText;
                    }
                    if (extraText != null) {
                        extraText.setVisibility(8);
                    }
                    CleanerPhoneBoostFragmentBinding mBinding6 = this.getMBinding();
                    if (mBinding6 != null) {
                        BaseHeaderView headerView = mBinding6.headerView;
                        if (headerView != null) {
                            headerView.setTitleCenter(this.getStringRes(R.string.txt_power_saving));
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding7 = this.getMBinding();
                    if (mBinding7 != null) {
                        TextView statusText = mBinding7.titleText;
                        if (statusText != null) {
                            statusText.setText(R.string.power_saving_battery);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding8 = this.getMBinding();
                    if (mBinding8 != null) {
                        Button actionButton = mBinding8.cleanButton;
                        if (actionButton != null) {
                            actionButton.setText(R.string.txt_optimize);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding9 = this.getMBinding();
                    if (mBinding9 != null) {
                        TextView descriptionText = mBinding9.contentHeaderText;
                        if (descriptionText != null) {
                            descriptionText.setText(R.string.power_saving_des);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding mBinding10 = this.getMBinding();
                    if (mBinding10 != null) {
                        textView = mBinding10.typeOneText;
                    }
                    if (textView != null) {
                        textView.setText("%");
                    }
                    // The battery level replaces the "0.0" placeholder in rollingMemoryText.
                    this.showBatteryLevel();
                }
            } else {
                CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
                if (mBinding2 != null) {
                    BaseHeaderView headerView = mBinding2.headerView;
                    if (headerView != null) {
                        headerView.setTitleCenter(this.getStringRes(R.string.txt_phone_boost));
                    }
                }
                CleanerPhoneBoostFragmentBinding mBinding3 = this.getMBinding();
                if (mBinding3 != null) {
                    TextView statusText = mBinding3.titleText;
                    if (statusText != null) {
                        statusText.setText(R.string.running_app);
                    }
                }
                CleanerPhoneBoostFragmentBinding mBinding4 = this.getMBinding();
                if (mBinding4 != null) {
                    Button actionButton = mBinding4.cleanButton;
                    if (actionButton != null) {
                        actionButton.setText(R.string.txt_boost);
                    }
                }
                CleanerPhoneBoostFragmentBinding mBinding5 = this.getMBinding();
                TextView valueText2;
                if (mBinding5 == null) {
                    valueText2 = null;
                } else {
                    valueText2 = mBinding5.rollingMemoryText;
                }
                if (valueText2 != null) {
                    valueText2.setText("0.0");
                }
                CleanerPhoneBoostFragmentBinding mBinding6 = this.getMBinding();
                TextView unitText;
                if (mBinding6 == null) {
                    unitText = null;
                } else {
                    unitText = mBinding6.typeOneText;
                }
                if (unitText != null) {
                    unitText.setVisibility(8);
                }
                CleanerPhoneBoostFragmentBinding mBinding7 = this.getMBinding();
                TextView extraText;
                if (mBinding7 == null) {
                    extraText = null;
                } else {
                    extraText = mBinding7.typeTwoText;
                }
                if (extraText != null) {
                    extraText.setVisibility(0);
                }
                CleanerPhoneBoostFragmentBinding mBinding8 = this.getMBinding();
                if (mBinding8 != null) {
                    textView = mBinding8.typeOneText;
                }
                if (textView != null) {
                    textView.setText(this.getStringRes(R.string.text_phone_boost_unit));
                }
            }
        } else {
            CleanerPhoneBoostFragmentBinding mBinding2 = this.getMBinding();
            if (mBinding2 != null) {
                BaseHeaderView headerView = mBinding2.headerView;
                if (headerView != null) {
                    headerView.setTitleCenter(this.getStringRes(R.string.txt_cpu_cooler));
                }
            }
            CleanerPhoneBoostFragmentBinding mBinding3 = this.getMBinding();
            if (mBinding3 != null) {
                Button actionButton = mBinding3.cleanButton;
                if (actionButton != null) {
                    actionButton.setText(R.string.txt_cool_down);
                }
            }
            CleanerPhoneBoostFragmentBinding mBinding4 = this.getMBinding();
            if (mBinding4 != null) {
                TextView statusText = mBinding4.titleText;
                if (statusText != null) {
                    statusText.setText(R.string.cpu_heating);
                }
            }
            CleanerPhoneBoostFragmentBinding mBinding5 = this.getMBinding();
            if (mBinding5 != null) {
                ImageView headerIcon = mBinding5.headerImage;
                if (headerIcon != null) {
                    headerIcon.setImageResource(R.drawable.ic_header_cpu);
                }
            }
            CleanerPhoneBoostFragmentBinding mBinding6 = this.getMBinding();
            if (mBinding6 != null) {
                TextView descriptionText = mBinding6.contentHeaderText;
                if (descriptionText != null) {
                    descriptionText.setText(R.string.cpu_des);
                }
            }
            CleanerPhoneBoostFragmentBinding mBinding7 = this.getMBinding();
            TextView unitText;
            if (mBinding7 == null) {
                unitText = null;
            } else {
                unitText = mBinding7.typeOneText;
            }
            if (unitText != null) {
                unitText.setText("\u00b0C");
            }
            CleanerPhoneBoostFragmentBinding mBinding8 = this.getMBinding();
            TextView unitText2;
            if (mBinding8 == null) {
                unitText2 = null;
            } else {
                unitText2 = mBinding8.typeOneText;
            }
            if (unitText2 != null) {
                unitText2.setVisibility(0);
            }
            CleanerPhoneBoostFragmentBinding mBinding9 = this.getMBinding();
            if (mBinding9 != null) {
                textView = mBinding9.typeTwoText;
            }
            if (textView != null) {
                textView.setVisibility(8);
            }
            // Runs after viewModel is assigned above, which observeCpuTemp needs; temperature
            // readings then replace the "0.0" placeholder.
            this.observeCpuTemp();
        }
    }

    /**
     * Removes the delayed result callback so it cannot push the result screen after the view is
     * gone, then clears the view cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Runnable pendingCallback = this.pendingCallback;
        if (pendingCallback != null) {
            this.mainHandler.removeCallbacks(pendingCallback);
        }
        this._$_clearFindViewByIdCache();
    }

    /**
     * Starts the scan progress view's animation; initObservers calls this before requesting the
     * scan.
     */
    @Override
    public void showBottomBar() {
        CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
        if (mBinding != null) {
            ScanProgressView scanProgressView = mBinding.scanProgressView;
            if (scanProgressView != null) {
                scanProgressView.startScanAnimation();
            }
        }
    }

    @Override
    public void hidePanels() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cleaner_phone_boost_fragment;
    }
}
