/*
 * Drives one screen that scans running apps, lets the user choose some, and runs a boost with
 * animations before opening a result screen; the FUNCTION argument decides whether it acts as CPU
 * cooler, phone boost or power saving. initViews reads that argument, builds the view model and
 * sets header, title, unit text and button per function. initObservers then builds the task list
 * adapter, starts the scan animation and subscribes to the view model's memory figures and
 * running-task list. When the scan progress view finishes, either the list appears with every task
 * checked or the result screen opens at once. The action button calls startBoost, which plays the
 * boost animation, shows progress text and opens the result no sooner than four seconds after it
 * began; isScanDone decides whether back leaves directly or through a confirm dialog.
 */
package app.misc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
import app.core.ui.BaseFragment;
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
 * Every view access goes through getMBinding and is null-checked, so each UI step is skipped
 * without error once the binding is gone.
 */
public final class CleanerBoostFragment extends BaseFragment<CleanerPhoneBoostFragmentBinding> {
   /**
    * Entry point for building the fragment with its FUNCTION argument.
    */
   public static final CleanerBoostFragment.Companion Companion = new CleanerBoostFragment.Companion(null);
   /**
    * Created in initObservers over taskList; null before that, and every use checks for null.
    */
   public TaskListAdapter taskAdapter;
   /**
    * Read from the KEY_FUNCTION argument in initViews; null when there are no arguments, which
    * sends every switch on it to its default branch.
    */
   public FUNCTION currentFunction;
   /**
    * Built in initViews only when a Context exists; while null, the scan, the CPU temperature feed
    * and the boost are all skipped.
    */
   public CleanerBoostViewModel viewModel;
   /**
    * Set false in initObservers and true once the scan progress finishes; while false, back press
    * shows the cancel confirmation first.
    */
   public boolean isScanDone;
   /**
    * True from the start of startBoost until the completion animation reports onStop.
    */
   public boolean isBoosting;
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
   /**
    * Running tasks with their checked flags; the same list object is given to the adapter, counted
    * by updateSelectionState and passed whole to startBoostProgress.
    */
   public final ArrayList<TaskInfoDto> taskList = new ArrayList<>();
   /**
    * Main-looper handler that delays opening the result screen, so the posted runnable always runs
    * on the UI thread; its queue is cleared in onDestroyView.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());

   /**
    * These static setters and getters let the listener and lambda classes below read and change
    * the fragment's private state.
    */
   public static final void access$setBoosting(CleanerBoostFragment fragment, boolean boosting) {
      fragment.isBoosting = boosting;
   }

   public static final void access$setScanDone(CleanerBoostFragment fragment, boolean scanDone) {
      fragment.isScanDone = scanDone;
   }

   public static final void access$setAllChecked(CleanerBoostFragment fragment, boolean checked) {
      fragment.setAllChecked(checked);
   }

   public static final void access$updateSelectionState(CleanerBoostFragment fragment) {
      fragment.updateSelectionState();
   }

   /**
    * Observer body for CPU temperature: formats with one decimal in US locale, so 42.57 shows as
    * 42.6 with a dot whatever the device locale, and writes it into the large number text.
    */
   public static final void onCpuTempChanged(CleanerBoostFragment fragment, Float temperature) {
      String text = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{temperature}, 1));
      CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
      TextView view;
      if (mBinding == null) {
         view = null;
      } else {
         view = mBinding.rollingMemoryText;
      }
      if (view != null) {
         view.setText(String.valueOf(text));
      }
   }

   /**
    * Observer body for the scanned task list; nothing happens until the scan progress view reports
    * completion, and if the binding or that view is missing, isScanDone stays false.
    */
   public static final void onRunningTasksLoaded(CleanerBoostFragment fragment, ArrayList tasks) {
      CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
      if (mBinding != null) {
         ScanProgressView scanProgressView = mBinding.scanProgressView;
         if (scanProgressView != null) {
            final class ProgressDoneAction extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  run();
                  return Unit.INSTANCE;
               }

               public final void run() {
                  Collection collection = tasks;
                  // The list is shown only when tasks were found and the preference check for this
                  // function passes; otherwise the scan counts as a finished optimisation, a
                  // success event is logged and the result screen opens straight away.
                  if (!collection.isEmpty()
                          && CommonSharedPreferences.Companion.getInstance().checkLastTimeUseFunction(CleanerBoostFragment.access$getCurrentFunction(fragment))) {
                     TaskListAdapter adapter = CleanerBoostFragment.access$getTaskAdapter(fragment);
                     if (adapter != null) {
                        ArrayList<TaskInfoDto> list = tasks;
                        // The adapter gets the freshly scanned tasks before they are all checked
                        // below.
                        adapter.updateData(list);
                     }
                     // Checks every task in taskList, which refreshes the count text and enables
                     // the button when it has entries, then ticks the select-all box so it matches
                     // the rows.
                     CleanerBoostFragment.access$setAllChecked(fragment, true);
                     CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
                     CheckBox box;
                     if (binding == null) {
                        box = null;
                     } else {
                        box = binding.selectAllCheckBox;
                     }
                     if (box != null) {
                        box.setChecked(true);
                     }
                  } else {
                     AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"),
                             new Pair<>("action_name", "phone_booster"), new Pair<>("action_name", "success"));
                     CleanerResultFragment.Companion companion = CleanerResultFragment.Companion;
                     FUNCTION function = CleanerBoostFragment.access$getCurrentFunction(fragment);
                     // CPU_COOLER and POWER_SAVING have their own completion texts; PHONE_BOOST,
                     // null and any other value get the phone boost text, and a null function is
                     // passed on as PHONE_BOOST.
                     int messageRes = function == FUNCTION.CPU_COOLER
                             ? com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_optimization_completed
                             : function == FUNCTION.POWER_SAVING
                             ? com.exfile.explorer.filemanager.fileexplorer.R.string.txt_power_optimization_completed
                             : com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost_optimization_completed;
                     CleanerResultFragment resultFragment = companion.newInstance(function == null ? FUNCTION.PHONE_BOOST : function,
                             fragment.getStringRes(messageRes));
                     String name = CleanerResultFragment.class.getName();
                     // Opens the result screen in the main container, going through the base
                     // class's ad-aware navigation.
                     fragment.pushScreenWithAds("cleaner_result", resultFragment, name, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer);
                  }
                  // Marked done on both paths, so a later back press leaves without the confirm
                  // dialog, then the onScanFinished hook runs.
                  CleanerBoostFragment.access$setScanDone(fragment, true);
                  fragment.onScanFinished();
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
    * Observer body for the boost LiveData; the Boolean value is never read, so any emission starts
    * the completion animation. startTime is when startBoost began and resultText holds the message
    * chosen there.
    */
   public static final void onBoostFinished(CleanerBoostFragment fragment, long startTime, ObjectRef<String> resultText, Boolean finished) {
      CleanerPhoneBoostFragmentBinding mBinding = fragment.getMBinding();
      if (mBinding != null) {
         CompletedView completedView = mBinding.completedView;
         if (completedView != null) {
            final class CompletedAction extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  run();
                  return Unit.INSTANCE;
               }

               /**
                * Fades out the scan animation, the title and the progress text, skipping any view
                * the binding does not have.
                */
               public final void run() {
                  CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                  if (binding1 != null) {
                     LottieAnimationView lottieScan = binding1.firstAnimation;
                     if (lottieScan != null) {
                        ViewUtils.fadeOut(lottieScan);
                     }
                  }
                  CleanerPhoneBoostFragmentBinding binding2 = fragment.getMBinding();
                  if (binding2 != null) {
                     TextView tvBoostingTitle = binding2.titleText;
                     if (tvBoostingTitle != null) {
                        ViewUtils.fadeOut(tvBoostingTitle);
                     }
                  }
                  CleanerPhoneBoostFragmentBinding binding3 = fragment.getMBinding();
                  if (binding3 != null) {
                     TextView tvProgress = binding3.progressText;
                     if (tvProgress != null) {
                        ViewUtils.fadeOut(tvProgress);
                     }
                  }
               }

               public CompletedAction() {
                  super(0);
               }
            }
            completedView.startCompleteAnimation(new AnimListener() {
               // Delayed path of onStop: reads resultText only when it runs, then opens the result
               // screen with the function, defaulting to PHONE_BOOST.
               public static final void showResult(CleanerBoostFragment target, ObjectRef<String> text) {
                  CleanerResultFragment.Companion companion = CleanerResultFragment.Companion;
                  FUNCTION function = CleanerBoostFragment.access$getCurrentFunction(target);
                  CleanerResultFragment resultFragment = companion.newInstance(function == null ? FUNCTION.PHONE_BOOST : function, text.element);
                  String name = CleanerResultFragment.class.getName();
                  target.pushScreenWithAds("cleaner_result", resultFragment, name, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer);
               }

               @Override
               public void onStop() {
                  CleanerBoostFragment.access$setBoosting(fragment, false);
                  long currentTimeMillis = System.currentTimeMillis();
                  long elapsed = currentTimeMillis - startTime;
                  AnalyticsLogger.INSTANCE.trackAllEvents(fragment.getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"),
                          new Pair<>("action_name", "phone_booster"), new Pair<>("action_name", "success"));
                  // the boost screen stays visible for at least four seconds before the result opens
                  if (currentTimeMillis - startTime > 4000L) {
                     CleanerResultFragment.Companion companion = CleanerResultFragment.Companion;
                     FUNCTION function = CleanerBoostFragment.access$getCurrentFunction(fragment);
                     CleanerResultFragment resultFragment = companion.newInstance(function == null ? FUNCTION.PHONE_BOOST : function, resultText.element);
                     String name = CleanerResultFragment.class.getName();
                     fragment.pushScreenWithAds("cleaner_result", resultFragment, name, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer);
                  } else {
                     // Example: if the animation stops 2500 ms after startTime the post waits 1500
                     // ms; at exactly 4000 ms the else branch runs with a 0 ms delay.
                     fragment.handler.postDelayed(() -> showResult(fragment, resultText), 4000 - elapsed);
                  }
               }
            }, new CompletedAction());
         }
      }
   }

   public static final TaskListAdapter access$getTaskAdapter(CleanerBoostFragment fragment) {
      return fragment.taskAdapter;
   }

   public static final FUNCTION access$getCurrentFunction(CleanerBoostFragment fragment) {
      return fragment.currentFunction;
   }

   public static final void access$startBoost(CleanerBoostFragment fragment, boolean isUserAction) {
      fragment.startBoost(isUserAction);
   }

   /**
    * Shows the battery level in the large number text; the level is read only when the host
    * activity is MainActivity and it returns battery info.
    */
   public final void showBatteryLevel() {
      FragmentActivity activity = this.getActivity();
      boolean isMainActivity = activity instanceof MainActivity;
      Integer level = null;
      MainActivity mainActivity;
      if (isMainActivity) {
         mainActivity = (MainActivity) activity;
      } else {
         mainActivity = null;
      }
      BatteryInfo info;
      if (mainActivity == null) {
         info = null;
      } else {
         info = mainActivity.getBatteryInfo();
      }
      CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
      TextView view;
      if (mBinding == null) {
         view = null;
      } else {
         view = mBinding.rollingMemoryText;
      }
      if (view != null) {
         view.setText(String.valueOf(info != null ? Integer.valueOf(info.getLevel()) : level));
      }
   }

   /**
    * Subscribes to the view model's CPU temperature, tied to this fragment as lifecycle owner so
    * updates stop with it; does nothing while viewModel or the LiveData is null.
    */
   public final void observeCpuTemp() {
      CleanerBoostViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         LiveData cpuTemp = viewModel.getCpuTemp();
         if (cpuTemp != null) {
            CleanerBoostFragment fragment = this;
            cpuTemp.observe(this, (Observer<Float>) temperature -> onCpuTempChanged(fragment, temperature));
         }
      }
   }

   /**
    * Always returns true, consuming the back event. Once the scan is done the host activity's own
    * back handling runs at once; before that it runs only after the user confirms in the cancel
    * dialog.
    */
   @Override
   public boolean onBackPressed() {
      final class BackPressAction extends Lambda<Unit> implements Function0<Unit> {
         @Override
         public final Unit invoke() {
            // With no activity attached the action returns null and nothing happens.
            ComponentActivity activity = CleanerBoostFragment.this.getActivity();
            Unit result;
            if (activity == null) {
               result = null;
            } else {
               activity.onBackPressed();
               result = Unit.INSTANCE;
            }
            return result;
         }

         public BackPressAction() {
            super(0);
         }
      }
      Function0<Unit> backPressAction = new BackPressAction();
      if (this.isScanDone) {
         backPressAction.invoke();
      } else {
         // ActionWrapper adapts the back action to the Function0<Unit> parameter that
         // confirmCancelScan takes.
         this.confirmCancelScan(new ActionWrapper(backPressAction));
      }
      return true;
   }

   /**
    * Starts the boost: shows the optimise container, picks the animation and result message by
    * function, sizes the gradient animation by the checked count, and hands the task list to the
    * view model, whose progress callback updates the text and whose LiveData leads to
    * onBoostFinished. isUserAction is passed through unchanged; the action button passes true.
    */
   public final void startBoost(boolean isUserAction) {
      this.isBoosting = true;
      CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
      LottieAnimationView view = null;
      ViewGroup group;
      if (mBinding == null) {
         group = null;
      } else {
         group = mBinding.optimizeContainer;
      }
      if (group != null) {
         // 0 is View.VISIBLE.
         group.setVisibility(0);
      }
      // Kept in a Ref so the observer lambda and the delayed result post read the message set in
      // the branches below; it starts empty.
      ObjectRef<String> resultText = new ObjectRef<>();
      resultText.element = "";
      FUNCTION function = this.currentFunction;
      int index;
      // -1 for null and 0 for a constant missing from the mapping both reach the default branch,
      // which behaves like PHONE_BOOST.
      if (function == null) {
         index = -1;
      } else {
         index = WhenMappings.$SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION[function.ordinal()];
      }
      // Index 1 is CPU_COOLER with the CPU animation at its own speed, 2 is PHONE_BOOST with the
      // booster animation at 1.2x, 3 is POWER_SAVING with the battery animation from frame 24 at
      // 1.8x.
      if (index != 1) {
         if (index != 2) {
            if (index != 3) {
               CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
               if (binding1 != null) {
                  view = binding1.firstAnimation;
               }
               if (view != null) {
                  view.setSpeed(1.2F);
               }
               CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
               if (binding2 != null) {
                  LottieAnimationView lottieScan = binding2.firstAnimation;
                  if (lottieScan != null) {
                     lottieScan.setAnimation("scan_booster.json");
                  }
               }
               resultText.element = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost_optimization_completed);
            } else {
               CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
               if (binding1 != null) {
                  LottieAnimationView lottieScan = binding1.firstAnimation;
                  if (lottieScan != null) {
                     lottieScan.setMinFrame(24);
                  }
               }
               CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
               if (binding2 != null) {
                  view = binding2.firstAnimation;
               }
               if (view != null) {
                  view.setSpeed(1.8F);
               }
               CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
               if (binding3 != null) {
                  LottieAnimationView lottieScan = binding3.firstAnimation;
                  if (lottieScan != null) {
                     lottieScan.setAnimation("scan_battery.json");
                  }
               }
               resultText.element = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_power_optimization_completed);
            }
         } else {
            CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
            if (binding1 != null) {
               view = binding1.firstAnimation;
            }
            if (view != null) {
               view.setSpeed(1.2F);
            }
            CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
            if (binding2 != null) {
               LottieAnimationView lottieScan = binding2.firstAnimation;
               if (lottieScan != null) {
                  lottieScan.setAnimation("scan_booster.json");
               }
            }
            resultText.element = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost_optimization_completed);
         }
      } else {
         CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
         if (binding1 != null) {
            LottieAnimationView lottieScan = binding1.firstAnimation;
            if (lottieScan != null) {
               lottieScan.setAnimation("scan_cpu.json");
            }
         }
         resultText.element = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_optimization_completed);
      }
      CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
      if (binding1 != null) {
         LottieAnimationView lottieScan = binding1.firstAnimation;
         if (lottieScan != null) {
            // Played after the branch has set file, speed and frame, whichever function was
            // chosen.
            lottieScan.playAnimation();
         }
      }
      // Start time for the four-second minimum that onBoostFinished enforces.
      long currentTimeMillis = System.currentTimeMillis();
      Iterable tasks = this.taskList;
      ArrayList checkedTasks = new ArrayList<>();
      // Counts only checked tasks, which sets the gradient length below.
      for (Object task : tasks) {
         if (((TaskInfoDto) task).isChecked()) {
            checkedTasks.add(task);
         }
      }
      int size = checkedTasks.size();
      CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
      if (binding2 != null) {
         ChangeColorGradientView gradientView = binding2.gradientView;
         if (gradientView != null) {
            // Duration is 2000 ms plus 300 ms per checked task: 5 checked tasks give 3500 ms, none
            // gives 2000 ms.
            gradientView.setAnimationColorRedToViolet(2000 + size * 300L);
         }
      }
      CleanerBoostViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         final class BoostProgressCallback extends Lambda implements Function3 {
            /**
             * Makes the binding's header transparent and restores its back-button style; posted to
             * the UI thread on every progress tick.
             */
            public static final void resetHeader(CleanerBoostFragment fragment) {
               CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
               if (binding != null) {
                  BaseHeaderView headerView = binding.headerView;
                  if (headerView != null) {
                     headerView.setAlphaHeader(0.0F);
                  }
               }
               CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
               if (binding1 != null) {
                  BaseHeaderView headerView = binding1.headerView;
                  if (headerView != null) {
                     headerView.setBackButtonStyle();
                  }
               }
            }

            /**
             * Writes the progress line into the progress text when the binding still exists.
             */
            public static final void showProgressText(CleanerBoostFragment fragment, String progressText) {
               CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
               TextView textView;
               if (binding == null) {
                  textView = null;
               } else {
                  textView = binding.progressText;
               }
               if (textView != null) {
                  textView.setText(progressText);
               }
            }

            /**
             * Called for each task being optimised. UI work is posted with runOnUiThread, so the
             * callback may arrive on any thread, and nothing is shown once the fragment has no
             * activity.
             */
            public final void onProgress(int position, int total, String title) {
               Activity activity = CleanerBoostFragment.this.getActivity();
               if (activity != null) {
                  CleanerBoostFragment fragment = CleanerBoostFragment.this;
                  activity.runOnUiThread(() -> resetHeader(fragment));
               }
               try {
                  // position is zero-based: position 0 of 5 formats with 1 and 5.
                  String text = String.format(CleanerBoostFragment.this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_optimization_format),
                          Arrays.copyOf(new Object[]{Integer.valueOf(position + 1), Integer.valueOf(total)}, 2));
                  title = text;
               } catch (Exception e) {
                  // the plain title is shown when the format string does not fit
               }
               Activity activity1 = CleanerBoostFragment.this.getActivity();
               if (activity1 != null) {
                  CleanerBoostFragment fragment = CleanerBoostFragment.this;
                  String progressText = title;
                  // The final title is copied into a local so the posted lambda captures one fixed
                  // value.
                  activity1.runOnUiThread(() -> showProgressText(fragment, progressText));
               }
            }

            @Override
            public Object invoke(Object position, Object total, Object title) {
               // Unboxes the three untyped arguments; a position or total that is not a Number, or
               // a title that is not a String, throws ClassCastException.
               onProgress(((Number) position).intValue(), ((Number) total).intValue(), (String) title);
               return Unit.INSTANCE;
            }

            public BoostProgressCallback() {
               super(3);
            }
         }
         // The whole taskList is passed, not just the checked tasks counted above; each task keeps
         // its checked flag.
         LiveData data = viewModel.startBoostProgress(this.getContext(), this.taskList, isUserAction, new BoostProgressCallback());
         if (data != null) {
            CleanerBoostFragment fragment = this;
            // Lifecycle-bound observer; each emission goes to onBoostFinished with this call's
            // start time and message.
            data.observe(this, (Observer<Boolean>) finished -> onBoostFinished(fragment, currentTimeMillis, resultText, finished));
         }
      }
   }

   /**
    * Sets every task's flag, then refreshes the count text and button; the adapter is not touched
    * here, so callers that need the rows redrawn tell the adapter themselves.
    */
   public final void setAllChecked(boolean checked) {
      for (TaskInfoDto task : this.taskList) {
         task.setChecked(checked);
      }
      this.updateSelectionState();
   }

   @Override
   public void initListeners() {
      CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
      if (mBinding != null) {
         CheckBox cbSelectAll = mBinding.selectAllCheckBox;
         if (cbSelectAll != null) {
            cbSelectAll.setOnClickListener(new OnSingleClickListener() {
               @Override
               public void onSingleClick(View view) {
                  CleanerPhoneBoostFragmentBinding binding = CleanerBoostFragment.this.getMBinding();
                  boolean checked = true;
                  CheckBox checkBox;
                  // A missing binding or box counts as unchecked, so the tap then clears every
                  // task.
                  if (binding == null || (checkBox = binding.selectAllCheckBox) == null || !checkBox.isChecked()) {
                     checked = false;
                  }
                  // Model flags first, then the adapter, so both the count and the rows follow the
                  // box.
                  CleanerBoostFragment.access$setAllChecked(CleanerBoostFragment.this, checked);
                  TaskListAdapter adapter = CleanerBoostFragment.access$getTaskAdapter(CleanerBoostFragment.this);
                  if (adapter != null) {
                     adapter.selectAll(checked);
                  }
               }
            });
         }
      }
      CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
      if (binding1 != null) {
         Button btnAction = binding1.cleanButton;
         if (btnAction != null) {
            btnAction.setOnClickListener(new OnSingleClickListener() {
               @Override
               public void onSingleClick(View view) {
                  // true marks this boost as started by the user.
                  CleanerBoostFragment.access$startBoost(CleanerBoostFragment.this, true);
               }
            });
         }
      }
   }

   /**
    * Counts checked tasks, writes the count into the total text and enables the action button only
    * when at least one is checked; an empty list gives 0 and a disabled button. Runs after every
    * row toggle through the adapter callback.
    */
   public final void updateSelectionState() {
      Iterable tasks = this.taskList;
      ArrayList checkedTasks = new ArrayList<>();
      for (Object task : tasks) {
         if (((TaskInfoDto) task).isChecked()) {
            checkedTasks.add(task);
         }
      }
      int size = checkedTasks.size();
      CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
      Button button = null;
      TextView view;
      if (mBinding == null) {
         view = null;
      } else {
         view = mBinding.totalAppsText;
      }
      if (view != null) {
         String text = String.format(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_total_app),
                 Arrays.copyOf(new Object[]{Integer.valueOf(size)}, 1));
         view.setText(text);
      }
      CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
      if (binding1 != null) {
         button = binding1.cleanButton;
      }
      if (button != null) {
         button.setEnabled(size > 0);
      }
   }

   /**
    * Shows a confirm dialog with the cancel-scan text and an empty second text; the Cancel choice
    * carries no action, and OK logs a cancel event before running action.
    */
   public final void confirmCancelScan(Function0<Unit> action) {
      final class CancelScanAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            run();
            return Unit.INSTANCE;
         }

         public final void run() {
            AnalyticsLogger.INSTANCE.trackAllEvents(CleanerBoostFragment.this.getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"),
                    new Pair<>("action_name", "phone_booster"), new Pair<>("action_name", "cancel"));
            action.invoke();
         }

         public CancelScanAction() {
            super(0);
         }
      }
      BaseDialog dialog = ConfirmDialogs.Companion.create(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_des_cancel_scan),
              "", new CommonAction(this.getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null),
              null, new CommonAction(this.getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok), new CancelScanAction()));
      FragmentActivity activity = this.getActivity();
      // With no activity attached, null is passed as the fragment manager.
      dialog.show(activity != null ? activity.getSupportFragmentManager() : null);
   }

   /**
    * Nothing to load here; the data comes from the view model subscribed in initObservers.
    */
   @Override
   public void initData() {
   }

   @Override
   public void initObservers() {
      // Each row toggle recounts the checked tasks and updates the button.
      this.taskAdapter = new TaskListAdapter(this.taskList, new TaskSelectCallback<TaskInfoDto>() {
         @Override
         public void onTaskSelected(TaskInfoDto task, int position) {
            CleanerBoostFragment.access$updateSelectionState(CleanerBoostFragment.this);
         }
      });
      // Starts the scan progress animation whose completion later drives onRunningTasksLoaded.
      this.showBottomBar();
      CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
      RecyclerView view = null;
      RecyclerView view1;
      if (mBinding == null) {
         view1 = null;
      } else {
         view1 = mBinding.appRecyclerView;
      }
      if (view1 != null) {
         // 1 is vertical orientation, not reversed.
         view1.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
      }
      CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
      if (binding1 != null) {
         view = binding1.appRecyclerView;
      }
      if (view != null) {
         view.setAdapter(this.taskAdapter);
      }
      // Reset so back press asks for confirmation until the scan completes.
      this.isScanDone = false;
      CleanerBoostViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         Context context = this.getContext();
         // Falls back to the application context when detached, so the scan can still start.
         if (context == null) {
            context = MyApp.Companion.getAppContext();
         }
         final class ScanCallback extends Lambda implements Function1 {
            /**
             * Fills the header by function: CPU_COOLER and POWER_SAVING show fixed descriptions,
             * PHONE_BOOST shows used/total GB plus the used percentage in the large number, and
             * anything else shows only used/total GB.
             */
            public static final void showMemoryInfo(CleanerBoostFragment fragment, String dataGBUsed, String dataGBTotal, float usedRatio) {
               FUNCTION function = CleanerBoostFragment.access$getCurrentFunction(fragment);
               int index;
               if (function == null) {
                  index = -1;
               } else {
                  index = WhenMappings.$SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION[function.ordinal()];
               }
               if (index != 1) {
                  TextView view = null;
                  if (index != 2) {
                     if (index != 3) {
                        CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
                        if (binding != null) {
                           view = binding.contentHeaderText;
                        }
                        if (view != null) {
                           String text = String.format("%sGB/%sGB",
                                   Arrays.copyOf(new Object[]{dataGBUsed, dataGBTotal}, 2));
                           view.setText(text);
                        }
                     } else {
                        CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
                        if (binding != null) {
                           TextView tvDescription = binding.contentHeaderText;
                           if (tvDescription != null) {
                              tvDescription.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.power_saving_des);
                           }
                        }
                     }
                  } else {
                     CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
                     TextView view1;
                     if (binding == null) {
                        view1 = null;
                     } else {
                        view1 = binding.contentHeaderText;
                     }
                     if (view1 != null) {
                        String text = String.format("%sGB/%sGB",
                                Arrays.copyOf(new Object[]{dataGBUsed, dataGBTotal}, 2));
                        view1.setText(text);
                     }
                     CleanerPhoneBoostFragmentBinding binding1 = fragment.getMBinding();
                     if (binding1 != null) {
                        view = binding1.rollingMemoryText;
                     }
                     if (view != null) {
                        // Percent with one decimal in US locale: a ratio of 0.5 prints 50.0.
                        String text = String.format(Locale.US, "%.1f",
                                Arrays.copyOf(new Object[]{Float.valueOf(usedRatio * 100)}, 1));
                        view.setText(text);
                     }
                  }
               } else {
                  CleanerPhoneBoostFragmentBinding binding = fragment.getMBinding();
                  if (binding != null) {
                     TextView tvDescription = binding.contentHeaderText;
                     if (tvDescription != null) {
                        tvDescription.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.cpu_des);
                     }
                  }
               }
            }

            @Override
            public Object invoke(Object memory) {
               invoke((Pair<Long, Long>) memory);
               return Unit.INSTANCE;
            }

            public final void invoke(Pair<Long, Long> it) {
               // The pair's first value is total bytes and the second is used bytes; this is float
               // division, so a total of 0 gives Infinity or NaN rather than an exception.
               float usedRatio = (float) it.getSecond().longValue() / it.getFirst().longValue();
               Locale locale = Locale.US;
               // 1.0737418E09F is the number of bytes in one GB
               String totalGb = String.format(locale, "%.1f",
                       Arrays.copyOf(new Object[]{Float.valueOf(it.getFirst().floatValue() / 1.0737418E09F)}, 1));
               // Example: 8589934592 total and 4294967296 used bytes give totalGb 8.0, usedGb 4.0
               // and a ratio of 0.5.
               String usedGb = String.format(locale, "%.1f",
                       Arrays.copyOf(new Object[]{Float.valueOf(it.getSecond().floatValue() / 1.0737418E09F)}, 1));
               Activity activity = CleanerBoostFragment.this.getActivity();
               if (activity != null) {
                  CleanerBoostFragment fragment = CleanerBoostFragment.this;
                  // Posted to the UI thread; used comes before total, matching the used/total
                  // header text.
                  activity.runOnUiThread(() -> showMemoryInfo(fragment, usedGb, totalGb, usedRatio));
               }
            }

            public ScanCallback() {
               super(1);
            }

            /**
             * Same ordinal mapping as the outer WhenMappings, read by showMemoryInfo.
             */
            public abstract class WhenMappings {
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
         // The string callback discards its value, ScanCallback receives the memory totals, and
         // the returned LiveData delivers the running-task list.
         LiveData data = viewModel.scanAppInProcess(context, EmptyStringCallback.INSTANCE, new ScanCallback());
         if (data != null) {
            CleanerBoostFragment fragment = this;
            data.observe(this, (Observer<ArrayList>) list -> onRunningTasksLoaded(fragment, list));
         }
      }
   }

   @Override
   public void initViews() {
      // Logs the screen as in progress before any view work.
      AnalyticsLogger.INSTANCE.trackAllEvents(this.getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"),
              new Pair<>("action_name", "phone_booster"), new Pair<>("action_name", "doing"));
      FragmentActivity activity = this.getActivity();
      TextView view = null;
      if (activity != null) {
         ConfigAds ads = ConfigAds.Companion.getInstance();
         CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
         FrameLayout layout;
         if (mBinding == null) {
            layout = null;
         } else {
            layout = mBinding.frameLayout;
         }
         final class AdDismissAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               run();
               return Unit.INSTANCE;
            }

            public final void run() {
               CleanerPhoneBoostFragmentBinding binding = CleanerBoostFragment.this.getMBinding();
               FrameLayout adContainer;
               if (binding == null) {
                  adContainer = null;
               } else {
                  adContainer = binding.frameLayout;
               }
               if (adContainer != null) {
                  adContainer.setVisibility(8);
               }
            }

            public AdDismissAction() {
               super(0);
            }
         }
         // A native ad is requested only when attached to an activity, into the binding's frame
         // layout; AdDismissAction hides that container (8 is View.GONE) whenever the loader
         // invokes it, and EmptyAction does nothing.
         ads.loadNativeAd(activity, layout instanceof ViewGroup ? layout : null, "fm_home", null, null, new AdDismissAction(),
                 EmptyAction.INSTANCE);
      }
      BaseHeaderView headerView = this.getHeaderView();
      if (headerView != null) {
         // Fades out the header view that the base class returns; the binding's own header is set
         // up next.
         ViewUtils.fadeOut(headerView);
      }
      CleanerPhoneBoostFragmentBinding mBinding = this.getMBinding();
      if (mBinding != null) {
         BaseHeaderView bindingHeader = mBinding.headerView;
         if (bindingHeader != null) {
            final class HeaderBackAction extends Lambda implements Function0 {
               @Override
               public Object invoke() {
                  run();
                  return Unit.INSTANCE;
               }

               public final void run() {
                  CleanerBoostFragment.this.onBackPressed();
               }

               public HeaderBackAction() {
                  super(0);
               }
            }
            // The header's back action goes through onBackPressed, so it follows the same
            // confirm-until-scan-done rule.
            bindingHeader.setHeaderAction(new CommonAction(null, new HeaderBackAction()), null);
            bindingHeader.setBackButtonStyle();
            bindingHeader.setAlphaHeader(0.0F);
         }
      }
      Context context = this.getContext();
      // The factory needs a Context, so with none the view model stays null and the later scan,
      // temperature and boost steps are skipped.
      this.viewModel = context == null ? null : new ViewModelProvider(this, new AnalyzeViewModelFactory(context)).get(CleanerBoostViewModel.class);
      Bundle arguments = this.getArguments();
      // Reads the value newInstance stored; missing arguments leave it null.
      this.currentFunction = arguments == null ? null : (FUNCTION) arguments.getParcelable("KEY_FUNCTION");
      CleanerPhoneBoostFragmentBinding binding1 = this.getMBinding();
      TextView view2;
      if (binding1 == null) {
         view2 = null;
      } else {
         view2 = binding1.rollingMemoryText;
      }
      if (view2 != null) {
         // Starting value shown until the scan, temperature or battery reports data.
         view2.setText("0.0");
      }
      FUNCTION function = this.currentFunction;
      int index;
      if (function == null) {
         index = -1;
      } else {
         index = WhenMappings.$SwitchMap$com$welnoren$file$explorer$manager$base$model$FUNCTION[function.ordinal()];
      }
      // Index 1 is CPU_COOLER with a degree unit and live temperature, 2 is PHONE_BOOST with boost
      // texts and the second unit text, 3 is POWER_SAVING with a percent unit, header image and
      // battery level; null or an unmapped value changes nothing more.
      if (index != 1) {
         if (index != 2) {
            if (index == 3) {
               CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
               TextView view3;
               if (binding2 == null) {
                  view3 = null;
               } else {
                  view3 = binding2.typeOneText;
               }
               if (view3 != null) {
                  view3.setVisibility(0);
               }
               CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
               ImageView view4;
               if (binding3 == null) {
                  view4 = null;
               } else {
                  view4 = binding3.headerImage;
               }
               if (view4 != null) {
                  view4.setVisibility(0);
               }
               CleanerPhoneBoostFragmentBinding binding4 = this.getMBinding();
               if (binding4 != null) {
                  ImageView ivFunctionIcon = binding4.headerImage;
                  if (ivFunctionIcon != null) {
                     ivFunctionIcon.setImageResource(com.exfile.explorer.filemanager.fileexplorer.R.drawable.ic_header_power_saving);
                  }
               }
               CleanerPhoneBoostFragmentBinding binding5 = this.getMBinding();
               TextView view5;
               if (binding5 == null) {
                  view5 = null;
               } else {
                  view5 = binding5.typeTwoText;
               }
               if (view5 != null) {
                  view5.setVisibility(8);
               }
               CleanerPhoneBoostFragmentBinding binding6 = this.getMBinding();
               if (binding6 != null) {
                  BaseHeaderView bindingHeader = binding6.headerView;
                  if (bindingHeader != null) {
                     bindingHeader.setTitleCenter(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_power_saving));
                  }
               }
               CleanerPhoneBoostFragmentBinding binding7 = this.getMBinding();
               if (binding7 != null) {
                  TextView tvStatusTitle = binding7.titleText;
                  if (tvStatusTitle != null) {
                     tvStatusTitle.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.power_saving_battery);
                  }
               }
               CleanerPhoneBoostFragmentBinding binding8 = this.getMBinding();
               if (binding8 != null) {
                  Button btnAction = binding8.cleanButton;
                  if (btnAction != null) {
                     btnAction.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_optimize);
                  }
               }
               CleanerPhoneBoostFragmentBinding binding9 = this.getMBinding();
               if (binding9 != null) {
                  TextView tvDescription = binding9.contentHeaderText;
                  if (tvDescription != null) {
                     tvDescription.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.power_saving_des);
                  }
               }
               CleanerPhoneBoostFragmentBinding binding10 = this.getMBinding();
               if (binding10 != null) {
                  view = binding10.typeOneText;
               }
               if (view != null) {
                  view.setText("%");
               }
               // The battery level replaces the 0.0 set above.
               this.showBatteryLevel();
            }
         } else {
            CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
            if (binding2 != null) {
               BaseHeaderView bindingHeader = binding2.headerView;
               if (bindingHeader != null) {
                  bindingHeader.setTitleCenter(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost));
               }
            }
            CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
            if (binding3 != null) {
               TextView tvStatusTitle = binding3.titleText;
               if (tvStatusTitle != null) {
                  tvStatusTitle.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.running_app);
               }
            }
            CleanerPhoneBoostFragmentBinding binding4 = this.getMBinding();
            if (binding4 != null) {
               Button btnAction = binding4.cleanButton;
               if (btnAction != null) {
                  btnAction.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_boost);
               }
            }
            CleanerPhoneBoostFragmentBinding binding5 = this.getMBinding();
            TextView view3;
            if (binding5 == null) {
               view3 = null;
            } else {
               view3 = binding5.rollingMemoryText;
            }
            if (view3 != null) {
               view3.setText("0.0");
            }
            CleanerPhoneBoostFragmentBinding binding6 = this.getMBinding();
            TextView view4;
            if (binding6 == null) {
               view4 = null;
            } else {
               view4 = binding6.typeOneText;
            }
            if (view4 != null) {
               view4.setVisibility(8);
            }
            CleanerPhoneBoostFragmentBinding binding7 = this.getMBinding();
            TextView view5;
            if (binding7 == null) {
               view5 = null;
            } else {
               view5 = binding7.typeTwoText;
            }
            if (view5 != null) {
               view5.setVisibility(0);
            }
            CleanerPhoneBoostFragmentBinding binding8 = this.getMBinding();
            if (binding8 != null) {
               view = binding8.typeOneText;
            }
            // typeOneText, hidden above, still receives the boost unit text.
            if (view != null) {
               view.setText(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_phone_boost_unit));
            }
         }
      } else {
         CleanerPhoneBoostFragmentBinding binding2 = this.getMBinding();
         if (binding2 != null) {
            BaseHeaderView bindingHeader = binding2.headerView;
            if (bindingHeader != null) {
               bindingHeader.setTitleCenter(this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_cooler));
            }
         }
         CleanerPhoneBoostFragmentBinding binding3 = this.getMBinding();
         if (binding3 != null) {
            Button btnAction = binding3.cleanButton;
            if (btnAction != null) {
               btnAction.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cool_down);
            }
         }
         CleanerPhoneBoostFragmentBinding binding4 = this.getMBinding();
         if (binding4 != null) {
            TextView tvStatusTitle = binding4.titleText;
            if (tvStatusTitle != null) {
               tvStatusTitle.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.cpu_heating);
            }
         }
         CleanerPhoneBoostFragmentBinding binding5 = this.getMBinding();
         if (binding5 != null) {
            TextView tvDescription = binding5.contentHeaderText;
            if (tvDescription != null) {
               tvDescription.setText(com.exfile.explorer.filemanager.fileexplorer.R.string.cpu_des);
            }
         }
         CleanerPhoneBoostFragmentBinding binding6 = this.getMBinding();
         TextView view3;
         if (binding6 == null) {
            view3 = null;
         } else {
            view3 = binding6.typeOneText;
         }
         if (view3 != null) {
            view3.setText("\u00b0C");
         }
         CleanerPhoneBoostFragmentBinding binding7 = this.getMBinding();
         TextView view4;
         if (binding7 == null) {
            view4 = null;
         } else {
            view4 = binding7.typeOneText;
         }
         if (view4 != null) {
            view4.setVisibility(0);
         }
         CleanerPhoneBoostFragmentBinding binding8 = this.getMBinding();
         if (binding8 != null) {
            view = binding8.typeTwoText;
         }
         if (view != null) {
            view.setVisibility(8);
         }
         // Only CPU_COOLER subscribes to temperature updates.
         this.observeCpuTemp();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops a result screen still waiting out the four seconds, so it cannot open from a left screen.
      this.handler.removeCallbacksAndMessages(null);
      this._$_clearFindViewByIdCache();
   }

   /**
    * Here it starts the progress view's scan animation; initObservers calls it.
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

   /**
    * Hook run after the scan is marked done; empty here.
    */
   public void onScanFinished() {
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      this._$_findViewCache.clear();
   }

   /**
    * Layout resource this fragment reports to its base class.
    */
   @Override
   public int getLayoutId() {
      return com.exfile.explorer.filemanager.fileexplorer.R.layout.cleaner_phone_boost_fragment;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Stores function under KEY_FUNCTION, the key initViews reads; a null function leads every
       * switch to its default branch.
       */
      public final CleanerBoostFragment newInstance(FUNCTION function) {
         Bundle bundle = new Bundle();
         bundle.putParcelable("KEY_FUNCTION", function);
         CleanerBoostFragment fragment = new CleanerBoostFragment();
         fragment.setArguments(bundle);
         return fragment;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Maps FUNCTION ordinals to 1 for CPU_COOLER, 2 for PHONE_BOOST and 3 for POWER_SAVING; any
    * other constant maps to 0, and callers use -1 for null, so both fall to the default branches.
    */
   public abstract static class WhenMappings {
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
