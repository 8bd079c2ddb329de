/*
 * Drives one optimisation screen for the CPU cooler, phone boost and power saving modes, picked by
 * the FUNCTION that Factory.newInstance stores under "KEY_FUNCTION". initViews reads that mode,
 * builds the CleanerBoostViewModel and sets the mode's labels and icons. initObservers then starts
 * the running-app scan: its memory callback fills the header, and its LiveData result either fills
 * the task list or opens CleanerResultFragment at once. The shared tasks list holds each item's
 * checked flag, which updateSummary counts and startBoosting uses when it animates, reports
 * progress and opens the result no sooner than two seconds after the boost began. Until a scan
 * result has been handled, back presses must first pass a cancel confirmation dialog.
 */
package app.misc;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.core.ui.BaseFragment;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment quét các ứng dụng đang chạy, cập nhật danh sách và điều khiển quá trình tối ưu
 * (làm mát CPU, tăng tốc điện thoại, tiết kiệm pin).
 */
public final class CleanerBoostFragment2 extends BaseFragment<CleanerPhoneBoostFragmentBinding> {

    /**
     * A single shared factory. The null argument picks the marker constructor, which only
     * delegates to the no-argument one.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Created in initObservers over the same tasks list and null before that, so every use first
     * checks it for null.
     */
    public TaskListAdapter taskAdapter;
    /**
     * Mode read from the arguments in initViews and possibly null. startBoosting, ScanDoneAction
     * and the result-opening code then fall back to PHONE_BOOST, while initViews skips all
     * mode-specific setup.
     */
    public FUNCTION function;
    /**
     * Stays null when initViews finds no context. In that case neither the scan in initObservers
     * nor the boost in startBoosting starts.
     */
    public CleanerBoostViewModel viewModel;
    /**
     * Holds the delayed result-opening runnable from onBoostFinished. onDestroyView removes it
     * from mainHandler so it cannot push a screen after the view is gone.
     */
    public Runnable pendingRunnable;
    /**
     * False while the scan runs. onBackPressed asks for confirmation until this becomes true.
     */
    public boolean scanFinished;
    /**
     * Set true when startBoosting begins and set back to false when the completion animation's
     * onStop runs.
     */
    public boolean animating;
    /**
     * Only ever cleared, both by _$_clearFindViewByIdCache and through onDestroyView.
     */
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    /**
     * A single list instance, shared with TaskListAdapter and handed to startBoostProgress. The
     * checked flag on each item is the selection state that updateSummary and startBoosting count.
     */
    public final ArrayList<TaskInfoDto> tasks = new ArrayList<>();
    /**
     * Bound to the main looper, so the delayed result runnable runs on the UI thread no matter
     * which thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This and the static helpers below take the fragment as an explicit argument. The local
     * classes and listeners use them to reach its fields and methods.
     */
    public static final void setAnimating(CleanerBoostFragment2 fragment, boolean animating) {
        fragment.animating = animating;
    }

    public static final void setScanFinished(CleanerBoostFragment2 fragment, boolean finished) {
        fragment.scanFinished = finished;
    }

    public static final void onSelectAllChanged(CleanerBoostFragment2 fragment, boolean checked) {
        fragment.setAllChecked(checked);
    }

    public static final void refreshSummary(CleanerBoostFragment2 fragment) {
        fragment.updateSummary();
    }

    /**
     * Formats the temperature to one decimal with the US locale, so the separator is always a dot:
     * 42.37 gives "42.4". A null reading prints "null", and nothing is shown once the binding is
     * gone.
     */
    public static final void showCpuTemp(CleanerBoostFragment2 fragment, Float temp) {
        String text = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{temp}, 1));
        CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
        TextView valueText;
        if (binding == null) {
            valueText = null;
        } else {
            valueText = binding.rollingMemoryText;
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(text));
        }
    }

    /**
     * Runs for each list the scan LiveData emits. The real handling waits in ScanDoneAction, which
     * is given to the scan progress view, so nothing happens when the binding or that view is
     * missing.
     */
    public static final void onScanResults(CleanerBoostFragment2 fragment, ArrayList<TaskInfoDto> results) {
        CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
        if (binding != null) {
            ScanProgressView scanProgressView = binding.scanProgressView;
            if (scanProgressView != null) {
                final class ScanDoneAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        Collection<TaskInfoDto> collection = results;
                        // The task list is shown only when the scan found tasks and the stored
                        // last-use check for the current mode returns true. Otherwise the list is
                        // skipped and the result screen opens at once.
                        if (!collection.isEmpty()
                                && CommonSharedPreferences.Companion.getInstance()
                                .checkLastTimeUseFunction(CleanerBoostFragment2.getFunction(fragment))) {
                            TaskListAdapter adapter = CleanerBoostFragment2.getTaskAdapter(fragment);
                            if (adapter != null) {
                                adapter.updateData(results);
                            }
                            // Marks every task checked and refreshes the summary directly, because
                            // setChecked below only ticks the box and does not fire the click
                            // listener that normally does this.
                            CleanerBoostFragment2.onSelectAllChanged(fragment, true);
                            CleanerPhoneBoostFragmentBinding currentBinding = fragment.getMBinding();
                            CheckBox selectAllCheckBox;
                            if (currentBinding == null) {
                                selectAllCheckBox = null;
                            } else {
                                selectAllCheckBox = currentBinding.selectAllCheckBox;
                            }
                            if (selectAllCheckBox != null) {
                                selectAllCheckBox.setChecked(true);
                            }
                        } else {
                            // The skipped-list path logs the same CLEANER success event that the
                            // completed-boost path logs in onStop.
                            AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CLEANER,
                                    new Pair<>("action_type", "action"),
                                    new Pair<>("action_name", "power_saving"),
                                    new Pair<>("action_name", "success"));
                            FUNCTION function = CleanerBoostFragment2.getFunction(fragment);
                            // Falls back to PHONE_BOOST, as the boost does, when no function was given.
                            FUNCTION resultFunction = function == null ? FUNCTION.PHONE_BOOST : function;
                            // Chooses the completion message by mode: CPU_COOLER and POWER_SAVING
                            // get their own strings, and every other value gets the phone boost
                            // string. This matches what startBoosting stores.
                            int messageRes = resultFunction == FUNCTION.CPU_COOLER
                                    ? com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_optimization_completed
                                    : resultFunction == FUNCTION.POWER_SAVING
                                    ? com.exfile.explorer.filemanager.fileexplorer.R.string.txt_power_optimization_completed
                                    : com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost_optimization_completed;
                            CleanerResultFragment resultFragment = CleanerResultFragment.Companion.newInstance(
                                    resultFunction,
                                    fragment.getStringRes(messageRes));
                            String name = CleanerResultFragment.class.getName();
                            // Pushes the result screen through pushScreenWithAds, under the tag
                            // "cleaner_result" and keyed by CleanerResultFragment's class name.
                            fragment.pushScreenWithAds("cleaner_result", resultFragment, name);
                        }
                        // Runs on both branches. Once a scan result is handled, onBackPressed
                        // leaves without the confirmation dialog.
                        CleanerBoostFragment2.setScanFinished(fragment, true);
                        fragment.hidePanels();
                    }

                    public ScanDoneAction() {
                        super(0);
                    }
                }
                scanProgressView.setProgressDone(new ScanDoneAction());
            }
        }
    }

    /**
     * Observer of the boost LiveData; startTime and resultString come from startBoosting. The
     * emitted Boolean is not inspected, so each emission starts the completion animation and, in
     * the end, the result screen.
     */
    public static final void onBoostFinished(CleanerBoostFragment2 fragment, long startTime,
                                             ObjectRef<String> resultString, Boolean done) {
        CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
        if (binding != null) {
            CompletedView completedView = binding.completedView;
            if (completedView != null) {
                final class HideScanViewsAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Hides both Lottie animations, the title and the progress text. Each view is
                     * looked up fresh, because the binding may be gone when the completed view
                     * runs this.
                     */
                    public final void perform() {
                        CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                        if (binding1 != null) {
                            LottieAnimationView scanAnimation = binding1.firstAnimation;
                            if (scanAnimation != null) {
                                ViewUtils.hide(scanAnimation);
                            }
                        }
                        CleanerPhoneBoostFragmentBinding binding2 = fragment.getMBinding();
                        if (binding2 != null) {
                            LottieAnimationView powerAnimation = binding2.secondAnimation;
                            if (powerAnimation != null) {
                                ViewUtils.hide(powerAnimation);
                            }
                        }
                        CleanerPhoneBoostFragmentBinding binding3 = fragment.getMBinding();
                        if (binding3 != null) {
                            TextView labelText = binding3.titleText;
                            if (labelText != null) {
                                ViewUtils.hide(labelText);
                            }
                        }
                        CleanerPhoneBoostFragmentBinding binding4 = fragment.getMBinding();
                        if (binding4 != null) {
                            TextView progressLabel = binding4.progressText;
                            if (progressLabel != null) {
                                ViewUtils.hide(progressLabel);
                            }
                        }
                    }

                    public HideScanViewsAction() {
                        super(0);
                    }
                }
                // The completed view gets a listener for the animation's end plus the hide action.
                // Both read the fragment's binding only when they are called.
                completedView.startCompleteAnimation(new AnimListener() {
                    // Runs later from mainHandler and reads message.element at that moment. By
                    // then startBoosting has already stored the mode's completion text.
                    public static final void openResult(CleanerBoostFragment2 target, ObjectRef<String> message) {
                        FUNCTION function = CleanerBoostFragment2.getFunction(target);
                        CleanerResultFragment resultFragment = CleanerResultFragment.Companion.newInstance(
                                function == null ? FUNCTION.PHONE_BOOST : function, (String) message.element);
                        String name = CleanerResultFragment.class.getName();
                        target.pushScreenWithAds("cleaner_result", resultFragment, name);
                    }

                    @Override
                    public void onStop() {
                        // The flag is cleared before deciding when the result opens, so it reads
                        // false even while the delayed open is still pending.
                        CleanerBoostFragment2.setAnimating(fragment, false);
                        long endTime = System.currentTimeMillis();
                        // Milliseconds since the boost began, measured from the startTime taken in
                        // startBoosting.
                        long diff = endTime - startTime;
                        AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CLEANER,
                                new Pair<>("action_type", "action"),
                                new Pair<>("action_name", "power_saving"),
                                new Pair<>("action_name", "success"));
                        // Hiệu ứng hoàn tất được hiển thị ít nhất 2 giây trước khi mở màn hình kết quả.
                        if (endTime - startTime > 2000L) {
                            // More than 2000 ms have passed, so the result screen opens at once.
                            FUNCTION function = CleanerBoostFragment2.getFunction(fragment);
                            CleanerResultFragment resultFragment = CleanerResultFragment.Companion.newInstance(
                                    function == null ? FUNCTION.PHONE_BOOST : function, resultString.element);
                            String name = CleanerResultFragment.class.getName();
                            fragment.pushScreenWithAds("cleaner_result", resultFragment, name);
                        } else {
                            // Otherwise waits for the remainder: 1200 ms elapsed gives an 800 ms
                            // delay, and exactly 2000 ms lands here with a delay of 0. The
                            // runnable is saved so onDestroyView can remove it.
                            Runnable openAction = () -> openResult(fragment, resultString);
                            fragment.pendingRunnable = openAction;
                            fragment.mainHandler.postDelayed(openAction, 2000 - diff);
                        }
                    }
                }, new HideScanViewsAction());
            }
        }
    }

    /**
     * Accessor used by ScanDoneAction, the select-all listener and other local code. It may return
     * null before initObservers runs.
     */
    public static final TaskListAdapter getTaskAdapter(CleanerBoostFragment2 fragment) {
        return fragment.taskAdapter;
    }

    public static final FUNCTION getFunction(CleanerBoostFragment2 fragment) {
        return fragment.function;
    }

    public static final void startBoost(CleanerBoostFragment2 fragment, boolean withAd) {
        fragment.startBoosting(withAd);
    }

    /**
     * Shows the battery level from the hosting MainActivity in the large value text. Under any
     * other activity, or with no battery info, String.valueOf gets a null Integer and the text
     * becomes "null".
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
        CleanerPhoneBoostFragmentBinding binding = this.getMBinding();
        TextView valueText;
        if (binding == null) {
            valueText = null;
        } else {
            valueText = binding.rollingMemoryText;
        }
        if (valueText != null) {
            Integer level;
            if (batteryInfo == null) {
                level = null;
            } else {
                level = batteryInfo.getLevel();
            }
            valueText.setText(String.valueOf(level));
        }
    }

    /**
     * Feeds each CPU temperature from the view model to showCpuTemp, with the fragment as
     * lifecycle owner. initViews calls this only in CPU_COOLER mode, after viewModel is set, and
     * it does nothing when viewModel is null.
     */
    public final void observeCpuTemp() {
        CleanerBoostViewModel model = this.viewModel;
        if (model != null) {
            LiveData cpuTemp = model.getCpuTemp();
            if (cpuTemp != null) {
                cpuTemp.observe(this, (Observer<Float>) temp -> showCpuTemp(this, temp));
            }
        }
    }

    /**
     * Always consumes the press by returning true and sends it on to the activity itself. It does
     * this at once when scanFinished is true, and otherwise only after the user confirms in the
     * cancel dialog.
     */
    @Override
    public boolean onBackPressed() {
        final class BackAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public final Unit invoke() {
                // Returns null when the fragment is detached, since there is no activity to
                // forward to, and Unit otherwise.
                ComponentActivity activity = CleanerBoostFragment2.this.getActivity();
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
        Function0<Unit> backAction = new BackAction();
        if (this.scanFinished) {
            backAction.invoke();
        } else {
            // CancelScanAction lets the dialog's OK button run the same back action after the
            // cancel event is logged.
            this.confirmCancel(new CancelScanAction(backAction));
        }
        return true;
    }

    /**
     * Starts the optimisation: shows the optimise container, picks the animation and completion
     * text by mode, starts the gradient, then asks the view model to boost and observes the
     * outcome. withAd is passed straight to startBoostProgress.
     */
    public final void startBoosting(boolean withAd) {
        this.animating = true;
        CleanerPhoneBoostFragmentBinding binding = this.getMBinding();
        ViewGroup contentGroup;
        if (binding == null) {
            contentGroup = null;
        } else {
            contentGroup = binding.optimizeContainer;
        }
        if (contentGroup != null) {
            // 0 is View.VISIBLE.
            contentGroup.setVisibility(0);
        }

        // A mutable holder lets the switch below set the text while the boost observer lambda
        // still captures an effectively final reference, which it reads when the boost finishes.
        ObjectRef<String> resultString = new ObjectRef<>();
        resultString.element = "";
        FUNCTION mode = this.function;
        // Defaulting before the switch matters, because switching on a null enum throws
        // NullPointerException.
        if (mode == null) {
            mode = FUNCTION.PHONE_BOOST;
        }

        switch (mode) {
            // CPU mode only swaps in the CPU scan animation file and leaves speed and visibility
            // unchanged.
            case CPU_COOLER: {
                CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
                if (binding1 != null) {
                    LottieAnimationView scanAnimation = binding1.firstAnimation;
                    if (scanAnimation != null) {
                        scanAnimation.setAnimation("scan_cpu.json");
                    }
                }
                resultString.element = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_optimization_completed);
                break;
            }
            // Power saving plays the current first animation at 1.2x speed and makes sure it is
            // shown. It then fades in the second animation and starts it on top.
            case POWER_SAVING: {
                CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
                LottieAnimationView scanAnimation = null;
                if (binding1 != null) {
                    scanAnimation = binding1.firstAnimation;
                }
                if (scanAnimation != null) {
                    scanAnimation.setSpeed(1.2F);
                }
                CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
                if (binding2 != null) {
                    LottieAnimationView animation = binding2.firstAnimation;
                    if (animation != null) {
                        ViewUtils.show(animation);
                    }
                }
                CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
                if (binding3 != null) {
                    LottieAnimationView powerAnimation = binding3.secondAnimation;
                    if (powerAnimation != null) {
                        ViewUtils.fadeIn(powerAnimation);
                    }
                }
                CleanerPhoneBoostFragmentBinding binding4 = this.getMBinding();
                if (binding4 != null) {
                    LottieAnimationView powerAnimation = binding4.secondAnimation;
                    if (powerAnimation != null) {
                        powerAnimation.playAnimation();
                    }
                }
                resultString.element = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_power_optimization_completed);
                break;
            }
            // Phone boost and any other mode run at 1.2x speed with the booster scan animation
            // file.
            default: {
                CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
                LottieAnimationView scanAnimation = null;
                if (binding1 != null) {
                    scanAnimation = binding1.firstAnimation;
                }
                if (scanAnimation != null) {
                    scanAnimation.setSpeed(1.2F);
                }
                CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
                if (binding2 != null) {
                    LottieAnimationView animation = binding2.firstAnimation;
                    if (animation != null) {
                        animation.setAnimation("scan_booster.json");
                    }
                }
                resultString.element = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost_optimization_completed);
                break;
            }
        }

        // Taken before the boost starts; onBoostFinished uses it to enforce the two-second
        // minimum.
        long startTime = System.currentTimeMillis();
        ArrayList<TaskInfoDto> checkedTasks = new ArrayList<>();
        for (TaskInfoDto task : this.tasks) {
            if (task.isChecked()) {
                checkedTasks.add(task);
            }
        }
        // The gradient runs 2000 ms plus 300 ms per checked task: 3 checked tasks give 2900 ms,
        // and none gives 2000 ms. The 300L keeps the sum in long arithmetic.
        int checkedCount = checkedTasks.size();
        CleanerPhoneBoostFragmentBinding gradientBinding = this.getMBinding();
        if (gradientBinding != null) {
            ChangeColorGradientView gradientView = gradientBinding.gradientView;
            if (gradientView != null) {
                gradientView.setAnimationColorRedToViolet(2000 + checkedCount * 300L);
            }
        }

        CleanerBoostViewModel model = this.viewModel;
        if (model != null) {
            // Three-argument progress callback (index, total, title) for startBoostProgress.
            // invoke unboxes the Numbers to ints and passes them to onProgress.
            final class BoostProgressCallback extends Lambda implements Function3 {
                /**
                 * Makes the header fully transparent and reapplies the back button style. It runs
                 * on every progress tick.
                 */
                public static final void hideHeader(CleanerBoostFragment2 fragment) {
                    CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                    if (binding1 != null) {
                        BaseHeaderView headerBar = binding1.headerView;
                        if (headerBar != null) {
                            headerBar.setAlphaHeader(0.0F);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding2 = fragment.getMBinding();
                    if (binding2 != null) {
                        BaseHeaderView headerBar = binding2.headerView;
                        if (headerBar != null) {
                            headerBar.setBackButtonStyle();
                        }
                    }
                }

                public static final void showProgressText(CleanerBoostFragment2 fragment, String stringFormat) {
                    CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                    TextView progressLabel;
                    if (binding1 == null) {
                        progressLabel = null;
                    } else {
                        progressLabel = binding1.progressText;
                    }
                    if (progressLabel != null) {
                        progressLabel.setText(stringFormat);
                    }
                }

                /**
                 * UI work goes through runOnUiThread, which runs it at once on the main thread or
                 * queues it there otherwise. It is skipped while the fragment is detached.
                 */
                public final void onProgress(int currentIndex, int totalItems, String title) {
                    Activity activity = CleanerBoostFragment2.this.getActivity();
                    if (activity != null) {
                        CleanerBoostFragment2 fragment = CleanerBoostFragment2.this;
                        activity.runOnUiThread(() -> hideHeader(fragment));
                    }
                    // Nếu chuỗi định dạng lỗi thì giữ nguyên tiêu đề được truyền vào.
                    try {
                        // Shows a one-based position: index 2 of 5 fills the format with 3 and 5.
                        // If formatting throws, the title passed in is shown instead.
                        String text = String.format(
                                CleanerBoostFragment2.this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_optimization_format),
                                Arrays.copyOf(new Object[]{Integer.valueOf(currentIndex + 1), Integer.valueOf(totalItems)}, 2));
                        title = text;
                    } catch (Exception ignored) {
                    }
                    Activity currentActivity = CleanerBoostFragment2.this.getActivity();
                    if (currentActivity != null) {
                        CleanerBoostFragment2 fragment = CleanerBoostFragment2.this;
                        // Copied to a new local because title is reassigned above and a lambda
                        // needs an effectively final variable.
                        String text = title;
                        currentActivity.runOnUiThread(() -> showProgressText(fragment, text));
                    }
                }

                @Override
                public Object invoke(Object index, Object total, Object title) {
                    onProgress(((Number) index).intValue(), ((Number) total).intValue(), (String) title);
                    return Unit.INSTANCE;
                }

                public BoostProgressCallback() {
                    super(3);
                }
            }
            // The view model gets the shared tasks list with their checked flags. The callback
            // reports progress, and the Boolean LiveData it returns triggers onBoostFinished.
            LiveData boostData = model.startBoostProgress(this.getContext(), this.tasks, withAd, new BoostProgressCallback());
            if (boostData != null) {
                boostData.observe(this, (Observer<Boolean>) finished -> onBoostFinished(this, startTime, resultString, finished));
            }
        }
    }

    /**
     * Sets every task's flag and recounts the summary. The adapter is not notified here: the
     * select-all listener calls selectAll itself, and ScanDoneAction calls updateData just before
     * this.
     */
    public final void setAllChecked(boolean checked) {
        for (TaskInfoDto task : this.tasks) {
            task.setChecked(checked);
        }
        this.updateSummary();
    }

    @Override
    public void initListeners() {
        CleanerPhoneBoostFragmentBinding binding = this.getMBinding();
        if (binding != null) {
            CheckBox selectAllCheckBox = binding.selectAllCheckBox;
            if (selectAllCheckBox != null) {
                selectAllCheckBox.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Reads the box after the click has toggled it, then applies that state to
                        // the tasks and afterwards to the adapter. A missing binding counts as
                        // unchecked, which clears every task.
                        CleanerPhoneBoostFragmentBinding currentBinding = CleanerBoostFragment2.this.getMBinding();
                        boolean checked = false;
                        if (currentBinding != null) {
                            CheckBox checkBox = currentBinding.selectAllCheckBox;
                            if (checkBox != null) {
                                checked = checkBox.isChecked();
                            }
                        }
                        CleanerBoostFragment2.onSelectAllChanged(CleanerBoostFragment2.this, checked);
                        TaskListAdapter adapter = CleanerBoostFragment2.getTaskAdapter(CleanerBoostFragment2.this);
                        if (adapter != null) {
                            adapter.selectAll(checked);
                        }
                    }
                });
            }
        }

        CleanerPhoneBoostFragmentBinding buttonBinding = this.getMBinding();
        if (buttonBinding != null) {
            Button actionButton = buttonBinding.cleanButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // A boost started from this button always passes true for withAd.
                        CleanerBoostFragment2.startBoost(CleanerBoostFragment2.this, true);
                    }
                });
            }
        }
    }

    /**
     * Counts the checked tasks into the text_total_app format and enables the clean button only
     * when at least one is checked. Four checked shows 4; zero checked disables the button.
     */
    public final void updateSummary() {
        ArrayList<TaskInfoDto> checkedTasks = new ArrayList<>();
        for (TaskInfoDto task : this.tasks) {
            if (task.isChecked()) {
                checkedTasks.add(task);
            }
        }
        int checkedCount = checkedTasks.size();
        CleanerPhoneBoostFragmentBinding binding = this.getMBinding();
        TextView totalText;
        if (binding == null) {
            totalText = null;
        } else {
            totalText = binding.totalAppsText;
        }
        if (totalText != null) {
            String summary = String.format(
                    this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_total_app),
                    Arrays.copyOf(new Object[]{Integer.valueOf(checkedCount)}, 1));
            totalText.setText(summary);
        }

        CleanerPhoneBoostFragmentBinding buttonBinding = this.getMBinding();
        Button actionButton;
        if (buttonBinding == null) {
            actionButton = null;
        } else {
            actionButton = buttonBinding.cleanButton;
        }
        if (actionButton != null) {
            actionButton.setEnabled(checkedCount > 0);
        }
    }

    /**
     * Shows a confirmation dialog with the scan-cancel message. Its cancel button carries no
     * action, while OK logs a CLEANER cancel event and then runs the given action. With no
     * activity, the dialog gets a null fragment manager.
     */
    public final void confirmCancel(Function0<Unit> action) {
        final class CancelConfirmedAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                AnalyticsLogger.INSTANCE.trackAllEvents(CleanerBoostFragment2.this.getContext(), TrackingEventName.CLEANER,
                        new Pair<>("action_type", "action"),
                        new Pair<>("action_name", "power_saving"),
                        new Pair<>("action_name", "cancel"));
                action.invoke();
            }

            public CancelConfirmedAction() {
                super(0);
            }
        }
        BaseDialog dialog = ConfirmDialogs.Companion.create(
                this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_des_cancel_scan),
                "",
                new CommonAction(this.getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null, 2, null),
                null,
                new CommonAction(this.getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), new CancelConfirmedAction()));
        FragmentActivity activity = this.getActivity();
        dialog.show(activity != null ? activity.getSupportFragmentManager() : null);
    }

    @Override
    public void initData() {
    }

    /**
     * Builds the task list and starts the scan animation and the running-app scan. It relies on
     * viewModel having been set in initViews; without it no scan starts and scanFinished stays
     * false.
     */
    @Override
    public void initObservers() {
        // Tapping an item only recounts the summary; the item and its position are not used.
        this.taskAdapter = new TaskListAdapter(this.tasks, new TaskSelectCallback<TaskInfoDto>() {
            @Override
            public void onTaskSelected(TaskInfoDto item, int position) {
                CleanerBoostFragment2.refreshSummary(CleanerBoostFragment2.this);
            }
        });
        // Here showBottomBar starts the scan progress animation before the scan begins.
        this.showBottomBar();
        CleanerPhoneBoostFragmentBinding binding = this.getMBinding();
        RecyclerView taskRecycler;
        if (binding == null) {
            taskRecycler = null;
        } else {
            taskRecycler = binding.appRecyclerView;
        }
        if (taskRecycler != null) {
            // 1 is RecyclerView.VERTICAL, and false means the list is not reversed.
            taskRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        }

        CleanerPhoneBoostFragmentBinding adapterBinding = this.getMBinding();
        RecyclerView recycler = null;
        if (adapterBinding != null) {
            recycler = adapterBinding.appRecyclerView;
        }
        if (recycler != null) {
            recycler.setAdapter(this.taskAdapter);
        }

        // Reset so that back presses ask for confirmation until ScanDoneAction sets this flag
        // again.
        this.scanFinished = false;
        CleanerBoostViewModel model = this.viewModel;
        if (model != null) {
            Context context = this.getContext();
            // Falls back to the application context when the fragment has none, so the scan is
            // still launched.
            if (context == null) {
                context = MyApp.Companion.context();
            }
            final class MemoryUsageCallback extends Lambda implements Function1 {
                /**
                 * Chooses the header text by mode. A null mode or any unlisted mode shows
                 * used/total GB, and PHONE_BOOST also shows the used percentage. CPU_COOLER and
                 * POWER_SAVING show fixed descriptions and leave the large value to the
                 * temperature or battery display.
                 */
                public static final void showMemoryUsage(CleanerBoostFragment2 fragment, String dataGBUsed,
                                                         String dataGBTotal, float usedRatio) {
                    FUNCTION function = CleanerBoostFragment2.getFunction(fragment);
                    if (function == null) {
                        CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                        TextView descText = null;
                        if (binding1 != null) {
                            descText = binding1.contentHeaderText;
                        }
                        if (descText != null) {
                            // The GB values are already formatted strings, so the default locale
                            // here does not change their separator: "5.0" and "8.0" give
                            // "5.0GB/8.0GB".
                            String text = String.format("%sGB/%sGB", Arrays.copyOf(new Object[]{dataGBUsed, dataGBTotal}, 2));
                            descText.setText(text);
                        }
                    } else {
                        switch (function) {
                            case CPU_COOLER: {
                                CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                                if (binding1 != null) {
                                    TextView descText = binding1.contentHeaderText;
                                    if (descText != null) {
                                        descText.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.cpu_des);
                                    }
                                }
                                break;
                            }
                            case PHONE_BOOST: {
                                CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                                TextView descText;
                                if (binding1 == null) {
                                    descText = null;
                                } else {
                                    descText = binding1.contentHeaderText;
                                }
                                if (descText != null) {
                                    String text = String.format("%sGB/%sGB", Arrays.copyOf(new Object[]{dataGBUsed, dataGBTotal}, 2));
                                    descText.setText(text);
                                }
                                CleanerPhoneBoostFragmentBinding binding2 = fragment.getMBinding();
                                TextView valueText = null;
                                if (binding2 != null) {
                                    valueText = binding2.rollingMemoryText;
                                }
                                if (valueText != null) {
                                    // The ratio times 100 with one decimal in the US locale: a
                                    // ratio of 0.625 shows "62.5".
                                    String percent = String.format(Locale.US, "%.1f",
                                            Arrays.copyOf(new Object[]{Float.valueOf(usedRatio * 100)}, 1));
                                    valueText.setText(percent);
                                }
                                break;
                            }
                            case POWER_SAVING: {
                                CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                                if (binding1 != null) {
                                    TextView descText = binding1.contentHeaderText;
                                    if (descText != null) {
                                        descText.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.power_saving_des);
                                    }
                                }
                                break;
                            }
                            default: {
                                CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                                TextView descText = null;
                                if (binding1 != null) {
                                    descText = binding1.contentHeaderText;
                                }
                                if (descText != null) {
                                    String text = String.format("%sGB/%sGB", Arrays.copyOf(new Object[]{dataGBUsed, dataGBTotal}, 2));
                                    descText.setText(text);
                                }
                                break;
                            }
                        }
                    }
                }

                @Override
                public Object invoke(Object value) {
                    invoke((Pair) value);
                    return Unit.INSTANCE;
                }

                public final void invoke(Pair<Long, Long> it) {
                    // The pair's first value is total bytes and its second is used bytes, so the
                    // ratio is used divided by total, computed in float. A zero total gives
                    // Infinity or NaN rather than an exception.
                    float usedRatio = (float) ((Number) it.getSecond()).longValue() / ((Number) it.getFirst()).longValue();
                    Locale locale = Locale.US;
                    // Quy đổi byte sang GB.
                    String dataGBTotal = String.format(locale, "%.1f",
                            Arrays.copyOf(new Object[]{Float.valueOf(((Number) it.getFirst()).floatValue() / 1.073741824E9F)}, 1));
                    // Dividing by 1.073741824E9 (1024 cubed) turns bytes into GB: 8589934592 bytes
                    // gives "8.0", and 5368709120 gives "5.0".
                    String dataGBUsed = String.format(locale, "%.1f",
                            Arrays.copyOf(new Object[]{Float.valueOf(((Number) it.getSecond()).floatValue() / 1.073741824E9F)}, 1));
                    // The header update goes through runOnUiThread and is dropped while the
                    // fragment is detached.
                    Activity activity = CleanerBoostFragment2.this.getActivity();
                    if (activity != null) {
                        CleanerBoostFragment2 fragment = CleanerBoostFragment2.this;
                        activity.runOnUiThread(() -> showMemoryUsage(fragment, dataGBUsed, dataGBTotal, usedRatio));
                    }
                }

                public MemoryUsageCallback() {
                    super(1);
                }
            }
            // Starts the scan. String messages go to IgnoreStringCallback and are discarded,
            // memory figures go to MemoryUsageCallback, and the returned LiveData passes each task
            // list to onScanResults.
            LiveData scanData = model.scanAppInProcess(context, IgnoreStringCallback.INSTANCE, new MemoryUsageCallback());
            if (scanData != null) {
                scanData.observe(this, (Observer<ArrayList<TaskInfoDto>>) results -> onScanResults(this, results));
            }
        }
    }

    /**
     * Logs the CLEANER "doing" event, loads the banner and sets up the header. It then creates
     * viewModel and reads the mode, both of which initObservers depends on, and finally applies
     * the mode's labels.
     */
    @Override
    public void initViews() {
        AnalyticsLogger.INSTANCE.trackAllEvents(this.getContext(), TrackingEventName.CLEANER,
                new Pair<>("action_type", "action"),
                new Pair<>("action_name", "power_saving"),
                new Pair<>("action_name", "doing"));
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The banner loads into the layout's frame container. HideAdAction, one of its
            // callbacks, collapses that container (8 is View.GONE), and EmptyCallback does
            // nothing.
            ConfigAds ads = ConfigAds.Companion.getInstance();
            CleanerPhoneBoostFragmentBinding adBinding = this.getMBinding();
            FrameLayout adLayout;
            if (adBinding == null) {
                adLayout = null;
            } else {
                adLayout = adBinding.frameLayout;
            }
            final class HideAdAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    CleanerPhoneBoostFragmentBinding binding = CleanerBoostFragment2.this.getMBinding();
                    FrameLayout layout;
                    if (binding == null) {
                        layout = null;
                    } else {
                        layout = binding.frameLayout;
                    }
                    if (layout != null) {
                        layout.setVisibility(8);
                    }
                }

                public HideAdAction() {
                    super(0);
                }
            }
            // A non-null FrameLayout always passes the instanceof check, so only a missing binding
            // sends null here.
            ads.loadBanner(activity, adLayout instanceof ViewGroup ? adLayout : null, "fm_home", null, null,
                    new HideAdAction(), EmptyCallback.INSTANCE);
        }

        BaseHeaderView headerView = this.getHeaderView();
        if (headerView != null) {
            // Hides the header supplied by BaseFragment, because this screen uses the header view
            // from its own layout.
            ViewUtils.hide(headerView);
        }

        CleanerPhoneBoostFragmentBinding headerBinding = this.getMBinding();
        if (headerBinding != null) {
            BaseHeaderView headerBar = headerBinding.headerView;
            if (headerBar != null) {
                final class HeaderBackAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        CleanerBoostFragment2.this.onBackPressed();
                    }

                    public HeaderBackAction() {
                        super(0);
                    }
                }
                // The header back button goes through onBackPressed, so the cancel
                // confirmation applies there as well.
                headerBar.setHeaderAction(new CommonAction(null, new HeaderBackAction()), null);
                headerBar.setBackButtonStyle();
                // Starts transparent; each boost progress tick sets alpha 0 again.
                headerBar.setAlphaHeader(0.0F);
            }
        }

        Context context = this.getContext();
        // The view model is scoped to this fragment and built through AnalyzeViewModelFactory.
        // Without a context it stays null and the scan and boost are skipped.
        this.viewModel = context == null ? null
                : new ViewModelProvider(this, new AnalyzeViewModelFactory(context)).get(CleanerBoostViewModel.class);
        Bundle arguments = this.getArguments();
        FUNCTION argumentFunction;
        if (arguments == null) {
            argumentFunction = null;
        } else {
            // The key must match the one Factory.newInstance writes, or function stays null.
            argumentFunction = arguments.getParcelable("KEY_FUNCTION");
        }
        this.function = argumentFunction;

        CleanerPhoneBoostFragmentBinding binding = this.getMBinding();
        TextView valueText;
        if (binding == null) {
            valueText = null;
        } else {
            valueText = binding.rollingMemoryText;
        }
        if (valueText != null) {
            // Clears the large value before any temperature, memory or battery reading arrives.
            valueText.setText("0.0");
        }

        FUNCTION function = this.function;
        if (function != null) {
            // Guarded by the null check because switching on a null enum throws. A null or
            // unlisted mode keeps the layout's defaults.
            switch (function) {
                // Sets the title, button text and CPU icon, shows "°C" as the unit and hides the
                // second text. It then starts observing the temperature.
                case CPU_COOLER: {
                    CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
                    if (binding1 != null) {
                        BaseHeaderView headerBar = binding1.headerView;
                        if (headerBar != null) {
                            headerBar.setTitleCenter(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_cooler));
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
                    if (binding2 != null) {
                        Button actionButton = binding2.cleanButton;
                        if (actionButton != null) {
                            actionButton.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cool_down);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
                    ImageView headerIcon;
                    if (binding3 == null) {
                        headerIcon = null;
                    } else {
                        headerIcon = binding3.headerImage;
                    }
                    if (headerIcon != null) {
                        headerIcon.setVisibility(0);
                    }
                    CleanerPhoneBoostFragmentBinding binding4 = this.getMBinding();
                    if (binding4 != null) {
                        ImageView icon = binding4.headerImage;
                        if (icon != null) {
                            icon.setImageResource(com.exfile.explorer.filemanager.fileexplorer.R.drawable.ic_header_cpu);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding5 = this.getMBinding();
                    if (binding5 != null) {
                        TextView titleText = binding5.titleText;
                        if (titleText != null) {
                            titleText.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.cpu_heating);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding6 = this.getMBinding();
                    if (binding6 != null) {
                        TextView descText = binding6.contentHeaderText;
                        if (descText != null) {
                            descText.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.cpu_des);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding7 = this.getMBinding();
                    TextView unitText;
                    if (binding7 == null) {
                        unitText = null;
                    } else {
                        unitText = binding7.typeOneText;
                    }
                    if (unitText != null) {
                        unitText.setText("\u00B0C");
                    }
                    CleanerPhoneBoostFragmentBinding binding8 = this.getMBinding();
                    TextView unitView;
                    if (binding8 == null) {
                        unitView = null;
                    } else {
                        unitView = binding8.typeOneText;
                    }
                    if (unitView != null) {
                        unitView.setVisibility(0);
                    }
                    CleanerPhoneBoostFragmentBinding binding9 = this.getMBinding();
                    TextView subtitleText = null;
                    if (binding9 != null) {
                        subtitleText = binding9.typeTwoText;
                    }
                    if (subtitleText != null) {
                        subtitleText.setVisibility(8);
                    }
                    this.observeCpuTemp();
                    break;
                }
                // Labels the screen for running apps, hides the unit text and shows the second
                // text. The large value starts at "0.0" until MemoryUsageCallback supplies a
                // percentage.
                case PHONE_BOOST: {
                    CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
                    if (binding1 != null) {
                        BaseHeaderView headerBar = binding1.headerView;
                        if (headerBar != null) {
                            headerBar.setTitleCenter(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost));
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
                    if (binding2 != null) {
                        TextView titleText = binding2.titleText;
                        if (titleText != null) {
                            titleText.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.running_app);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
                    if (binding3 != null) {
                        Button actionButton = binding3.cleanButton;
                        if (actionButton != null) {
                            actionButton.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_boost);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding4 = this.getMBinding();
                    TextView value;
                    if (binding4 == null) {
                        value = null;
                    } else {
                        value = binding4.rollingMemoryText;
                    }
                    if (value != null) {
                        value.setText("0.0");
                    }
                    CleanerPhoneBoostFragmentBinding binding5 = this.getMBinding();
                    TextView unitText;
                    if (binding5 == null) {
                        unitText = null;
                    } else {
                        unitText = binding5.typeOneText;
                    }
                    if (unitText != null) {
                        unitText.setVisibility(8);
                    }
                    CleanerPhoneBoostFragmentBinding binding6 = this.getMBinding();
                    TextView subtitleText;
                    if (binding6 == null) {
                        subtitleText = null;
                    } else {
                        subtitleText = binding6.typeTwoText;
                    }
                    if (subtitleText != null) {
                        subtitleText.setVisibility(0);
                    }
                    CleanerPhoneBoostFragmentBinding binding7 = this.getMBinding();
                    TextView unitView = null;
                    if (binding7 != null) {
                        unitView = binding7.typeOneText;
                    }
                    if (unitView != null) {
                        unitView.setText(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_phone_boost_unit));
                    }
                    break;
                }
                // Shows the power icon and "%" unit, hides the second text and sets the labels.
                // The battery level is read only once, at the end.
                case POWER_SAVING: {
                    CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
                    TextView unitText;
                    if (binding1 == null) {
                        unitText = null;
                    } else {
                        unitText = binding1.typeOneText;
                    }
                    if (unitText != null) {
                        unitText.setVisibility(0);
                    }
                    CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
                    ImageView headerIcon;
                    if (binding2 == null) {
                        headerIcon = null;
                    } else {
                        headerIcon = binding2.headerImage;
                    }
                    if (headerIcon != null) {
                        headerIcon.setVisibility(0);
                    }
                    CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
                    if (binding3 != null) {
                        ImageView icon = binding3.headerImage;
                        if (icon != null) {
                            icon.setImageResource(com.exfile.explorer.filemanager.fileexplorer.R.drawable.ic_header_power_saving);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding4 = this.getMBinding();
                    TextView subtitleText;
                    if (binding4 == null) {
                        subtitleText = null;
                    } else {
                        subtitleText = binding4.typeTwoText;
                    }
                    if (subtitleText != null) {
                        subtitleText.setVisibility(8);
                    }
                    CleanerPhoneBoostFragmentBinding binding5 = this.getMBinding();
                    if (binding5 != null) {
                        BaseHeaderView headerBar = binding5.headerView;
                        if (headerBar != null) {
                            headerBar.setTitleCenter(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_power_saving));
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding6 = this.getMBinding();
                    if (binding6 != null) {
                        TextView titleText = binding6.titleText;
                        if (titleText != null) {
                            titleText.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.power_saving_battery);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding7 = this.getMBinding();
                    if (binding7 != null) {
                        Button actionButton = binding7.cleanButton;
                        if (actionButton != null) {
                            actionButton.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_optimize);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding8 = this.getMBinding();
                    if (binding8 != null) {
                        TextView descText = binding8.contentHeaderText;
                        if (descText != null) {
                            descText.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.power_saving_des);
                        }
                    }
                    CleanerPhoneBoostFragmentBinding binding9 = this.getMBinding();
                    TextView unitView = null;
                    if (binding9 != null) {
                        unitView = binding9.typeOneText;
                    }
                    if (unitView != null) {
                        unitView.setText("%");
                    }
                    this.showBatteryLevel();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Removes any pending result runnable so it cannot push the result screen after the view is
     * destroyed, then clears the view cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            this.mainHandler.removeCallbacks(runnable);
        }
        this._$_clearFindViewByIdCache();
    }

    /**
     * Starts the scan progress animation; initObservers calls it just before the scan begins.
     */
    @Override
    public void showBottomBar() {
        CleanerPhoneBoostFragmentBinding binding = this.getMBinding();
        if (binding != null) {
            ScanProgressView scanProgressView = binding.scanProgressView;
            if (scanProgressView != null) {
                scanProgressView.startScanAnimation();
            }
        }
    }

    /**
     * Empty here, although ScanDoneAction calls it after every handled scan result.
     */
    @Override
    public void hidePanels() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.findViewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return com.exfile.explorer.filemanager.fileexplorer.R.layout.cleaner_phone_boost_fragment;
    }

    /**
     * Builds the fragment with its mode in the arguments bundle under "KEY_FUNCTION", which
     * initViews reads back. A null function leads to the PHONE_BOOST fallbacks.
     */
    public static final class Factory {
        public Factory() {
        }

        public final CleanerBoostFragment2 newInstance(FUNCTION function) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_FUNCTION", function);
            CleanerBoostFragment2 fragment = new CleanerBoostFragment2();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Ignores the marker and behaves like the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
