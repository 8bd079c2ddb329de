/*
 * Junk-cleaner screen. On first display it asks the view model to scan, showing a running byte
 * total from four progress callbacks and the current item from a text callback. At least two
 * seconds after the scan began, it lists the result groups in an expandable list. Check boxes in
 * the adapter write back into groups, and each change recomputes totalCheckedSize from the checked
 * children and rewrites the clean button. Pressing the button cleans the checked children while an
 * animation plays, and the result screen is pushed once both are finished. An empty result pushes
 * the result screen directly, and back during a scan asks for confirmation first.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ui.BaseFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.ChildItem;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.GroupItem;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.base.widget.CleanJunkFileView;
import com.welnoren.file.explorer.manager.base.widget.RotateLoading;
import com.welnoren.file.explorer.manager.databinding.CleanerJunkFragmentBinding;
import com.welnoren.file.explorer.manager.feature.boost_clean.junk.CleanerJunkViewModel;
import com.welnoren.file.explorer.manager.feature.views.HeaderChangeColorGradientView;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class JunkCleanerFragment extends BaseFileFragment<CleanerJunkFragmentBinding> {
    /**
     * Cleared when the view is destroyed, through _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> viewCache2;
    public static final Factory Factory = new Factory(null);
    /**
     * Built in initObservers over the same groups list, so it shows changes to groups after
     * notifyDataSetChanged. It is null until then, hence the null checks before each refresh.
     */
    public JunkExpandableAdapter expandableAdapter;
    /**
     * Set only at the end of showScanResultView. Until then onBackPressed shows the cancel-scan
     * dialog instead of leaving.
     */
    public boolean isScanDone;
    /**
     * Scan result groups, filled by onJunkScanResult and read by the adapter, the check handlers
     * and the size sums. Each GroupItem holds the ChildItem list whose checked flags decide what
     * gets cleaned.
     */
    public final ArrayList<GroupItem> groups;
    /**
     * Null when initObservers ran without a context. In that case no scan starts and
     * non-application items are not deleted.
     */
    public CleanerJunkViewModel viewModel;
    /**
     * Byte total of checked children. recalculateTotalSize and updateSelectionSummary rebuild it
     * from scratch. cleanItems reads it for the animation length, and CleanupSuccessAction reads
     * it for the result text.
     */
    public long totalCheckedSize;

    public JunkCleanerFragment() {
        this.viewCache2 = new LinkedHashMap<>();
        this.groups = new ArrayList<>();
    }

    /**
     * Static accessor so the inner callback classes can read the checked total.
     */
    public static final long getTotalCheckedSize(JunkCleanerFragment fragment) {
        return fragment.totalCheckedSize;
    }

    /**
     * Static bridge used by the progress callbacks to write a byte count into a number view and a
     * unit view.
     */
    public static final void refreshSizeViews(JunkCleanerFragment fragment, long size, TextView valueView, TextView unitView) {
        fragment.setSizeText(size, valueView, unitView);
    }

    /**
     * Scan results are appended to groups, not replacing them. When the scan took under two
     * seconds, the result view is posted after the time remaining to two seconds; otherwise it is
     * posted after 500 ms. Both paths end in showScanResultView.
     */
    public static final void onJunkScanResult(JunkCleanerFragment junkCleanerFragment, long j, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(junkCleanerFragment, "this$0");
        // groups is the adapter's own list, so the appended items are what the expandable list
        // shows once showScanResultView notifies it.
        junkCleanerFragment.groups.addAll(arrayList);
        // Elapsed scan time. A scan of 800 ms posts after 1200 ms, so the result appears at the
        // two-second mark. A 3000 ms scan posts after 500 ms.
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis < 2000) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> refreshAfterScan(junkCleanerFragment), 2000 - currentTimeMillis);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> refreshAfterDelay(junkCleanerFragment), 500);
        }
    }

    /**
     * Main-looper callback for the short-scan path. showScanResultView itself returns early if the
     * fragment has lost its context by then.
     */
    public static final void refreshAfterScan(JunkCleanerFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showScanResultView();
    }

    public static final void refreshAfterDelay(JunkCleanerFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showScanResultView();
    }

    /**
     * Static forwarders for listeners; each updates the checked flags and recomputes the totals.
     */
    public static final void onGroupCheckChanged(JunkCleanerFragment junkCleanerFragment, int i, boolean z) {
        junkCleanerFragment.setGroupChecked(i, z);
    }

    public static final void onChildCheckChanged(JunkCleanerFragment junkCleanerFragment, int i, int i2, boolean z) {
        junkCleanerFragment.setChildChecked(i, i2, z);
    }

    /**
     * Entry point of the clean button's click listener.
     */
    public static final void onCleanClicked(JunkCleanerFragment junkCleanerFragment) {
        junkCleanerFragment.collectAndClean();
    }

    /**
     * Runs once both the cleanup loop and the clean animation have finished. It formats the result
     * text, logs a success event and pushes the result fragment into the main container through
     * pushScreenWithAds.
     */
    public final class CleanupSuccessAction extends Lambda<Unit> implements Function0<Unit> {
        public CleanupSuccessAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            runAction();
            return Unit.INSTANCE;
        }

        public final void runAction() {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String stringRes = JunkCleanerFragment.this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_resutl_junk_file);
            // The checked total is formatted by formatDataSize and wrapped in font and bold tags.
            // String.format then fills the resource's first placeholder with it.
            Object[] args = new Object[]{"<font color='#FF623D'><b>" + UtilsApp.INSTANCE.formatDataSize(getTotalCheckedSize(JunkCleanerFragment.this)) + "</b></font >"};
            String format = String.format(stringRes, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            AnalyticsLogger.INSTANCE.trackAllEvents(JunkCleanerFragment.this.getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"), new Pair<>("action_name", "junk_file"), new Pair<>("action_name", "success"));
            JunkCleanerFragment fragment = JunkCleanerFragment.this;
            CleanerResultFragment result = CleanerResultFragment.Companion.newInstance(FUNCTION.JUNK_FILE, format);
            String simpleName = CleanerResultFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "CleanerResultFragment::class.java.name");
            fragment.pushScreenWithAds("cleaner_result", result, simpleName, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer);
        }
    }

    /**
     * Checks or unchecks a whole group: it sets the group flag and every child flag, refreshes the
     * list, then recomputes the total. The add or subtract of the group total is overwritten by
     * recalculateTotalSize, which rebuilds totalCheckedSize from the child flags alone.
     */
    public final void setGroupChecked(int i, boolean z) {
        long total = this.groups.get(i).getTotal();
        if (z) {
            this.totalCheckedSize += total;
        } else {
            this.totalCheckedSize -= total;
        }
        this.groups.get(i).setCheck(z);
        for (ChildItem mChildItem : this.groups.get(i).getItems()) {
            mChildItem.setChecked(z);
        }
        BaseExpandableListAdapter baseExpandableListAdapter = this.expandableAdapter;
        if (baseExpandableListAdapter != null) {
            baseExpandableListAdapter.notifyDataSetChanged();
        }
        recalculateTotalSize();
    }

    public final void setChildChecked(int i, int i2, boolean z) {
        // Positions come from the adapter and must be valid indices into groups and the group's
        // item list, or get throws.
        long cacheSize = this.groups.get(i).getItems().get(i2).getCacheSize();
        if (z) {
            this.totalCheckedSize += cacheSize;
        } else {
            this.totalCheckedSize -= cacheSize;
        }
        this.groups.get(i).getItems().get(i2).setChecked(z);
        // isChecked starts false and each step overwrites it, stopping at the first unchecked
        // child. Children [true, false, true] stop at the second with false, while [true, true]
        // run to the end with true. So the group ends checked only when every child is checked.
        boolean isChecked = false;
        Iterator<ChildItem> iterator = this.groups.get(i).getItems().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            isChecked = iterator.next().isChecked();
            if (!isChecked) {
                break;
            }
        }
        this.groups.get(i).setCheck(isChecked);
        BaseExpandableListAdapter baseExpandableListAdapter = this.expandableAdapter;
        if (baseExpandableListAdapter != null) {
            baseExpandableListAdapter.notifyDataSetChanged();
        }
        recalculateTotalSize();
    }

    /**
     * Starts the clean animation and cleans every given item in order. Two flags shared with
     * JunkAnimListener let whichever of the loop or the animation finishes last run
     * CleanupSuccessAction. It expects a non-empty list, as collectAndClean guarantees; with an
     * empty list the loop never sets isCleanDone.
     */
    public final void cleanItems(List<ChildItem> listItem) {
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        long j = this.totalCheckedSize;
        // Checked total in GiB as a float; 1,610,612,736 bytes gives 1.5.
        float gb = j / 1073741824.0f;
        // Animation length: 700 ms per GB plus 1 ms per remaining MB, at least one second
        float f2 = 700 * gb + 1 * ((j - 1073741824 * gb) / 1048576);
        // Worked example: 1.5 GiB gives 700 × 1.5 = 1050 ms, with the remainder term at zero. 500
        // MiB gives about 342 ms, which is raised to the 1000 ms floor.
        if (f2 < 1000.0f) {
            f2 = 1000.0f;
        }
        final float totalDuration = f2;
        // Completion handshake: the loop sets isCleanDone after the last item, and the listener
        // sets isAnimateDone when the animation stops. Each side invokes onDone only if the other
        // flag is already set.
        final Function0<Unit> onDone = new CleanupSuccessAction();
        final BooleanRef isCleanDone = new BooleanRef();
        final BooleanRef isAnimateDone = new BooleanRef();

        CleanerJunkFragmentBinding mBinding = getMBinding();
        BaseHeaderView headerView = mBinding != null ? mBinding.headerView : null;
        if (headerView != null) {
            headerView.requestLayout();
        }

        CleanerJunkFragmentBinding mBinding2 = getMBinding();
        CleanJunkFileView junkFileView = mBinding2 != null ? mBinding2.junkFileView : null;
        if (junkFileView != null) {
            // The animation runs for totalDuration milliseconds over the listed items and the
            // checked total. JunkAnimListener is its stop hook.
            junkFileView.startAnimationClean(listItem, this.totalCheckedSize, (long) totalDuration, new JunkAnimListener(isAnimateDone, isCleanDone, onDone));
        }

        final int size = listItem.size();
        int i = 0;
        while (i < size) {
            int i2 = i + 1;
            ChildItem item = listItem.get(i);
            // Application items are not deleted as files. Instead they trigger the storage-trim
            // calls and a preference update. Every other file type goes to the view model's
            // deleteFile.
            if (item.getFileType() == FileType.TYPE_APPLICATION.ordinal()) {
                Activity activity = getActivity();
                PackageManager packageManager = activity != null ? activity.getPackageManager() : null;
                // Trim app caches through the package manager's hidden freeStorage methods
                List<Method> methods = null;
                // Finds, by reflection on the runtime class, every public package manager method
                // whose name contains freeStorage.
                Method[] methodArr = packageManager != null ? packageManager.getClass().getMethods() : null;
                if (methodArr != null) {
                    methods = new ArrayList<>();
                    for (Method method : methodArr) {
                        String it = method.getName();
                        Intrinsics.checkNotNullExpressionValue(it, "it.name");
                        if (it.contains("freeStorage")) {
                            methods.add(method);
                        }
                    }
                }
                if (methods != null) {
                    for (Method method : methods) {
                        if (method != null) {
                            try {
                                // Each match is called with (0L, null). These arguments name no
                                // package, so the same calls repeat for every application item. A
                                // method whose parameters don't accept these arguments throws;
                                // that is logged and skipped, so the remaining methods still run.
                                method.invoke(packageManager, new Object[]{0L, null});
                            } catch (Exception e) {
                                LoggerUtil.e("freeStorage," + ExceptionUtils.format(e));
                                e.printStackTrace();
                            }
                        }
                    }
                }
                CommonSharedPreferences.Companion companion = CommonSharedPreferences.Companion;
                // Records a clean for this item's title through the shared preferences singleton.
                companion.getInstance().setTimePkgCleanCache(item.getTitle());
            } else {
                CleanerJunkViewModel cleanerJunkViewModel = this.viewModel;
                if (cleanerJunkViewModel != null) {
                    // Deletes one item per call. The result callback is the no-op
                    // EmptyStringAction, so the deletion outcome does not touch the completion
                    // flags.
                    cleanerJunkViewModel.deleteFile(CollectionsKt.arrayListOf(item), EmptyStringAction.INSTANCE);
                }
            }
            // After the last item, mark cleaning done. If the animation has already stopped, run
            // onDone here; otherwise JunkAnimListener runs it when the animation ends. The return
            // leaves the loop at once.
            if (i == listItem.size() - 1) {
                isCleanDone.element = true;
                boolean animateDone = isAnimateDone.element;
                if (animateDone) {
                    Log.d("devuser", "for isCleanDone=true, isAnimateDone=" + animateDone);
                    onDone.invoke();
                }
                return;
            }
            i = i2;
        }
    }

    /**
     * Gathers checked children across all groups, in group order, and cleans them. With nothing
     * checked it only shows a short toast.
     */
    public final void collectAndClean() {
        ArrayList<ChildItem> itemToDelete = new ArrayList<>();
        Iterator<GroupItem> it = this.groups.iterator();
        while (it.hasNext()) {
            GroupItem next = it.next();
            for (ChildItem mChildItem : next.getItems()) {
                if (mChildItem.isChecked()) {
                    Intrinsics.checkNotNullExpressionValue(mChildItem, "mChildItem");
                    itemToDelete.add(mChildItem);
                }
            }
        }
        if (!itemToDelete.isEmpty()) {
            cleanItems(itemToDelete);
        } else {
            Toast.makeText(getContext(), getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_no_file), 0).show();
        }
    }

    /**
     * Logs a cancel event and forwards back to the hosting activity. It returns null instead of
     * Unit when the fragment has no activity.
     */
    public final class BackAction extends Lambda<Unit> implements Function0<Unit> {
        public BackAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            AnalyticsLogger.INSTANCE.trackAllEvents(JunkCleanerFragment.this.getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"), new Pair<>("action_name", "junk_file"), new Pair<>("action_name", "cancel"));
            ComponentActivity activity = JunkCleanerFragment.this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
                return Unit.INSTANCE;
            }
            return null;
        }
    }

    /**
     * Always consumes the back press. Once the scan result is shown it leaves at once. During the
     * scan the user must confirm in the cancel dialog, whose OK button runs the same BackAction.
     */
    @Override
    public boolean onBackPressed() {
        BackAction onBack = new BackAction();
        if (this.isScanDone) {
            onBack.invoke();
        } else {
            showCancelScanDialog2(new ScanCancelAction(onBack));
        }
        return true;
    }

    /**
     * Sets the clean button label to the base text plus a readable size. Zero or negative sizes
     * show (0.0 MB) and return without changing whether the button is enabled; positive sizes also
     * enable it.
     */
    public final void updateCleanButtonText(long totalSize) {
        String base = getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_junk_clean_now);
        if (totalSize <= 0) {
            String zeroText = base + " (0.0 MB)";
            CleanerJunkFragmentBinding mBinding = getMBinding();
            Button button = mBinding != null ? mBinding.button : null;
            if (button != null) {
                button.setText(zeroText);
                return;
            }
            return;
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Finds the power of 1024 that fits the size. For 1,572,864 bytes, log base 1024 is about
        // 2.06, so index 2 and 1572864 / 1024² = 1.5, shown as (1.5 MB). For 500 bytes the index
        // is 0, shown as (500 B).
        int digitGroups = (int) (Math.log10(totalSize) / Math.log10(1024.0d));
        // Locale.US symbols give a dot decimal separator and comma grouping on every device. The
        // pattern prints at most one decimal, so 1.0 shows as 1.
        String str = base + " (" + new DecimalFormat("#,##0.#", new DecimalFormatSymbols(Locale.US)).format(totalSize / Math.pow(1024.0d, digitGroups)).toString() + " " + units[digitGroups] + ")";
        CleanerJunkFragmentBinding mBinding2 = getMBinding();
        Button button2 = mBinding2 != null ? mBinding2.button : null;
        if (button2 != null) {
            button2.setText(str);
        }
        CleanerJunkFragmentBinding mBinding3 = getMBinding();
        Button button3 = mBinding3 != null ? mBinding3.button : null;
        if (button3 != null) {
            button3.setEnabled(true);
        }
    }

    /**
     * Same size formatting as the button label, split into a number view and a unit view. Either
     * view may be null and is then skipped. Non-positive sizes show 0.0 and MB.
     */
    public final void setSizeText(long bytes, TextView textView, TextView textView2) {
        if (bytes <= 0) {
            if (textView != null) {
                textView.setText("0.0");
            }
            if (textView2 != null) {
                textView2.setText("MB");
                return;
            }
            return;
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024.0d));
        if (textView != null) {
            textView.setText(new DecimalFormat("#,##0.#", new DecimalFormatSymbols(Locale.US)).format(bytes / Math.pow(1024.0d, digitGroups)).toString());
        }
        if (textView2 != null) {
            textView2.setText(units[digitGroups]);
        }
    }

    @Override
    public void initListeners() {
        Button button;
        CleanerJunkFragmentBinding mBinding = getMBinding();
        if (mBinding != null && (button = mBinding.button) != null) {
            button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onCleanClicked(JunkCleanerFragment.this);
                }
            });
        }
    }

    /**
     * Shows the cancel-scan confirmation. The cancel button carries no action, and OK runs the
     * given action through ConfirmAction. The dialog goes to the activity's support fragment
     * manager, or to null when the fragment is detached.
     */
    public final void showCancelScanDialog2(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ConfirmDialogs.Companion companion = ConfirmDialogs.Companion;
        String cancel_scan = getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_des_cancel_scan);
        String cancel = getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel);
        CommonAction commonAction = new CommonAction(cancel, null);
        String ok = getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok);
        BaseDialog createDialog = companion.create(cancel_scan, "", commonAction, null, new CommonAction(ok, new ConfirmAction(action)));
        FragmentActivity activity = getActivity();
        createDialog.show(activity != null ? activity.getSupportFragmentManager() : null);
    }

    /**
     * Starts the four scan spinners, each stopped later by its matching progress callback. It also
     * runs the header colour change over 2000 ms, the same span as the minimum scan display time.
     */
    public final void startLoadingAnimations() {
        RotateLoading rotateLoading;
        RotateLoading rotateLoading2;
        RotateLoading rotateLoading3;
        RotateLoading rotateLoading4;
        HeaderChangeColorGradientView headerChangeColorGradientView;

        CleanerJunkFragmentBinding mBinding = getMBinding();
        if (mBinding != null && (rotateLoading4 = mBinding.firstRotateLoading) != null) {
            rotateLoading4.start();
        }
        CleanerJunkFragmentBinding mBinding2 = getMBinding();
        if (mBinding2 != null && (rotateLoading3 = mBinding2.secondRotateLoading) != null) {
            rotateLoading3.start();
        }
        CleanerJunkFragmentBinding mBinding3 = getMBinding();
        if (mBinding3 != null && (rotateLoading2 = mBinding3.thirdRotateLoading) != null) {
            rotateLoading2.start();
        }
        CleanerJunkFragmentBinding mBinding4 = getMBinding();
        if (mBinding4 != null && (rotateLoading = mBinding4.fourthRotateLoading) != null) {
            rotateLoading.start();
        }
        CleanerJunkFragmentBinding mBinding5 = getMBinding();
        if (mBinding5 != null && (headerChangeColorGradientView = mBinding5.headerColorView) != null) {
            headerChangeColorGradientView.setAnimColorVioletToRedScan(2000L);
        }
    }

    /**
     * Switches from the scanning layout to the result. For a non-empty result it shows the list
     * and the clean button. For an empty one it hides them, shows a toast, logs success and pushes
     * the result screen directly.
     */
    public final void showScanResultView() {
        AnimatedExpandableListView animatedExpandableListView;
        TextView textView;
        Button button2;
        TextView textView2;
        // This runs from a posted Handler callback, so the fragment may already be detached.
        // Returning here also leaves isScanDone false.
        if (getContext() == null) {
            return;
        }
        // Runs before the list appears, so the item count, size views and button label match the
        // new groups.
        updateSelectionSummary();
        if (this.groups.size() != 0) {
            CleanerJunkFragmentBinding mBinding = getMBinding();
            if (mBinding != null && (animatedExpandableListView = mBinding.expandableListView) != null) {
                YoYo.with(Techniques.FadeInUp).duration(1000L).playOn(animatedExpandableListView);
            }
            CleanerJunkFragmentBinding mBinding2 = getMBinding();
            if (mBinding2 != null && (textView = mBinding2.firstTextView) != null) {
                ViewUtils.show(textView);
            }

            CleanerJunkFragmentBinding mBinding3 = getMBinding();
            TextView firstTextView = mBinding3 != null ? mBinding3.firstTextView : null;
            if (firstTextView != null) {
                YoYo.with(Techniques.FadeInUp).duration(1000L).playOn(firstTextView);
            }
            CleanerJunkFragmentBinding mBinding4 = getMBinding();
            TextView secondTextView = mBinding4 != null ? mBinding4.secondTextView : null;
            if (secondTextView != null) {
                // 8 is View.GONE; the empty-result text is hidden when there are groups.
                secondTextView.setVisibility(8);
            }
            CleanerJunkFragmentBinding mBinding5 = getMBinding();
            button2 = mBinding5 != null ? mBinding5.button : null;
            if (button2 != null) {
                button2.setVisibility(0);
            }
            BaseExpandableListAdapter baseExpandableListAdapter = this.expandableAdapter;
            if (baseExpandableListAdapter != null) {
                baseExpandableListAdapter.notifyDataSetChanged();
            }
        } else {
            CleanerJunkFragmentBinding mBinding6 = getMBinding();
            ExpandableListView expandableListView2 = mBinding6 != null ? mBinding6.expandableListView : null;
            if (expandableListView2 != null) {
                expandableListView2.setVisibility(8);
            }
            CleanerJunkFragmentBinding mBinding7 = getMBinding();
            Button button3 = mBinding7 != null ? mBinding7.button : null;
            if (button3 != null) {
                button3.setVisibility(8);
            }

            CleanerJunkFragmentBinding mBinding8 = getMBinding();
            TextView secondTextView2 = mBinding8 != null ? mBinding8.secondTextView : null;
            if (secondTextView2 != null) {
                secondTextView2.setVisibility(0);
            }
            // Toast length 1 is LENGTH_LONG.
            Toast.makeText(getContext(), getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.no_junk), 1).show();
            AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"), new Pair<>("action_name", "junk_file"), new Pair<>("action_name", "success"));
            CleanerResultFragment result = CleanerResultFragment.Companion.newInstance(FUNCTION.JUNK_FILE, getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.no_junk));
            String simpleName = CleanerResultFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "CleanerResultFragment::class.java.name");
            pushScreenWithAds("cleaner_result", result, simpleName, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer);
        }
        CleanerJunkFragmentBinding mBinding9 = getMBinding();
        // From here both branches hide the scanning container and progress bar, fade in the size
        // views and fade out the scanning text.
        LinearLayout container = mBinding9 != null ? mBinding9.container : null;
        if (container != null) {
            container.setVisibility(8);
        }

        CleanerJunkFragmentBinding mBinding10 = getMBinding();
        LinearProgressIndicator pi = mBinding10 != null ? mBinding10.progressIndicator : null;
        if (pi != null) {
            pi.setIndeterminate(false);
        }

        CleanerJunkFragmentBinding mBinding11 = getMBinding();
        ProgressBar progressBar1 = mBinding11 != null ? mBinding11.progressIndicator : null;
        if (progressBar1 != null) {
            // 4 is View.INVISIBLE, so the bar keeps its layout space.
            progressBar1.setVisibility(4);
        }

        CleanerJunkFragmentBinding mBinding12 = getMBinding();
        TextView fourthTextView = mBinding12 != null ? mBinding12.fourthTextView : null;
        if (fourthTextView != null) {
            YoYo.with(Techniques.FadeIn).duration(1000L).playOn(fourthTextView);
        }
        CleanerJunkFragmentBinding mBinding13 = getMBinding();
        TextView fifthTextView = mBinding13 != null ? mBinding13.fifthTextView : null;
        if (fifthTextView != null) {
            YoYo.with(Techniques.FadeIn).duration(1000L).playOn(fifthTextView);
        }
        CleanerJunkFragmentBinding mBinding14 = getMBinding();
        textView2 = mBinding14 != null ? mBinding14.thirdTextView : null;
        if (textView2 != null) {
            YoYo.with(Techniques.FadeOut).duration(1000L).playOn(textView2);
        }
        // Only after this does onBackPressed leave without confirmation.
        this.isScanDone = true;
    }

    /**
     * Rebuilds totalCheckedSize from the checked flags of every child, then pushes it to the
     * button label. Checked children of 300 and 700 bytes give 1000, shown as (1,000 B).
     */
    public final void recalculateTotalSize() {
        this.totalCheckedSize = 0L;
        Iterator<GroupItem> it = this.groups.iterator();
        while (it.hasNext()) {
            GroupItem next = it.next();
            for (ChildItem mChildItem : next.getItems()) {
                if (mChildItem.isChecked()) {
                    this.totalCheckedSize += mChildItem.getCacheSize();
                }
            }
        }
        updateCleanButtonText(this.totalCheckedSize);
    }

    /**
     * Per-item scan callback that receives the current item name and its size. It shows the name
     * in the scanning text and adds the size to its own running total, which is separate from the
     * total shared by the four progress callbacks.
     */
    public final class ScanTextCallback extends Lambda<Unit> implements Function2<String, Long, Unit> {
        private final TimestampValue runningTempSize;

        public ScanTextCallback(TimestampValue runningTempSize) {
            super(2);
            this.runningTempSize = runningTempSize;
        }

        /**
         * Reached through View.post, so the text change runs on the view's UI thread.
         */
        public static void updateScanText(final JunkCleanerFragment this$0, final String stringFormat) {
            TextView textView2;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(stringFormat, "$stringFormat");
            CleanerJunkFragmentBinding mBinding = this$0.getMBinding();
            if (mBinding != null && (textView2 = mBinding.thirdTextView) != null) {
                textView2.setText(stringFormat);
            }
        }

        /**
         * Writes the running total into the size views, 100 ms after the callback that increased
         * it.
         */
        public static void updateTempSizeViews(final JunkCleanerFragment this$0, final TimestampValue runningTempSize) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(runningTempSize, "$runningTempSize");
            long j = runningTempSize.value;
            CleanerJunkFragmentBinding mBinding = this$0.getMBinding();
            TextView textView = mBinding != null ? mBinding.fourthTextView : null;
            CleanerJunkFragmentBinding mBinding2 = this$0.getMBinding();
            refreshSizeViews(this$0, j, textView, mBinding2 != null ? mBinding2.fifthTextView : null);
        }

        @Override
        public Unit invoke(String currentItem, Long size) {
            Intrinsics.checkNotNullParameter(currentItem, "it");
            // If the resource can't be formatted, the exception is swallowed and the raw item name
            // is shown instead.
            try {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String stringRes = JunkCleanerFragment.this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_scanning);
                Object[] args = new Object[]{currentItem};
                String format = String.format(stringRes, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                currentItem = format;
            } catch (Exception e) {
            }
            {
                CleanerJunkFragmentBinding mBinding = JunkCleanerFragment.this.getMBinding();
                TextView textView = mBinding != null ? mBinding.thirdTextView : null;
                if (textView != null) {
                    // currentItem is reassigned above, so the lambda can't capture it directly;
                    // this local copy can be captured.
                    String str = currentItem;
                    textView.post(() -> updateScanText(JunkCleanerFragment.this, str));
                }
            }

            // Accumulates across calls, because the same TimestampValue instance is held for the
            // whole scan.
            runningTempSize.value = runningTempSize.value + size.longValue();
            CleanerJunkFragmentBinding mBinding2 = JunkCleanerFragment.this.getMBinding();
            TextView textView2 = mBinding2 != null ? mBinding2.fourthTextView : null;
            if (textView2 != null) {
                textView2.postDelayed(() -> updateTempSizeViews(JunkCleanerFragment.this, runningTempSize), 100L);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * First progress stage: stops the first spinner, adds the reported size to the total shared
     * with the other three progress callbacks, and shows the new sum.
     */
    public final class FirstProgressCallback extends Lambda<Unit> implements Function2<Integer, Long, Unit> {
        private final TimestampValue totalSize;

        public FirstProgressCallback(TimestampValue totalSize) {
            super(2);
            this.totalSize = totalSize;
        }

        @Override
        public Unit invoke(Integer i, Long size) {
            RotateLoading rotateLoading;
            CleanerJunkFragmentBinding mBinding = JunkCleanerFragment.this.getMBinding();
            if (mBinding != null && (rotateLoading = mBinding.firstRotateLoading) != null) {
                rotateLoading.stop();
            }
            // All four callbacks add into one value. Reports of 2,097,152 and 1,048,576 bytes show
            // 3 and MB.
            totalSize.value = totalSize.value + size.longValue();
            {
                JunkCleanerFragment fragment = JunkCleanerFragment.this;
                long j = totalSize.value;
                CleanerJunkFragmentBinding mBinding2 = JunkCleanerFragment.this.getMBinding();
                TextView textView = mBinding2 != null ? mBinding2.fourthTextView : null;
                CleanerJunkFragmentBinding mBinding3 = JunkCleanerFragment.this.getMBinding();
                refreshSizeViews(fragment, j, textView, mBinding3 != null ? mBinding3.fifthTextView : null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as FirstProgressCallback, but stops the second spinner.
     */
    public final class SecondProgressCallback extends Lambda<Unit> implements Function2<Integer, Long, Unit> {
        private final TimestampValue totalSize;

        public SecondProgressCallback(TimestampValue totalSize) {
            super(2);
            this.totalSize = totalSize;
        }

        @Override
        public Unit invoke(Integer i, Long j) {
            RotateLoading rotateLoading;
            CleanerJunkFragmentBinding mBinding = JunkCleanerFragment.this.getMBinding();
            if (mBinding != null && (rotateLoading = mBinding.secondRotateLoading) != null) {
                rotateLoading.stop();
            }
            totalSize.value += j;
            {
                JunkCleanerFragment fragment = JunkCleanerFragment.this;
                long j2 = totalSize.value;
                CleanerJunkFragmentBinding mBinding2 = JunkCleanerFragment.this.getMBinding();
                TextView textView = mBinding2 != null ? mBinding2.fourthTextView : null;
                CleanerJunkFragmentBinding mBinding3 = JunkCleanerFragment.this.getMBinding();
                refreshSizeViews(fragment, j2, textView, mBinding3 != null ? mBinding3.fifthTextView : null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as FirstProgressCallback, but stops the third spinner.
     */
    public final class ThirdProgressCallback extends Lambda<Unit> implements Function2<Integer, Long, Unit> {
        private final TimestampValue totalSize;

        public ThirdProgressCallback(TimestampValue totalSize) {
            super(2);
            this.totalSize = totalSize;
        }

        @Override
        public Unit invoke(Integer i, Long j) {
            RotateLoading rotateLoading;
            CleanerJunkFragmentBinding mBinding = JunkCleanerFragment.this.getMBinding();
            if (mBinding != null && (rotateLoading = mBinding.thirdRotateLoading) != null) {
                rotateLoading.stop();
            }
            totalSize.value += j;
            {
                JunkCleanerFragment fragment = JunkCleanerFragment.this;
                long j2 = totalSize.value;
                CleanerJunkFragmentBinding mBinding2 = JunkCleanerFragment.this.getMBinding();
                TextView textView = mBinding2 != null ? mBinding2.fourthTextView : null;
                CleanerJunkFragmentBinding mBinding3 = JunkCleanerFragment.this.getMBinding();
                refreshSizeViews(fragment, j2, textView, mBinding3 != null ? mBinding3.fifthTextView : null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as FirstProgressCallback, but stops the fourth spinner.
     */
    public final class FourthProgressCallback extends Lambda<Unit> implements Function2<Integer, Long, Unit> {
        private final TimestampValue totalSize;

        public FourthProgressCallback(TimestampValue totalSize) {
            super(2);
            this.totalSize = totalSize;
        }

        @Override
        public Unit invoke(Integer i, Long size) {
            RotateLoading rotateLoading;
            CleanerJunkFragmentBinding mBinding = JunkCleanerFragment.this.getMBinding();
            if (mBinding != null && (rotateLoading = mBinding.fourthRotateLoading) != null) {
                rotateLoading.stop();
            }
            totalSize.value += size;
            {
                JunkCleanerFragment fragment = JunkCleanerFragment.this;
                long j = totalSize.value;
                CleanerJunkFragmentBinding mBinding2 = JunkCleanerFragment.this.getMBinding();
                TextView textView = mBinding2 != null ? mBinding2.fourthTextView : null;
                CleanerJunkFragmentBinding mBinding3 = JunkCleanerFragment.this.getMBinding();
                refreshSizeViews(fragment, j, textView, mBinding3 != null ? mBinding3.fifthTextView : null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The header back button goes through onBackPressed, so the cancel-scan confirmation still
     * applies during a scan.
     */
    public final class HeaderBackAction extends Lambda<Unit> implements Function0<Unit> {
        public HeaderBackAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            runAction();
            return Unit.INSTANCE;
        }

        public final void runAction() {
            JunkCleanerFragment.this.onBackPressed();
        }
    }

    @Override
    public void initViews() {
        // Logs the start event, hides the host header in favour of this layout's own header
        // (title, back action, alpha 0), and loads a banner ad into frameLayout.
        AnalyticsLogger.INSTANCE.trackAllEvents(getContext(), TrackingEventName.CLEANER, new Pair<>("action_type", "action"), new Pair<>("action_name", "junk_file"), new Pair<>("action_name", "doing"));
        BaseHeaderView header = getHeaderView();

        if (header != null) {
            ViewUtils.hide(header);
        }

        CleanerJunkFragmentBinding mBinding = getMBinding();
        BaseHeaderView headerView = mBinding != null ? mBinding.headerView : null;
        if (headerView != null) {
            headerView.setTitleCenter(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cleaner));
            headerView.setFirstAction(new CommonAction(null, new HeaderBackAction()), null);
            headerView.setAlphaHeader(0.0f);
            headerView.requestLayout();
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfigAds ads = ConfigAds.getInstance();
            CleanerJunkFragmentBinding mBinding2 = getMBinding();
            FrameLayout adFrame = mBinding2 != null ? mBinding2.frameLayout : null;
            // The binding's frameLayout is already a ViewGroup, so this passes it through or
            // passes null.
            ViewGroup adView = adFrame instanceof ViewGroup ? adFrame : null;
            // Two callbacks are passed: AdHiddenAction, which sets the banner frame to GONE, and
            // NoOpAction.
            ads.loadBanner(activity, adView, "fm_home", null, null, new AdHiddenAction(), NoOpAction.INSTANCE);
        }
    }

    public final class AdHiddenAction extends Lambda<Unit> implements Function0<Unit> {
        public AdHiddenAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            runAction();
            return Unit.INSTANCE;
        }

        public final void runAction() {
            CleanerJunkFragmentBinding mBinding = JunkCleanerFragment.this.getMBinding();
            FrameLayout frameLayout = mBinding != null ? mBinding.frameLayout : null;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache2.clear();
    }

    /**
     * Clears the view cache together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public int getLayoutId() {
        return com.exfile.explorer.filemanager.fileexplorer.R.layout.cleaner_junk_fragment;
    }

    /**
     * Creates the fragment with an empty argument bundle. The marker constructor only delegates to
     * the no-argument one.
     */
    public static final class Factory {
        public Factory() {
        }

        public final JunkCleanerFragment createInstance() {
            Bundle bundle = new Bundle();
            JunkCleanerFragment fragment = new JunkCleanerFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Creates the view model and adapter and attaches the adapter. If groups is empty it starts a
     * scan; otherwise it only refreshes the list with the groups already held.
     */
    @Override
    public void initObservers() {
        Context context = getContext();
        // The view model is created only when there is a context, which its factory takes.
        this.viewModel = context == null ? null : (CleanerJunkViewModel) new ViewModelProvider(this, new AnalyzeViewModelFactory(context)).get(CleanerJunkViewModel.class);
        this.expandableAdapter = new JunkExpandableAdapter(this.groups, new JunkExpandableAdapter.OnJunkClickListener() {
            @Override
            public void onGroupClick(int i) {
                AnimatedExpandableListView animatedExpandableListView;
                try {
                    CleanerJunkFragmentBinding mBinding = JunkCleanerFragment.this.getMBinding();
                    if (mBinding != null && (animatedExpandableListView = mBinding.expandableListView) != null && animatedExpandableListView.isGroupExpanded(i)) {
                        CleanerJunkFragmentBinding mBinding2 = JunkCleanerFragment.this.getMBinding();
                        animatedExpandableListView = mBinding2 != null ? mBinding2.expandableListView : null;
                        if (animatedExpandableListView != null) {
                            animatedExpandableListView.collapseGroupWithAnimation(i);
                        }
                    } else {
                        CleanerJunkFragmentBinding mBinding3 = JunkCleanerFragment.this.getMBinding();
                        animatedExpandableListView = mBinding3 != null ? mBinding3.expandableListView : null;
                        if (animatedExpandableListView != null) {
                            animatedExpandableListView.expandGroupWithAnimation(i);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onGroupChecked(int groupPosition, boolean isChecked) {
                setGroupChecked(groupPosition, isChecked);
            }

            @Override
            public void onChildChecked(int groupPosition, int childPosition, boolean isChecked) {
                setChildChecked(groupPosition, childPosition, isChecked);
            }
        });
        CleanerJunkFragmentBinding mBinding = getMBinding();
        AnimatedExpandableListView animatedExpandableListView = mBinding != null ? mBinding.expandableListView : null;
        if (animatedExpandableListView != null) {
            animatedExpandableListView.setAdapter(expandableAdapter);
        }

        if (this.groups.size() == 0) {
            // Two separate totals: totalSize is shared by the four progress callbacks, and
            // runningTempSize belongs to the per-item text callback. Both write the same size
            // views.
            final TimestampValue totalSize = new TimestampValue();
            final TimestampValue runningTempSize = new TimestampValue();
            CleanerJunkFragmentBinding mBinding2 = getMBinding();
            // Resets the size views to 0.0 MB before any callback arrives.
            setSizeText(0L, mBinding2 != null ? mBinding2.fourthTextView : null, mBinding2 != null ? mBinding2.fifthTextView : null);
            CleanerJunkFragmentBinding mBinding3 = getMBinding();
            LinearLayout container = mBinding3 != null ? mBinding3.container : null;
            if (container != null) {
                container.setVisibility(0);
            }

            startLoadingAnimations();
            // Start time for the two-second minimum enforced in onJunkScanResult.
            final long startTime = System.currentTimeMillis();
            CleanerJunkViewModel cleanerJunkViewModel = this.viewModel;
            if (cleanerJunkViewModel != null) {
                Context context1 = getContext();
                if (context1 == null) {
                    // Falls back to the application context when the fragment has none.
                    context1 = MyApp.Companion.getAppContext();
                }
                Intrinsics.checkNotNullExpressionValue(context1, "context ?: MyApp.context()");
                // Each progress callback stops its own spinner, so the position of each argument
                // decides which spinner stops for which stage.
                LiveData<ArrayList<GroupItem>> loadJunkFile = cleanerJunkViewModel.loadJunkFile(context1, new ScanTextCallback(runningTempSize), new FourthProgressCallback(totalSize), new FirstProgressCallback(totalSize), new SecondProgressCallback(totalSize), new ThirdProgressCallback(totalSize));
                if (loadJunkFile != null) {
                    // Observed with the fragment as lifecycle owner. Each emitted list is appended
                    // to groups by onJunkScanResult.
                    loadJunkFile.observe(this, list -> onJunkScanResult(this, startTime, list));
                }
            }
        } else {
            BaseExpandableListAdapter baseExpandableListAdapter = this.expandableAdapter;
            if (baseExpandableListAdapter != null) {
                baseExpandableListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Counts every child, checked or not, for the files-can-be-freed text, and writes the checked
     * size into the size views. It then calls recalculateTotalSize, which recomputes the same sum
     * and updates the button label.
     */
    public final void updateSelectionSummary() {
        this.totalCheckedSize = 0L;
        Iterator<GroupItem> it = this.groups.iterator();
        int totalItems = 0;
        while (it.hasNext()) {
            GroupItem next = it.next();
            for (ChildItem mChildItem : next.getItems()) {
                // Counts all children, so groups of 3 and 2 items give 5 even if only one is
                // checked.
                totalItems++;
                if (mChildItem.isChecked()) {
                    this.totalCheckedSize += mChildItem.getCacheSize();
                }
            }
        }

        long j = this.totalCheckedSize;
        CleanerJunkFragmentBinding mBinding = getMBinding();
        setSizeText(j, mBinding != null ? mBinding.fourthTextView : null, mBinding != null ? mBinding.fifthTextView : null);

        CleanerJunkFragmentBinding mBinding2 = getMBinding();
        TextView tv = mBinding2 != null ? mBinding2.firstTextView : null;
        if (tv != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String stringRes = getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.files_can_be_free_up);
            Object[] args = new Object[]{Integer.valueOf(totalItems)};
            String format = String.format(stringRes, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            tv.setText(format);
        }

        recalculateTotalSize();
    }
}
