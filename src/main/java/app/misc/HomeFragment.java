/*
 * Drives the home screen. It builds a RecyclerView list from HomeViewModel's top items, then
 * merges in storage and data LiveData deliveries while a pull-to-refresh spinner runs until two
 * deliveries arrive. Taps on rows, header buttons and notification launches open detail, search,
 * category or cleaner screens, many behind an interstitial. Cleaner screens are gated by usage
 * access: an open method stores pendingAction, checkUsagePermission runs it or shows a grant
 * dialog, and a polling timer plus onActivityResult rerun it after a grant. Back goes through a
 * suggest-cleaner dialog or the exit ad flow, and a second timer polls for the draw-over-apps
 * permission.
 */
package app.misc;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ui.BaseFragment;
import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.PermissionsActivity;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.DetailScreenType;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType;
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.model.HomeListDto;
import com.welnoren.file.explorer.manager.base.model.HomeRevType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.model.ResultType;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.base.widget.recent.RecentListListener;
import com.welnoren.file.explorer.manager.databinding.HomeFragmentBinding;
import com.welnoren.file.explorer.manager.feature.exit.ThankYouActivity;
import com.welnoren.file.explorer.manager.feature.favorite.FavoriteViewModel;
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeFragment extends BaseFragment<HomeFragmentBinding> {
    public static final Companion COMPANION = new Companion(null);

    /**
     * The initializer below fills this with four entries. onBackPressed shows the cleaner
     * suggestion only when this list is null or empty.
     */
    public ArrayList<FUNCTION> functionList;
    /**
     * Last usage-access dialog built by checkUsagePermission. While it is still added to a
     * fragment manager, further checks return early, so a second grant dialog is never stacked on
     * top of it.
     */
    public ConfirmDialogs permissionDialog;
    public HomeAdapter homeAdapter;
    /**
     * Scoped to this fragment by setupHome, and null when there was no context at that point.
     * Every use below checks it for null first.
     */
    public HomeViewModel homeViewModel;
    public FavoriteViewModel favoriteViewModel;
    /**
     * Backing list handed to the adapter through submitList. setupHome and refreshData clear it
     * and refill it with the top items, and each data delivery appends to it in updateAllItems.
     */
    public ArrayList<HomeListDto> homeItems = new ArrayList<>();

    /**
     * Request code used to launch the overlay settings screen. It also tags every overlayCallbacks
     * entry and is used again to close that screen once the permission appears.
     */
    public final int overlayRequestCode = 113;
    /**
     * Holds at most one (callback, request code) pair, because onOverlayResult clears the list
     * before adding. The polling timer removes the entries whose code equals overlayRequestCode.
     */
    public final ArrayList<Pair<Function1<Boolean, Unit>, Integer>> overlayCallbacks = new ArrayList<>();

    /**
     * Set to the same epoch-seconds value as lastVisitSec in initViews.
     */
    public long startTimeSec;
    public long lastVisitSec;
    /**
     * Storage and data deliveries counted since the last showBottomBar; countRefresh reads it.
     */
    public int refreshCount;
    /**
     * Cleaner screen to open once usage access is confirmed. The open methods set it,
     * checkUsagePermission or the delayed retry runs it, and each Open*Action sets it back to null
     * after pushing its screen.
     */
    public Function0<Unit> pendingAction;
    /**
     * Holds the DelayedInvokeAction that the permission timer installs when a tick finds access
     * granted.
     */
    public Function0<Unit> pendingRetry;
    /**
     * Becomes true when a grant dialog is shown and blocks repeat checks. A dialog button clears
     * it, as does the 500 ms reset posted at the end of checkUsagePermission.
     */
    public boolean permissionRequested;
    /**
     * Built in initViews and started only by the grant button. It polls usage access every 500 ms
     * for at most 15 s.
     */
    public CountDownTimer permissionTimer;
    /**
     * Lets onResume run the SD-card check on the first resume of this instance only, since the
     * flag is never set back to true.
     */
    public boolean needsStorageRefresh = true;
    /**
     * Counts the calls to maybeShowRateDialog that pass all of its earlier checks. It wraps back
     * to 0 on reaching 5.
     */
    public int clickCounter;

    public View overlayView;

    /**
     * Shows a progress dialog in the activity's fragment manager on any broadcast it receives.
     * onDestroyView unregisters it.
     */
    public final BroadcastReceiver permissionReceiver;

    /**
     * Added in initViews and removed in onDestroyView, so the activity's fragment manager does not
     * call into this fragment after its view is gone.
     */
    public final FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * Both callbacks are created once here, so the same instances can later be removed or
     * unregistered.
     */
    public HomeFragment() {
        final HomeFragment homeFragment = this;
        backStackListener = () -> onBackStackChanged(homeFragment);
        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                BaseDialog dialog = ProgressDialog.companion.create(NoOpAction.INSTANCE);
                FragmentActivity activity = HomeFragment.this.getActivity();
                dialog.show(activity == null ? null : activity.getSupportFragmentManager());
            }
        };
    }

    /**
     * Cleared in onDestroyView through _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> viewCache19 = new LinkedHashMap<>();
    {
        // Runs during construction, before any lifecycle method. getFunctionList returns this same
        // list object, so removals made through it are seen by onBackPressed.
        ArrayList<FUNCTION> funcs = new ArrayList<>();
        funcs.add(FUNCTION.JUNK_FILE);
        funcs.add(FUNCTION.PHONE_BOOST);
        funcs.add(FUNCTION.CPU_COOLER);
        funcs.add(FUNCTION.POWER_SAVING);
        functionList = funcs;
    }

    /**
     * Applies one top-category delivery. It copies the item's children into the first homeItems
     * entry with the same view type, then tells the adapter to update that item. When no entry
     * matches, homeItems is left unchanged and only the adapter call is made.
     */
    public static final void updateListItem(HomeFragment homeFragment, HomeListDto item) {
        Iterator<HomeListDto> iterator = homeFragment.homeItems.iterator();
        HomeListDto match = null;
        while (iterator.hasNext()) {
            HomeListDto candidate = iterator.next();
            if (candidate.getViewType() != item.getViewType()) continue;
            match = candidate;
            break;
        }
        HomeListDto match2 = match;
        if (match2 != null) {
            match2.setListChild(item.getListChild());
        }
        HomeAdapter adapter = homeFragment.homeAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            adapter.updateItem(item);
        }
    }

    /**
     * Sizes the view cache to the full list, so every row's view can stay cached off screen, and
     * then resubmits homeItems. updateAllItems posts this to the RecyclerView, so it runs after
     * the current frame.
     */
    public static final void refreshAdapter(HomeFragment homeFragment) {
        HomeFragmentBinding binding = homeFragment.getMBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setItemViewCacheSize(homeFragment.homeItems.size());
            }
        }
        HomeAdapter adapter = homeFragment.homeAdapter;
        if (adapter != null) {
            adapter.submitList(homeFragment.homeItems);
        }
    }

    /**
     * The static helpers from here on give the anonymous callbacks and the function-object classes
     * one fixed entry point into this fragment's methods and fields.
     */
    public static final void onBackAppRequested(HomeFragment homeFragment) {
        homeFragment.showBackAppAd();
    }

    public static final void onOverlayResult(HomeFragment homeFragment, Function1 callback) {
        homeFragment.onOverlayResult(callback);
    }

    public static final ArrayList getOverlayCallbacks(HomeFragment homeFragment) {
        return homeFragment.overlayCallbacks;
    }

    public static final Function0 getPendingAction(HomeFragment homeFragment) {
        return homeFragment.pendingAction;
    }

    public static final CountDownTimer getPermissionTimer(HomeFragment homeFragment) {
        return homeFragment.permissionTimer;
    }

    public static final HomeViewModel getHomeViewModel(HomeFragment homeFragment) {
        return homeFragment.homeViewModel;
    }

    public static final void extractFile(HomeFragment homeFragment, File file) {
        homeFragment.extractFile(file);
    }

    public static final void onExtractResult(HomeFragment homeFragment, ResultType type) {
        homeFragment.onExtractResult(type);
    }

    public static final void refreshStorage(HomeFragment homeFragment) {
        homeFragment.refreshData();
    }

    public static final void setPermissionRequested(HomeFragment homeFragment, boolean requested) {
        homeFragment.permissionRequested = requested;
    }

    public static final void setPendingAction(HomeFragment homeFragment, Function0 action) {
        homeFragment.pendingAction = action;
    }

    public static final void setPendingRetry(HomeFragment homeFragment, Function0 action) {
        homeFragment.pendingRetry = action;
    }

    public static final void setOverlayView(HomeFragment homeFragment, View view) {
        homeFragment.overlayView = view;
    }

    public static final void resetPermissionRequested(HomeFragment homeFragment) {
        homeFragment.permissionRequested = false;
    }

    /**
     * Observer for checkSdCardStorage. A null result, or any value other than 2, leaves the screen
     * unchanged.
     */
    public static final void onStorageCheckResult(HomeFragment homeFragment, HomeListChildDto sdCard, Integer result) {
        // 2 means the SD card still needs an access grant
        if (result != null && result.intValue() == 2) {
            homeFragment.showAccessDialog(sdCard.getPathString());
        }
    }

    /**
     * Reloads the data and then turns off the swipe gesture. The scroll listener added in
     * initListeners turns it on again once the list is back at the top.
     */
    public static final void onSwipeRefresh(HomeFragment homeFragment) {
        homeFragment.refreshData();
        HomeFragmentBinding binding = homeFragment.getMBinding();
        SwipeRefreshLayout layout = binding == null ? null : binding.swipeRefresh;
        if (layout != null) {
            layout.setEnabled(false);
        }
    }

    /**
     * Runnable target posted 1.5 s after a scroll-state change at the top of the list, so
     * pull-to-refresh stays enabled only for a short window.
     */
    public static final void disableSwipeRefresh(HomeFragment homeFragment) {
        HomeFragmentBinding binding = homeFragment.getMBinding();
        SwipeRefreshLayout layout = binding == null ? null : binding.swipeRefresh;
        if (layout != null) {
            layout.setEnabled(false);
        }
    }

    /**
     * Runs 2 s after setupHome. It is skipped when the fragment has no context or no view model by
     * that time.
     */
    public static final void createRecycleBin(HomeFragment homeFragment) {
        Context context = homeFragment.getContext();
        if (context != null) {
            HomeViewModel vm = homeFragment.homeViewModel;
            if (vm != null) {
                vm.createRecycleBinFolder(context);
            }
        }
    }

    /**
     * With entries on the back stack, the fragment named by the top entry gets focus and refreshes
     * its ads. With an empty stack, home is visible again: it takes focus, refreshes its own ads
     * and counts the return toward the rate dialog. A detached fragment does neither.
     */
    public static final void onBackStackChanged(HomeFragment homeFragment) {
        FragmentActivity activity = homeFragment.getActivity();
        BaseFragment topFragment = null;
        FragmentManager fragmentManager = activity == null ? null : activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() >= 1) {
                int count = fragmentManager.getBackStackEntryCount();

                // The top entry's name is looked up as a fragment tag. If no fragment carries that
                // tag, nothing is focused and no ads are refreshed.
                String tag = fragmentManager.getBackStackEntryAt(count - 1).getName();
                Fragment currentFragment = fragmentManager.findFragmentByTag(tag);
                if (currentFragment != null) {
                    View fragmentView = currentFragment.getView();
                    if (fragmentView != null) {
                        fragmentView.requestFocus();
                    }
                }
                if (currentFragment instanceof BaseFragment) {
                    topFragment = (BaseFragment) currentFragment;
                }
                if (topFragment != null) {
                    topFragment.refreshAds();
                }
            } else {
                View selfView = homeFragment.getView();
                if (selfView != null) {
                    selfView.requestFocus();
                }
                homeFragment.refreshAds();
                homeFragment.showRateDialog();
            }
        }
    }

    public static final void recheckUsagePermission(HomeFragment homeFragment) {
        homeFragment.checkUsagePermission();
    }

    public static final void refreshAfterExtract(HomeFragment homeFragment) {
        homeFragment.refreshData();
    }

    /**
     * Bit 4 of mask selects the main frame container instead of containerId. Every call in this
     * class passes containerId 0 and mask 4, and 4 & 4 = 4, so the main container is used each
     * time. The last argument is ignored.
     */
    public static void showFragment(HomeFragment homeFragment, Fragment fragment, String tag, int containerId, int mask, Object unused) {
        homeFragment.showAdAndOpen(fragment, tag,
                (mask & 4) != 0 ? com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer : containerId);
    }

    public final void showOverlayPermissionDialog() {
        // On API 23 and later, the dialog appears only without draw-over-apps permission and on
        // about 60% of calls. random picks 1 to 10 inclusive, and the six values 5 to 10 pass.
        boolean shouldShowDialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(getActivity())
                && RangesKt.random(new IntRange(1, 10), Random.Default) >= 5;
        if (shouldShowDialog) {
            Function0 onDismiss = new Function0() {
                public final void execute() {
                    // Dismissal starts the overlay flow with a callback that discards the result,
                    // so only the settings launch and the polling happen.
                    onOverlayResult(HomeFragment.this, IgnoreResultAction.INSTANCE);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
            };
            BaseDialog dialog = OverlayPermissionDialog.Companion.create(onDismiss);
            FragmentManager childFragmentManager = getChildFragmentManager();
            dialog.show(childFragmentManager);
        }
    }

    /**
     * Subscribes to the top-category LiveData with this fragment as lifecycle owner and routes
     * each delivery through updateListItem. ObserveTopCategoryAction calls it when the Other
     * category screen's view is destroyed.
     */
    public final void observeTopCategory() {
        HomeViewModel vm = homeViewModel;
        if (vm != null) {
            Context ctx = getContext();
            // Falls back to the application context when the fragment is detached.
            LiveData topCategory = vm.getTopCategory(ctx == null ? MyApp.Companion.context() : ctx);
            if (topCategory != null) {
                final HomeFragment homeFragment = this;
                topCategory.observe(this, (Observer<HomeListDto>) item -> updateListItem(homeFragment, item));
            }
        }
    }

    /**
     * Replaces the children of the first storage-card entry with newList and redraws adapter
     * position 0. If there is no storage card, the list stays as it is. Either way the delivery
     * still counts toward refreshCount, so the spinner can stop.
     */
    public final void updateStorageItems(ArrayList<HomeListChildDto> newList) {
        Iterator<HomeListDto> iterator = homeItems.iterator();
        HomeListDto storageContent = null;
        while (iterator.hasNext()) {
            HomeListDto item = iterator.next();
            if (item.getViewType() != HomeRevType.TYPE_CARD_STORAGE.ordinal()) continue;
            storageContent = item;
            break;
        }
        HomeListDto existing = storageContent;
        if (existing != null) {
            existing.getListChild().clear();
            existing.getListChild().addAll(newList);
            if (homeItems.size() > 0) {
                RecyclerView.Adapter adapter = homeAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        }
        countRefresh();
    }

    /**
     * Counts the delivery before appending, so the second delivery hides the spinner even while
     * its rows are still being added. The new items follow the top items that setupHome or
     * refreshData placed first. The resubmit is posted so it runs on a later frame.
     */
    public final void updateAllItems(ArrayList<HomeListDto> newItems) {
        countRefresh();
        homeItems.addAll(newItems);

        HomeFragmentBinding binding = getMBinding();
        if (binding != null) {
            ViewGroup recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                final HomeFragment homeFragment = this;
                recyclerView.post(() -> refreshAdapter(homeFragment));
            }
        }
    }

    /**
     * Back is always consumed. While cleaners are left in the function list (each result screen
     * removes its own) and the user is not premium, a dialog suggests one of them first. Picking one pushes the cleaner screen; the other choice goes to
     * the back-app ad. In every other case the exit ad flow runs.
     */
    @Override
    public boolean onBackPressed() {
        final HomeFragment homeFragment = this;
        Collection<FUNCTION> functions = functionList;
        if (functions != null && !functions.isEmpty() && !PurchaseManager.INSTANCE.isPremiumUser()) {
            // Picking a function pushes the cleaner screen for it, with clean_back_app as its
            // source.
            Function1 pickFN = new Function1() {
                private void onFunctionPicked(FUNCTION function) {
                    Intrinsics.checkNotNullParameter(function, "it");
                    HomeFragment fragmentNav = homeFragment;
                    CleanerHomeFragment cleanerFragment = CleanerHomeFragment.Companion.newInstance("clean_back_app", function);
                    String fragName = CleanerHomeFragment.class.getName();
                    Intrinsics.checkNotNullExpressionValue(fragName, "HomeCleanerFragment::class.java.name");
                    fragmentNav.pushCleanerScreenWithAnimate(cleanerFragment, fragName);
                }

                @Override
                public Object invoke(Object o) {
                    onFunctionPicked((FUNCTION) o);
                    return Unit.INSTANCE;
                }
            };

            // The dialog's other choice runs the back-app ad, which ends in the thank-you screen
            // or a finished activity.
            Function0 backApp = new Function0() {
                public final void execute() {
                    onBackAppRequested(homeFragment);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
            };

            BaseDialog dialog = SuggestCleanerDialog.Companion.newInstance(pickFN, backApp);
            FragmentActivity activity = getActivity();
            dialog.show(activity == null ? null : activity.getSupportFragmentManager());
        } else {
            showInterstitialAd();
        }
        return true;
    }

    /**
     * Stops the spinner that showBottomBar started. countRefresh calls this from the second
     * delivery on.
     */
    @Override
    public void hidePanels() {
        super.hidePanels();
        SwipeRefreshLayout swipeRefresh = (getMBinding() == null) ? null : getMBinding().swipeRefresh;

        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Handles a notification launch first. It then gives MainActivity a pending action that
     * reloads home data, wires the swipe listener, and adds a scroll listener that enables
     * pull-to-refresh only while the list is at the top. The pending action is set only when the
     * host is MainActivity.
     */
    @Override
    public void initListeners() {
        handleOpenScreen();

        FragmentActivity currentActivity = getActivity();
        PermissionsActivity permissionsActivity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
        if (permissionsActivity != null) {
            permissionsActivity.setPendingAction(new CommonAction(null, new Function0() {
                public final void execute() {
                    refreshStorage(HomeFragment.this);
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
            }, 1, null));
        }

        HomeFragmentBinding binding = getMBinding();
        if (binding != null) {
            SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
            if (swipeRefresh != null) {
                final HomeFragment homeFragment = this;
                swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh(homeFragment));
            }
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        final HomeFragment homeFragment = this;
        // A single runnable instance, so removeCallbacks can cancel the one posted earlier.
        Runnable disableRunnable = () -> disableSwipeRefresh(homeFragment);

        SwipeRefreshLayout swipeRefresh = (getMBinding() == null) ? null : getMBinding().swipeRefresh;
        if (swipeRefresh != null) {
            // Pull-to-refresh starts off and is turned on only by scrolling to the top.
            swipeRefresh.setEnabled(false);
        }

        HomeFragmentBinding cleanedBinding = getMBinding();
        if (cleanedBinding != null) {
            RecyclerView recyclerView = cleanedBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Runs on each scroll-state change and decides from the first fully visible
                    // row whether the list is at the top.
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                        LinearLayoutManager linearLayout = null;
                        if (layoutManager instanceof LinearLayoutManager) {
                            linearLayout = (LinearLayoutManager) layoutManager;
                        }

                        int firstVisiblePos = 0;
                        if (linearLayout != null) {
                            // Returns -1 when no row is fully visible, and -1 <= 0 also counts as
                            // the top here. With a layout manager that is not linear, the position
                            // stays 0, so the list is treated as at the top.
                            firstVisiblePos = linearLayout.findFirstCompletelyVisibleItemPosition();
                        }

                        boolean isAtTop = firstVisiblePos <= 0;
                        SwipeRefreshLayout swipeRefresh = (getMBinding() == null) ? null : getMBinding().swipeRefresh;
                        if (swipeRefresh != null) {
                            swipeRefresh.setEnabled(isAtTop);
                        }

                        HomeFragmentBinding innerBinding = getMBinding();
                        boolean isSwipeRefreshEnabled = innerBinding != null && innerBinding.swipeRefresh != null
                                && innerBinding.swipeRefresh.isEnabled();
                        // Each state change at the top restarts the 1.5 s window: the earlier
                        // disable is removed and a new one is posted, so the gesture turns off 1.5
                        // s after the last change.
                        if (isSwipeRefreshEnabled) {
                            try {
                                handler.removeCallbacks(disableRunnable);
                            } catch (Exception e) {
                            }
                            handler.postDelayed(disableRunnable, 1500L);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the list, registers the back-stack listener, records the visit times, sets up the
     * menu and search header buttons, and creates the usage-permission polling timer without
     * starting it.
     */
    @Override
    public void initViews() {
        setupHome();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                fm.addOnBackStackChangedListener(backStackListener);
            }
        }

        // Epoch seconds; integer division drops the milliseconds, so 1712345678901 becomes
        // 1712345678.
        long nowSec = System.currentTimeMillis() / 1000;
        startTimeSec = nowSec;
        lastVisitSec = nowSec;

        BaseHeaderView headerView = getHeaderView();
        if (headerView != null) {
            headerView.setVisibleLeft(true);
            headerView.setLeftAction(
                    new CommonAction(null, new SettingsClickAction(headerView, this), 1, null),
                    com.exfile.explorer.filemanager.fileexplorer.R.drawable.ic_menu
            );

            headerView.setVisibleOptionButton(false);
            String appName = this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.app_name);
            headerView.setTitleCenter(appName);
            headerView.setFirstAction(
                    new CommonAction(null, new SearchClickAction(headerView, this), 1, null),
                    com.exfile.explorer.filemanager.fileexplorer.R.drawable.ic_home_search
            );
        }

        // Runs 15000 ms in total with a tick every 500 ms, so about 30 checks. The grant button in
        // checkUsagePermission starts it.
        permissionTimer = new CountDownTimer(15000L, 500L) {
            // On each tick, checks whether usage access has been granted.
            @Override
            public void onTick(long millisUntilFinished) {
                // Until access is granted, each tick returns at once. If it never is, the timer
                // simply runs out, because onFinish does nothing.
                if (!UtilsApp.INSTANCE.isGrantPermissionUsageSetting(getContext())) return;

                Activity activity = getActivity();
                if (activity != null) {
                    // Closes the usage-access settings screen that was started with request code
                    // 1000. It then stops polling and runs the pending cleaner action 500 ms later
                    // through DelayedInvokeAction.
                    activity.finishActivity(1000);
                }

                CountDownTimer timer = getPermissionTimer(HomeFragment.this);
                if (timer != null) {
                    timer.cancel();
                }

                final HomeFragment homeFragment = HomeFragment.this;
                setPendingRetry(homeFragment, new DelayedInvokeAction(homeFragment));
                homeFragment.pendingRetry.invoke();
            }

            @Override
            public void onFinish() {
            }
        };
    }

    /**
     * Shows the back-app screen ad. One callback opens the thank-you screen and finishes the
     * activity instead if starting it throws; the other finishes the activity directly. Nothing
     * happens while the fragment is detached.
     */
    public final void showBackAppAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final HomeFragment homeFragment = this;
            ConfigAds.Companion.getInstance().showScreenAds(
                    activity,
                    ScreenAds.BACK_APP,
                    new Function0() {
                        public final void execute() {
                            try {
                                Context context = homeFragment.getContext();
                                if (context != null) {
                                    ThankYouActivity.companion.start(context);
                                }
                            } catch (Exception e) {
                                Activity activity2 = homeFragment.getActivity();
                                if (activity2 != null) {
                                    activity2.finish();
                                }
                            }
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function0() {
                        public final void execute() {
                            Activity activity2 = homeFragment.getActivity();
                            if (activity2 != null) {
                                activity2.finish();
                            }
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Runs the exit ad flow. One callback opens the thank-you screen, finishing the activity
     * instead if that throws. The other shows an exit dialog whose action finishes the activity.
     * Nothing happens while detached.
     */
    public final void showInterstitialAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final HomeFragment homeFragment = this;
            ConfigAds.Companion.getInstance().showExitAds(
                    activity,
                    null,
                    new Function0() {
                        public final void execute() {
                            try {
                                Context context = homeFragment.getContext();
                                if (context != null) {
                                    ThankYouActivity.companion.start(context);
                                }
                            } catch (Exception e) {
                                Activity act = homeFragment.getActivity();
                                if (act != null) {
                                    act.finish();
                                }
                            }
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function0() {
                        public final void execute() {
                            BaseDialog dialog = ExitConfirmDialog.Companion.create(new FinishActivityAction(homeFragment));
                            FragmentActivity act = homeFragment.getActivity();
                            dialog.show(act == null ? null : act.getSupportFragmentManager());
                        }

                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Registers callback as the only pending overlay result. Without the permission on API 23 or
     * later, it opens the overlay settings screen and polls every 100 ms for up to 10 s. Otherwise
     * it calls back with false at once, even when the permission is already held.
     */
    public final void onOverlayResult(final Function1<? super Boolean, Unit> callback) {
        overlayCallbacks.clear();
        Pair callbackEntry = new Pair<>(callback, overlayRequestCode);
        overlayCallbacks.add(callbackEntry);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            Activity currentActivity = getActivity();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + (currentActivity == null ? null : currentActivity.getPackageName())));
            if (currentActivity != null) {
                currentActivity.startActivityForResult(intent, overlayRequestCode);
            }

            // The holder lets the tick code cancel the very timer it belongs to. The anonymous
            // class needs that reference before the timer object exists.
            final ObjectRef<CountDownTimer> holder = new ObjectRef<>();
            CountDownTimer timer = new CountDownTimer(10000L, 100L) {
                // Checks on every tick whether the draw-over-apps permission has appeared.
                @Override
                public void onTick(long millisUntilFinished) {
                    // On the first tick that sees the permission, it drops the matching callback
                    // entries, stops polling, closes the settings screen by request code and calls
                    // back with true. If the permission never appears within 10 s, the callback is
                    // never called.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getActivity())) {
                        Iterable iterable = getOverlayCallbacks(HomeFragment.this);
                        HomeFragment homeFragment2 = HomeFragment.this;
                        Collection collection = new ArrayList();
                        for (Object item : iterable) {
                            Pair<?, ?> pair = (Pair<?, ?>) item;
                            if (((Number) pair.getSecond()).intValue() == homeFragment2.getOverlayRequestCode()) {
                                collection.add(item);
                            }
                        }
                        if (!collection.isEmpty()) {
                            getOverlayCallbacks(HomeFragment.this).removeAll(collection);
                        }
                        CountDownTimer currentTimer = holder.element;
                        if (currentTimer != null) {
                            currentTimer.cancel();
                        }
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finishActivity(HomeFragment.this.getOverlayRequestCode());
                        }
                        Function1<? super Boolean, Unit> jm = callback;
                        if (jm != null) {
                            jm.invoke(Boolean.TRUE);
                        }
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            holder.element = timer;
            timer.start();
        } else {
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * Gate for the cleaner screens. It returns early while a grant dialog is showing or was just
     * requested. Without usage access it pauses resume ads and shows a cancel-or-grant dialog;
     * with access it runs pendingAction right away. After either branch, permissionRequested is
     * cleared 500 ms later.
     */
    public final void checkUsagePermission() {
        Fragment dialog = permissionDialog;
        boolean shouldSkip = dialog != null && dialog.isAdded();
        if (shouldSkip || permissionRequested) return;

        Context ctx = getContext();
        if (ctx == null) {
            ctx = MyApp.Companion.context();
        }
        Intrinsics.checkNotNullExpressionValue(ctx, "context ?: MyApp.context()");

        if (!UtilsApp.INSTANCE.isUsageAccessAllowed(ctx)) {
            // Resume ads stay off while the user is sent to settings. Each Open*Action turns them
            // back on after pushing its screen.
            enableResumeAds(false);
            try {
                final HomeFragment homeFragment = this;
                Function0 onCancel = new Function0() {
                    public final void execute() {
                        setPermissionRequested(homeFragment, false);
                    }

                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                };

                // Opens the usage-access settings with request code 1000 and starts the 15 s
                // polling timer. onActivityResult also rechecks on return. Failures here are only
                // logged.
                Function0 onGrant = new Function0() {
                    public final void execute() {
                        setPermissionRequested(homeFragment, false);
                        try {
                            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            intent.addFlags(1073741824);
                            intent.addFlags(8388608);
                            ComponentActivity activity = homeFragment.getActivity();
                            if (activity != null) {
                                activity.startActivityForResult(intent, 1000);
                            }
                            CountDownTimer timer = getPermissionTimer(homeFragment);
                            if (timer != null) {
                                timer.start();
                            }
                        } catch (Exception e) {
                            LoggerUtil.INSTANCE.d("showDialog: " + ExceptionsKt.stackTraceToString(e));
                        }
                    }

                    @Override
                    public Object invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                };

                String title = getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.grant_app_permission);
                String cancelText = getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel);
                String grantText = getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.grant);

                ConfirmDialogs confirmDialog = ConfirmDialogs.create(
                        title,
                        "",
                        new CommonAction(cancelText, onCancel),
                        null,
                        new CommonAction(grantText, onGrant)
                );
                permissionDialog = confirmDialog;
                // Set before the dialog is shown, so a call made while it opens returns early.
                permissionRequested = true;

                if (confirmDialog != null) {
                    FragmentActivity activity = getActivity();
                    confirmDialog.show(activity == null ? null : activity.getSupportFragmentManager());
                }

            } catch (Exception ignored) {
            }
        } else {
            // Access is already granted, so the stored cleaner action runs now and clears
            // pendingAction itself. A null action does nothing.
            Function0<Unit> action = pendingAction;
            if (action != null) {
                action.invoke();
            }
        }

        final HomeFragment homeFragment = this;
        // The flag is reset without condition after 500 ms. A dialog that is still on screen keeps
        // blocking through the isAdded check after that.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> resetPermissionRequested(homeFragment), 500L
        );
    }

    /**
     * Finds the SD-card entry in the current storage list by its icon resource and asks the view
     * model whether its path still needs access. A result of 2 opens the access dialog. Nothing
     * happens before the storage list is first delivered, or when it has no SD-card entry.
     */
    public final void checkSdCardStorage() {
        HomeListChildDto sdCard = null;
        HomeViewModel vm = homeViewModel;
        if (vm != null) {
            LiveData listStorage = vm.getListStorage();
            if (listStorage != null) {
                ArrayList list = (ArrayList) listStorage.getValue();
                if (list != null) {
                    for (Object child : list) {
                        IconDataParcelable icon = ((HomeListChildDto) child).getIconData();
                        if (icon != null && icon.iconRes == com.exfile.explorer.filemanager.fileexplorer.R.drawable.icon_sd_card) {
                            sdCard = (HomeListChildDto) child;
                            break;
                        }
                    }
                }
            }
        }
        if (sdCard != null) {
            HomeViewModel vm2 = homeViewModel;
            if (vm2 != null) {
                Context ctx = getContext();
                if (ctx == null) {
                    ctx = MyApp.Companion.context();
                }
                Intrinsics.checkNotNullExpressionValue(ctx, "context ?: MyApp.context()");

                LiveData checkResult = vm2.checkStorage(ctx, sdCard.getPathString());
                if (checkResult != null) {
                    final HomeFragment homeFragment = this;
                    final HomeListChildDto finalSdCard = sdCard;
                    checkResult.observe(this, (Observer<Integer>) result -> onStorageCheckResult(homeFragment, finalSdCard, result));
                }
            }
        }
    }

    /**
     * Returns the field itself, not a copy, so a caller's removals change what onBackPressed sees.
     */
    public final ArrayList<FUNCTION> getFunctionList() {
        return functionList;
    }

    public final int getOverlayRequestCode() {
        return overlayRequestCode;
    }

    /**
     * Uses the same icon-based SD-card lookup as checkSdCardStorage. Returns that entry's path, or
     * null when there is no view model, no delivered storage list or no SD-card entry.
     */
    public final String getSdCardPath() {
        String path = null;
        HomeViewModel vm = homeViewModel;
        if (vm != null) {
            LiveData listStorage = vm.getListStorage();
            if (listStorage != null) {
                ArrayList list = (ArrayList) listStorage.getValue();
                if (list != null) {
                    Iterator iterator = list.iterator();
                    HomeListChildDto found = null;
                    while (iterator.hasNext()) {
                        HomeListChildDto child = (HomeListChildDto) iterator.next();
                        IconDataParcelable icon = child.getIconData();
                        if (icon == null || icon.iconRes != com.exfile.explorer.filemanager.fileexplorer.R.drawable.icon_sd_card) continue;
                        found = child;
                        break;
                    }
                    HomeListChildDto sdChild = found;
                    if (sdChild == null) {
                        return path;
                    }
                    return sdChild.getPathString();
                }
            }
        }
        return path;
    }

    public final HomeViewModel getViewModel() {
        return homeViewModel;
    }

    /**
     * showBottomBar resets the count to 0. Storage and data deliveries each call this: the first
     * moves 0 to 1, the second moves 1 to 2 and hides the panels. Later deliveries hide them
     * again.
     */
    public final void countRefresh() {
        this.refreshCount++;
        if (this.refreshCount > 1) {
            hidePanels();
        }
    }

    /**
     * True only when the current storage list holds an entry with the SD-card icon. A list that
     * has not been delivered yet gives false.
     */
    public final boolean hasSdCard() {
        HomeListChildDto sdCard = null;
        HomeViewModel vm = homeViewModel;
        if (vm != null) {
            LiveData livedata = vm.getListStorage();
            if (livedata != null) {
                ArrayList list = (ArrayList) livedata.getValue();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        HomeListChildDto item = (HomeListChildDto) it.next();
                        IconDataParcelable icon = item.getIconData();
                        if (icon != null && icon.iconRes == com.exfile.explorer.filemanager.fileexplorer.R.drawable.icon_sd_card) {
                            sdCard = item;
                            break;
                        }
                    }
                }
            }
        }
        return sdCard != null;
    }

    /**
     * Reads the FUNCTION that a notification launch put in the activity intent, opens it, then
     * dismisses its notification and schedules the next reminder alarm. JUNK_FILE only dismisses
     * its notification. ANALYZE opens its scan screen with no further handling. LOWER_BATTERY
     * opens nothing but gets the same cleanup as power saving. An intent without the bundle does
     * nothing.
     */
    public final void handleOpenScreen() {
        Activity activity = getActivity();
        FUNCTION function = null;
        Bundle bundleExtra;
        Intent intent;
        if (activity != null && (intent = activity.getIntent()) != null) {
            bundleExtra = intent.getBundleExtra("KEY_OPEN_SCREEN_BUNDLE");
        } else {
            bundleExtra = null;
        }
        FUNCTION requested = bundleExtra == null ? null : (FUNCTION) bundleExtra.getParcelable("KEY_OPEN_SCREEN_FROM_NOTI");
        // The instanceof test also rejects null, so function stays null when the extra is absent.
        if (requested instanceof FUNCTION) {
            function = requested;
        }
        if (function != null) {
            openFunction(function);
            switch (function) {
                case PHONE_BOOST: {
                    NotificationUtil helper = NotificationUtil.Companion.getInstance();
                    if (helper != null) {
                        helper.cancelNotification(10004);
                    }
                    // The same interval is stored in preferences and passed to the alarm; each
                    // function uses its own value.
                    CommonSharedPreferences.Companion.getInstance().setTimeAlarmPhoneBoost(12600000L);
                    AlarmUtils.setAlarm(getContext(), "alarm phone boost", 12600000L);
                    break;
                }
                case CPU_COOLER: {
                    NotificationUtil helper = NotificationUtil.Companion.getInstance();
                    if (helper != null) {
                        helper.cancelNotification(10005);
                    }
                    CommonSharedPreferences.Companion.getInstance().setTimeAlarmCpuCooler(11700000L);
                    AlarmUtils.setAlarm(getContext(), "alarm cpu cooler", 11700000L);
                    break;
                }
                case POWER_SAVING:
                case LOWER_BATTERY: {
                    NotificationUtil helper = NotificationUtil.Companion.getInstance();
                    if (helper != null) {
                        helper.cancelNotification(10006);
                    }
                    CommonSharedPreferences.Companion.getInstance().setTimeAlarmBatterySave(9000000L);
                    AlarmUtils.setAlarm(getContext(), "alarm battery save", 9000000L);
                    break;
                }
                case JUNK_FILE: {
                    NotificationUtil helper = NotificationUtil.Companion.getInstance();
                    if (helper == null) {
                        break;
                    }
                    helper.cancelNotification(10007);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds the home list. showBottomBar runs first so the spinner shows and the delivery count
     * is 0 before the observers below fire. Both view models are scoped to this fragment and stay
     * null when there is no context.
     */
    public final void setupHome() {
        final HomeFragment _this = this;
        showBottomBar();
        Context ctx = getContext();
        // A provider scoped to this fragment returns the same view model for as long as the
        // fragment lives, so a recreated view reuses its data.
        homeViewModel = ctx == null ? null : new ViewModelProvider(this, new DataViewModelFactory(ctx)).get(HomeViewModel.class);
        Context ctx2 = getContext();
        favoriteViewModel = ctx2 == null ? null : new ViewModelProvider(this, new DataViewModelFactory(ctx2)).get(FavoriteViewModel.class);

        // The adapter starts empty. homeItems is submitted after the RecyclerView has been
        // configured below.
        homeAdapter = new HomeAdapter(
                getActivity(),
                new ArrayList<>(),
                new HomeAdapter.HomeItemListener() {
                    // Stores the bound header view in overlayView.
                    @Override
                    public void onHeaderBound(View headerView) {
                        Intrinsics.checkNotNullParameter(headerView, "view");
                        setOverlayView(_this, headerView);
                    }

                    // Routes a tap by the child's category type. A null child has no type, so it
                    // falls through to the generic category detail screen with an empty path and a
                    // null title.
                    @Override
                    public void onItemClick(HomeListDto item, HomeListChildDto child, HomeSubListDto subItem) {
                        Intrinsics.checkNotNullParameter(item, "item");
                        Integer viewType = child == null ? null : child.getViewType();

                        // Downloads opens the detail screen at the child's path with a start delay
                        // of 200, behind an interstitial.
                        if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_DOWNLOAD.getValue()) {
                            String pathString = child.getPathString();
                            String title = child.getTitle();
                            String name = DetailFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "DetailFragment::class.java.name");
                            DetailFragment detailFragment = DetailFragment.Companion.newInstance(
                                    pathString,
                                    title,
                                    "",
                                    name,
                                    "",
                                    DetailScreenType.TYPE_NORMAL,
                                    new ArrayList<>(),
                                    null,
                                    1L,
                                    false
                            );
                            detailFragment.setStartDelay(200L);
                            String detailFragmentTag = DetailFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(detailFragmentTag, "DetailFragment::class.java.name");
                            showFragment(_this, detailFragment, detailFragmentTag, 0, 4, null);
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_DOWNLOAD.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_FAVORITE.getValue()) {
                            FavoriteFragment fileFavoriteFragment = FavoriteFragment.Companion.newInstance();
                            String favoriteFragmentTag = FavoriteFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(favoriteFragmentTag, "FileFavoriteFragment::class.java.name");
                            showFragment(_this, fileFavoriteFragment, favoriteFragmentTag, 0, 4, null);
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_FAVORITE.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_TRASH.getValue()) {
                            TrashFragment trashFragment = TrashFragment.Companion.newInstance();
                            String trashFragmentTag = TrashFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(trashFragmentTag, "TrashFragment::class.java.name");
                            // Trash is pushed directly, without the interstitial that showFragment
                            // adds.
                            _this.pushScreenWithAnimate(trashFragment, trashFragmentTag);
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_TRASH.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_CLEANER.getValue()) {
                            // Logged as analyzer before the scan screen opens with source home.
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", "analyzer")
                            );
                            AnalyzeScanFragment scanAnalyzeFragment = AnalyzeScanFragment.Companion.newInstance("home");
                            String scanAnalyzeFragmentTag = AnalyzeScanFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(scanAnalyzeFragmentTag, "ScanAnalyzeFragment::class.java.name");
                            _this.pushCleanerScreenWithAnimate(scanAnalyzeFragment, scanAnalyzeFragmentTag);
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_OTHER.getValue()) {
                            BaseFragment otherFragment = OtherCategoryFragment.Companion.newInstance();
                            // When the Other screen's view is destroyed, home subscribes to the
                            // top category again, so later deliveries update the matching home
                            // row.
                            otherFragment.setOnDestroyViewAction(new ObserveTopCategoryAction(_this));
                            String otherFragmentTag = OtherCategoryFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(otherFragmentTag, "OtherFragment::class.java.name");
                            _this.pushCleanerScreenWithAnimate(otherFragment, otherFragmentTag);
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_OTHER.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_ARCHIVES.getValue()) {
                            // Archives and large files show the coming-soon toast and log the tap
                            // without opening a screen; the toast is skipped when detached.
                            if (_this.getContext() != null) {
                                Toast.makeText(_this.getContext(),
                                        _this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_coming_soon),
                                        Toast.LENGTH_SHORT).show();
                            }
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_ARCHIVES.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_LARGE_FILE.getValue()) {
                            if (_this.getContext() != null) {
                                Toast.makeText(_this.getContext(),
                                        _this.getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_coming_soon),
                                        Toast.LENGTH_SHORT).show();
                            }
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_LARGE_FILE.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_FTP.getValue()) {
                            FragmentActivity activity = _this.getActivity();
                            // FTP opens only when the Wi-Fi check passes. On failure the method
                            // returns before opening or logging anything.
                            if (!WifiPermissionHelper.Companion.check(
                                    WifiPermissionHelper.ConnectionKind.S_WIFI,
                                    _this.getContext(),
                                    activity != null ? activity.getSupportFragmentManager() : null
                            )) {
                                return;
                            }

                            FtpServerFragment fragment = FtpServerFragment.Companion.newInstance();
                            String tagName = FtpServerFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(tagName, "FtpFragment::class.java.name");
                            showFragment(_this, fragment, tagName, 0, 4, null);
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_FTP.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_CLOUD.getValue()) {
                            // Cloud uses the S_ALL connection kind for the same check.
                            FragmentActivity activity = _this.getActivity();
                            if (!WifiPermissionHelper.Companion.check(
                                    WifiPermissionHelper.ConnectionKind.S_ALL,
                                    _this.getContext(),
                                    activity != null ? activity.getSupportFragmentManager() : null
                            )) {
                                return;
                            }

                            CloudFirstFragment cloudFragment = CloudFirstFragment.Companion.newInstance();
                            String cloudFragmentName = CloudFirstFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(cloudFragmentName, "CloudFirstFragment::class.java.name");
                            showFragment(_this, cloudFragment, cloudFragmentName, 0, 4, null);
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_CLOUD.name())
                            );
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_CLEANER_PHONE.getValue()) {
                            // These three shortcuts go through the usage-access gate, so their
                            // screens may open only after the grant flow finishes.
                            _this.openPhoneBoost();
                            AnalyticsLogger.INSTANCE.trackAllEvents(_this.getContext(), TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_CLEANER_PHONE.name()));
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_CLEANER_POWER.getValue()) {
                            _this.openPowerSaving();
                            AnalyticsLogger.INSTANCE.trackAllEvents(_this.getContext(), TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_CLEANER_POWER.name()));
                        } else if (viewType != null && viewType.intValue() == HomeCategoryType.TYPE_CLEANER_CPU.getValue()) {
                            _this.openCpuCooler();
                            AnalyticsLogger.INSTANCE.trackAllEvents(_this.getContext(), TrackingEventName.HOME,
                                    new Pair<>("from", HomeCategoryType.TYPE_CLEANER_CPU.name()));
                        } else {
                            // Any other type opens the category detail screen. The analytics label
                            // is category_ plus the category name, or category_null when the view
                            // model is missing or has no category for the type, for example a null
                            // child mapped through type 0.
                            String categoryPath = "";
                            if (child != null) {
                                String pathString = child.getPathString();
                                if (pathString != null) {
                                    categoryPath = pathString;
                                }
                            }
                            CategoryDetailFragment categoryFragment = CategoryDetailFragment.Companion.newInstance(categoryPath,
                                    child == null ? null : child.getTitle());
                            String categoryFragmentName = CategoryDetailFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(categoryFragmentName, "CategoryDetailFragment::class.java.name");
                            showFragment(_this, categoryFragment, categoryFragmentName, 0, 4, null);
                            String categoryName = null;
                            HomeViewModel model = getHomeViewModel(_this);
                            if (model != null) {
                                HomeCategoryType itemCategory = model.getItemCategory(child == null ? 0 : child.getViewType());
                                if (itemCategory != null) {
                                    categoryName = itemCategory.name();
                                }
                            }
                            AnalyticsLogger.INSTANCE.trackAllEvents(
                                    _this.getContext(),
                                    TrackingEventName.HOME,
                                    new Pair<>("from", "category_" + categoryName)
                            );
                        }
                    }

                    // Stores the tapped view and starts the overlay flow. ViewVisibilityAction
                    // shows the view only on a true result, which comes only from a grant seen
                    // while polling.
                    @Override
                    public void onOverlayClick(View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        setOverlayView(_this, view);
                        onOverlayResult(_this, new ViewVisibilityAction(view));
                    }

                    // Search rows open the search screen directly; any other row opens the detail
                    // screen behind an interstitial. A missing child, path or title becomes an
                    // empty string.
                    @Override
                    public void onItemLongClick(HomeListDto item, HomeListChildDto child, HomeSubListDto subItem) {
                        Intrinsics.checkNotNullParameter(item, "item");
                        String detailPath;
                        String detailTitle;
                        if (item.getViewType() == HomeRevType.TYPE_SEARCH.ordinal()) {
                            if (child == null || (detailPath = child.getPathString()) == null) {
                                detailPath = "";
                            }
                            if (child == null || (detailTitle = child.getTitle()) == null) {
                                detailTitle = "";
                            }
                            String searchName = SearchFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(searchName, "SearchFragment::class.java.name");
                            SearchFragment searchFragment = SearchFragment.Companion.newInstance(
                                    detailPath,
                                    detailTitle,
                                    "",
                                    searchName,
                                    "",
                                    DetailScreenType.TYPE_NORMAL,
                                    new ArrayList<>()
                            );

                            AnalyticsLogger.INSTANCE.logScreenFunction(
                                    _this.getContext(),
                                    HomeRevType.TYPE_SEARCH.name(),
                                    "home_fm",
                                    "launcher"
                            );

                            String detailFragmentName = SearchFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(detailFragmentName, "SearchFragment::class.java.name");
                            _this.pushScreenWithAnimate(searchFragment, detailFragmentName);
                        } else {
                            if (child == null || (detailPath = child.getPathString()) == null) {
                                detailPath = "";
                            }
                            if (child == null || (detailTitle = child.getTitle()) == null) {
                                detailTitle = "";
                            }
                            String detailName = DetailFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(detailName, "DetailFragment::class.java.name");
                            DetailFragment detailFragment = DetailFragment.Companion.newInstance(
                                    detailPath,
                                    detailTitle,
                                    "",
                                    detailName,
                                    "",
                                    DetailScreenType.TYPE_NORMAL,
                                    new ArrayList<>(),
                                    null,
                                    1L,
                                    false
                            );
                            detailFragment.setStartDelay(200L);

                            AnalyticsLogger.INSTANCE.logScreenFunction(
                                    _this.getContext(),
                                    "fm_detail",
                                    "home_fm",
                                    "launcher"
                            );

                            String detailFragmentName = DetailFragment.class.getName();
                            Intrinsics.checkNotNullExpressionValue(detailFragmentName, "DetailFragment::class.java.name");
                            showFragment(_this, detailFragment, detailFragmentName, 0, 4, null);
                        }
                    }

                    // Every cleaner-card tap opens the junk cleaner through the usage-access gate,
                    // whatever the child or sub-item.
                    @Override
                    public void onCleanerClick(HomeListDto item, HomeListChildDto child, HomeSubListDto subItem) {
                        Intrinsics.checkNotNullParameter(item, "item");
                        _this.openJunkCleaner();
                        AnalyticsLogger.INSTANCE.trackAllEvents(
                                _this.getContext(),
                                TrackingEventName.HOME,
                                new Pair<>("from", HomeCategoryType.TYPE_CLEANER.name())
                        );
                    }
                },
                homeViewModel,
                new RecentListListener() {
                    // Opens the detail screen at path behind an interstitial; a null title becomes
                    // an empty string.
                    @Override
                    public void onClickDetail(String title, String path) {
                        Intrinsics.checkNotNullParameter(path, "path");
                        AnalyticsLogger.INSTANCE.trackAllEvents(
                                _this.getContext(),
                                TrackingEventName.RECENT_FILE,
                                new Pair<>("format", "all"),
                                new Pair<>("action_name", "view_detail")
                        );

                        String detailTitle = title == null ? "" : title;
                        String detailFragmentName = DetailFragment.class.getName();
                        DetailScreenType screenType = DetailScreenType.TYPE_NORMAL;
                        Intrinsics.checkNotNullExpressionValue(detailFragmentName, "name");
                        DetailFragment detailFragment = DetailFragment.Companion.newInstance(
                                    path,
                                    detailTitle,
                                    "",
                                    detailFragmentName,
                                    "",
                                    screenType,
                                    new ArrayList<>(),
                                    null,
                                    1L,
                                    false
                            );

                        String detailFragmentPath = DetailFragment.class.getName();
                        Intrinsics.checkNotNullExpressionValue(detailFragmentPath, "DetailFragment::class.java.name");
                        showFragment(_this, detailFragment, detailFragmentPath, 0, 4, null);
                    }

                    // Logs the file type, using 0 when the item is null, and empties the shared
                    // category list before openFile decides how to open the item.
                    @Override
                    public void onClickItem(HomeSubListDto subItem) {
                        AnalyticsLogger.INSTANCE.trackAllEvents(
                                _this.getContext(),
                                TrackingEventName.RECENT_FILE,
                                new Pair<>("format", UtilsApp.INSTANCE.getFileType(subItem == null ? 0 : subItem.getFileType())),
                                new Pair<>("action_name", "open")
                        );

                        _this.getShareViewModel().setListCategoryDetailShare(new ArrayList<>());
                        // Both handlers are handed to openFile: one extracts a file, the other
                        // opens the storage picker at the item's parent path.
                        _this.openFile(
                                subItem,
                                false,
                                new Function1[]{new ExtractFileAction(_this),
                                        new SelectStorageAction(subItem, _this)}
                        );
                    }
                }
        );

        // The top items are loaded straight from the view model first, so the list has rows before
        // any LiveData delivery arrives. requireContext throws if the fragment has no context.
        homeItems.clear();
        ArrayList<HomeListDto> newItems;
        HomeViewModel vm = homeViewModel;
        if (vm == null) {
            newItems = null;
        } else {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            newItems = vm.getTopItem(context);
        }
        homeItems.addAll(newItems == null ? new ArrayList<>() : newItems);

        HomeFragmentBinding binding = getMBinding();
        RecyclerView recyclerView = binding == null ? null : binding.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        HomeFragmentBinding binding2 = getMBinding();
        RecyclerView recyclerView2 = binding2 == null ? null : binding2.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.homeAdapter);
        }

        HomeFragmentBinding binding3 = getMBinding();
        if (binding3 != null) {
            RecyclerView recyclerView3 = binding3.recyclerView;
            if (recyclerView3 != null) {
                // The cache size matches the current item count; refreshAdapter sizes it again
                // once data deliveries have grown the list.
                recyclerView3.setItemViewCacheSize(this.homeItems.size());
            }
        }
        HomeAdapter adapter = homeAdapter;
        if (adapter != null) {
            adapter.submitList(this.homeItems);
        }

        Context context = getContext();
        if (context != null) {
            HomeViewModel storageVm = homeViewModel;
            if (storageVm != null) {
                // Both observers are tied to this fragment's lifecycle. Each of their deliveries
                // goes through countRefresh, and the spinner stops on the second.
                LiveData allStorage = storageVm.getAllStorage(context);
                if (allStorage != null) {
                    allStorage.observe(this, (Observer<ArrayList>) list -> _this.updateStorageItems(list));
                }
            }
            HomeViewModel dataVm = homeViewModel;
            if (dataVm != null) {
                LiveData allData = dataVm.getAllData(context);
                if (allData != null) {
                    allData.observe(this, (Observer<ArrayList>) list -> _this.updateAllItems(list));
                }
            }
        }

        // A Handler made without a looper uses the calling thread's looper.
        new Handler().postDelayed(() -> createRecycleBin(_this), 2000L);

        // For premium users, the install, uninstall, cleaning and battery suggestion notifications
        // are switched off every time the home list is built.
        if (PurchaseManager.INSTANCE.isPremiumUser()) {
            CommonSharedPreferences.Companion prefs = CommonSharedPreferences.Companion;
            prefs.getInstance().setShowInstallNotify(false);
            prefs.getInstance().setShowUnInstallNotify(false);
            prefs.getInstance().setShowSuggestNotifyClean(false);
            prefs.getInstance().setShowSuggestNotifyBattery(false);
        }
    }

    /**
     * Switches the activity header to the extract title and icon. Then, inside MainActivity's
     * permission wrapper, it shows loading and extracts into the current path. Progress goes to
     * setMainPage and each result to onExtractResult. Under any other host, nothing is extracted.
     */
    public final void extractFile(final File file) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.updateTitleAndIcon(com.exfile.explorer.filemanager.fileexplorer.R.string.extract,
                    com.exfile.explorer.filemanager.fileexplorer.R.drawable.ic_extract_blue);
        }
        FragmentActivity activity2 = getActivity();
        MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
        if (mainActivity2 != null) {
            mainActivity2.runWithPermission(new Function0() {
                public final void execute() {
                    HomeFragment.this.showLoading();
                    HomeFragment.this.setProgressLayoutVisible(true);
                    HomeViewModel model = getHomeViewModel(HomeFragment.this);
                    if (model != null) {
                        Context context = HomeFragment.this.getContext();
                        if (context == null) {
                            context = MyApp.Companion.context();
                        }
                        Intrinsics.checkNotNullExpressionValue(context, "context ?: MyApp.context()");
                        // Falls back to the application context when the fragment is detached.
                        LiveData data = model.extrasFile(file, context, HomeFragment.this.getCurrentPath(),
                                new UpdateProgressAction(HomeFragment.this));
                        if (data != null) {
                            final HomeFragment homeFragment = HomeFragment.this;
                            data.observe(homeFragment, (Observer<ResultType>) type -> {
                                Intrinsics.checkNotNullExpressionValue(type, "it");
                                onExtractResult(homeFragment, type);
                            });
                        }
                    }
                }

                @Override
                public Object invoke() {
                    execute();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Any result other than SUCCESS shows the generic error. An open storage picker is flagged to
     * clear the selection and reload the root detail screen when it closes. The screen refresh is
     * posted so it runs after this frame.
     */
    public final void onExtractResult(ResultType type) {
        switch (type) {
            case SUCCESS:
                refreshData();
                Toast.makeText(getContext(),
                        getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_decompression),
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(getContext(),
                        getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.unknown_error),
                        Toast.LENGTH_SHORT).show();
                break;
        }
        // Loading is hidden whether or not the extraction succeeded.
        hideLoading();
        FragmentActivity activity = getActivity();
        SelectStorageFragment selectStorageFragment = null;
        Fragment fragment;
        FragmentManager supportFragmentManager;
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            fragment = supportFragmentManager.findFragmentByTag(SelectStorageFragment.class.getName());
        } else {
            fragment = null;
        }
        if (fragment instanceof SelectStorageFragment) {
            selectStorageFragment = (SelectStorageFragment) fragment;
        }
        if (selectStorageFragment != null) {
            selectStorageFragment.setShouldClose(true);
        }
        if (selectStorageFragment != null) {
            selectStorageFragment.setShouldRefresh(true);
        }
        if (selectStorageFragment != null) {
            selectStorageFragment.setBackTagSuffix("");
        }
        View view = getView();
        if (view != null) {
            final HomeFragment homeFragment = this;
            view.post(() -> refreshAfterExtract(homeFragment));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the usage-access settings screen
        if (requestCode == 1000) {
            final HomeFragment homeFragment = this;
            // The recheck runs pendingAction if access is now granted, or shows the grant dialog
            // again if not, unless a dialog is still showing or permissionRequested is still set.
            new Handler(Looper.getMainLooper()).postDelayed(() -> recheckUsagePermission(homeFragment), 500L);
        }
    }

    /**
     * Removes the back-stack listener before the view is torn down. A failed unregister of the
     * receiver is swallowed, so the rest of teardown still runs.
     */
    @Override
    public void onDestroyView() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.removeOnBackStackChangedListener(backStackListener);
            }
        }
        try {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(permissionReceiver);
            }
        } catch (Exception ignored) {
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsStorageRefresh) {
            checkSdCardStorage();
            needsStorageRefresh = false;
        }
    }

    /**
     * Shows the pull-to-refresh spinner, which hidePanels stops after the second delivery.
     */
    @Override
    public void showBottomBar() {
        super.showBottomBar();
        refreshCount = 0;
        HomeFragmentBinding binding = getMBinding();
        SwipeRefreshLayout layout = binding == null ? null : binding.swipeRefresh;
        if (layout != null) {
            layout.setRefreshing(true);
        }
    }

    /**
     * Counts one return to an empty back stack toward the rate dialog.
     */
    public void showRateDialog() {
        maybeShowRateDialog(8L);
    }

    /**
     * Each of the four open methods stores a cleaner action that carries the KEY_FROM argument,
     * then runs the usage-access gate. A source of clean_start_app adds a tracking event when the
     * screen opens.
     */
    public final void openCpuCooler() {
        Bundle args = getArguments();
        String from = args == null ? null : args.getString("KEY_FROM");
        pendingAction = new OpenCpuCoolerAction(from, this);
        checkUsagePermission();
    }

    public final void openJunkCleaner() {
        Bundle args = getArguments();
        String from = args == null ? null : args.getString("KEY_FROM");
        pendingAction = new OpenJunkCleanerAction(from, this);
        checkUsagePermission();
    }

    public final void openPhoneBoost() {
        Bundle args = getArguments();
        String from = args == null ? null : args.getString("KEY_FROM");
        pendingAction = new OpenPhoneBoostAction(from, this);
        checkUsagePermission();
    }

    public final void openPowerSaving() {
        Bundle args = getArguments();
        String from = args == null ? null : args.getString("KEY_FROM");
        pendingAction = new OpenPowerSavingAction(from, this);
        checkUsagePermission();
    }

    /**
     * Maps a notification FUNCTION to its opener. ANALYZE opens the scan screen directly with
     * source notify and skips the usage gate. Any other value, LOWER_BATTERY included, does
     * nothing.
     */
    public final void openFunction(FUNCTION function) {
        switch (function) {
            case PHONE_BOOST:
                openPhoneBoost();
                return;
            case CPU_COOLER:
                openCpuCooler();
                return;
            case POWER_SAVING:
                openPowerSaving();
                return;
            case JUNK_FILE:
                openJunkCleaner();
                return;
            case ANALYZE:
                AnalyzeScanFragment analyzeFragment = AnalyzeScanFragment.Companion.newInstance("notify");
                String analyzeFragmentName = AnalyzeScanFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(analyzeFragmentName, "ScanAnalyzeFragment::class.java.name");
                this.pushCleanerScreenWithAnimate(analyzeFragment, analyzeFragmentName);
                return;
            default:
                return;
        }
    }

    /**
     * Registers the push as the ad action and then requests an interstitial. The push happens only
     * when the ad layer invokes that action. A detached fragment still sets the action but
     * requests no ad.
     */
    public final void showAdAndOpen(final Fragment fragment, final String tag, final int containerId) {
        ConfigAds.Companion companion = ConfigAds.Companion;
        companion.getInstance().setAdsAction(
                new CommonAdsAction(
                        new Function0() {
                            public final void execute() {
                                HomeFragment.this.pushScreenWithAnimate(fragment, tag, containerId);
                            }

                            @Override
                            public Object invoke() {
                                execute();
                                return Unit.INSTANCE;
                            }
                        }
                )
        );

        FragmentActivity activity = getActivity();
        if (activity != null) {
            companion.getInstance().showInterstitialAds(activity, "fm_category_detail");
        }
    }

    /**
     * Rebuilds the list: spinner on, count at 0, homeItems refilled with the top items and the
     * adapter cleared. Both loads then restart. The storage reload is delivered to the observer
     * added in setupHome, and getAllData is observed again with updateAllItems. requireContext
     * throws when the fragment has no context.
     */
    public final void refreshData() {
        showBottomBar();
        refreshCount = 0;
        homeItems.clear();
        ArrayList<HomeListDto> newItems;
        HomeViewModel vm = homeViewModel;
        if (vm == null) {
            newItems = null;
        } else {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            newItems = vm.getTopItem(context);
        }
        homeItems.addAll(newItems == null ? new ArrayList<>() : newItems);
        HomeAdapter adapter = homeAdapter;
        if (adapter != null) {
            adapter.clearData();
        }
        HomeViewModel storageVm = homeViewModel;
        if (storageVm != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            storageVm.getAllStorage(context);
        }
        HomeViewModel dataVm = homeViewModel;
        if (dataVm != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            LiveData allData = dataVm.getAllData(context);
            if (allData != null) {
                final HomeFragment homeFragment = this;
                allData.observe(this, (Observer<ArrayList>) list -> homeFragment.updateAllItems(list));
            }
        }
    }

    /**
     * Returns for premium users, for a missing, finishing or destroyed activity, and when
     * PREFERENCE_KEY_SHOW_RATE is set. Otherwise the counter goes 1, 2, 3 and 4 with a return each
     * time; at 5 it resets to 0 and the dialog is shown if the activity has a fragment manager.
     */
    public final void maybeShowRateDialog(long delayMillis) {
        if (PurchaseManager.INSTANCE.isPremiumUser()) return;

        if (getActivity() == null) return;
        Activity activity = getActivity();
        if (activity != null && activity.isFinishing()) return;
        Activity activity1 = getActivity();
        if (activity1 != null && activity1.isDestroyed()) return;

        CommonSharedPreferences prefs = CommonSharedPreferences.Companion.getInstance();
        if (prefs.getBoolean("PREFERENCE_KEY_SHOW_RATE")) return;

        // the rate dialog shows on every fifth call
        clickCounter++;
        if (clickCounter != 5) return;

        clickCounter = 0;

        FragmentActivity activity2 = getActivity();
        FragmentManager fm = activity2 == null ? null : activity2.getSupportFragmentManager();
        if (fm != null) {
            RateDialog dialog = RateDialog.Companion.create();
            String tag = RateDialog.class.getName();
            dialog.show(fm, tag);
        }
    }

    @Override
    public String getAdsScreenName() {
        return "fm_home";
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache19.clear();
    }

    @Override
    public int getLayoutId() {
        return com.exfile.explorer.filemanager.fileexplorer.R.layout.home_fragment;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
