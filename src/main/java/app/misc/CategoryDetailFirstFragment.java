/*
 * Shows one file category as a list or grid and keeps it in step with a CategoryDetailViewModel,
 * which is shared with the parent CategoryDetailFragment when possible. initObservers must run
 * first: it resolves the view model, builds the FileListAdapter and picks the layout. setupList
 * then fills the list, and for images swaps in a HomeDetailGridAdapter. Later results arrive
 * through onListLoaded or handleListResult, and selection and edit-mode changes arrive through
 * toggleItemSelection and setEditModeOnUi. Every adapter call first checks the class of the
 * adapter attached to the RecyclerView and skips when it does not match. Favorites flow through
 * two chained LiveData sources into submitItems, which marks favorite items.
 */
package app.misc;

import app.core.ui.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.ShareDataViewModel;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.model.ResultType;
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.databinding.HomeCategoryDetailFirstFragmentBinding;
import com.welnoren.file.explorer.manager.feature.category_detail.CategoryDetailViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * The DETAIL_FILE_TYPE argument picks the adapter in every branch below. The image type uses
 * HomeDetailGridAdapter and every other type uses FileListAdapter. The match is an exact string
 * compare against String.valueOf of a HomeCategoryType value. A missing argument gives null, which
 * never matches, so that fragment behaves as a non-image category.
 */
public final class CategoryDetailFirstFragment extends BaseFragment<HomeCategoryDetailFirstFragmentBinding> {
    /**
     * Built through the marker constructor, which only delegates to the no-argument one; callers
     * create fragments through its newInstance.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Found by tag in the activity's fragment manager during initObservers. It is null when no
     * CategoryDetailFragment is registered under its class name.
     */
    public CategoryDetailFragment parentFragment;
    /**
     * Created once in initObservers and attached to the RecyclerView there. For the image type,
     * setupList attaches a different adapter, but this field still points at the FileListAdapter.
     */
    public FileListAdapter listAdapter2;
    /**
     * Cancelled without a cause in onDestroy when non-null.
     */
    public Job job;
    public CategoryDetailViewModel viewModel;
    /**
     * Becomes true only as the last step of initObservers, after the view model, adapter and
     * layout manager are in place.
     */
    public boolean initialized;
    /**
     * Emptied in onDestroyView through _$_clearFindViewByIdCache, so no cached views outlive the
     * fragment's view.
     */
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    public ArrayList<HomeSubListDto> subList = new ArrayList<>();
    /**
     * The inner favorites source, returned by getAllFavoriteFile. It is swapped by
     * replaceFavoriteListLiveData so that only the newest one feeds submitItems.
     */
    private LiveData favoriteListLiveData;
    /**
     * The outer favorites source, from getAllFavoriteLiveData. setupList drops its observers
     * before replacing it, so repeated setupList calls do not stack observers.
     */
    private LiveData allFavoriteSource;

    /**
     * The middle hop of the scroll chain. It queues scrollToTop behind any work already posted to
     * the RecyclerView, such as a pending layout pass after updateData.
     */
    public static final void postScrollToTop(CategoryDetailFirstFragment this$0) {
        HomeCategoryDetailFirstFragmentBinding mBinding = this$0.getMBinding();
        if (mBinding != null) {
            RecyclerView recyclerView = mBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.post(() -> scrollToTop(this$0));
            }
        }
    }

    /**
     * The last hop of the scroll chain: jumps without animation to the first item. It does nothing
     * when the binding or RecyclerView is gone by then.
     */
    public static final void scrollToTop(CategoryDetailFirstFragment this$0) {
        HomeCategoryDetailFirstFragmentBinding mBinding = this$0.getMBinding();
        if (mBinding != null) {
            RecyclerView recyclerView = mBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Runs each time the outer favorites source emits while the image grid is shown. It asks the
     * view model for a new inner source built from that list and observes it. The previous inner
     * source is detached first, so a stale one cannot overwrite newer favorite marks.
     */
    public static final void onImageFavoritesChanged(CategoryDetailFirstFragment this$0, List it) {
        CategoryDetailViewModel vm = this$0.viewModel;
        if (vm != null) {
            LiveData allFavoriteListLiveData = vm.getAllFavoriteFile(it);
            this$0.replaceFavoriteListLiveData(allFavoriteListLiveData);
            if (allFavoriteListLiveData != null) {
                // The observer is bound to the fragment's own lifecycle, which is why
                // replaceFavoriteListLiveData removes observers using this same owner.
                allFavoriteListLiveData.observe(this$0, (Observer<List>) it2 -> this$0.submitItems(it2));
            }
        }
    }

    /**
     * Detaches this fragment's observers from the current inner source before storing next. next
     * may be null, in which case nothing is observed until the next emission.
     */
    private void replaceFavoriteListLiveData(LiveData next) {
        if (this.favoriteListLiveData != null) {
            this.favoriteListLiveData.removeObservers(this);
        }
        this.favoriteListLiveData = next;
    }

    /**
     * The list-adapter counterpart of onImageFavoritesChanged, wired up by the non-image branch of
     * setupList. It uses the same replace-then-observe steps, so only one inner favorites source
     * is active at a time.
     */
    public static final void onListFavoritesChanged(CategoryDetailFirstFragment this$0, List it) {
        CategoryDetailViewModel vm = this$0.viewModel;
        if (vm != null) {
            LiveData allFavoriteListLiveData = vm.getAllFavoriteFile(it);
            this$0.replaceFavoriteListLiveData(allFavoriteListLiveData);
            if (allFavoriteListLiveData != null) {
                allFavoriteListLiveData.observe(this$0, (Observer<List>) it2 -> this$0.submitItems(it2));
            }
        }
    }

    /**
     * Runs on the RecyclerView's message queue, posted by handleListResult. It handles two result
     * kinds and ignores every other ResultType. UPDATE_ALL_PAYLOAD only forwards isEnable to
     * setAllChecked and leaves the data alone. SUCCESS replaces the data and does the same
     * follow-up work as onListLoaded, except that the empty panel has already been set by the
     * caller.
     */
    public static final void applyListResult(Pair<? extends ArrayList<HomeSubListDto>, ? extends ResultType> list,
                                             CategoryDetailFirstFragment this$0, boolean isEnable) {
        ArrayList<HomeSubListDto> mCurrentListDataPath = null;
        // The payload case returns early, so a select-all toggle never touches the list contents,
        // the shared path list or the scroll position.
        if (list.getSecond() == ResultType.UPDATE_ALL_PAYLOAD) {
            Bundle arguments = this$0.getArguments();
            if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                    String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
                HomeDetailGridAdapter adapter = null;
                HomeCategoryDetailFirstFragmentBinding mBinding = this$0.getMBinding();
                RecyclerView recyclerView;
                // The adapter is read from the view rather than the field. For the image type
                // before setupList has run, the FileListAdapter is still attached, the instanceof
                // check fails and setAllChecked is skipped.
                RecyclerView.Adapter adapter2 = (mBinding == null || (recyclerView = mBinding.recyclerView) == null) ? null : recyclerView.getAdapter();
                if (adapter2 instanceof HomeDetailGridAdapter) {
                    adapter = (HomeDetailGridAdapter) adapter2;
                }
                if (adapter != null) {
                    adapter.setAllChecked(isEnable);
                }
            } else {
                FileListAdapter adapter3 = null;
                HomeCategoryDetailFirstFragmentBinding mBinding2 = this$0.getMBinding();
                RecyclerView recyclerView2;
                RecyclerView.Adapter adapter22 = (mBinding2 == null || (recyclerView2 = mBinding2.recyclerView) == null) ? null : recyclerView2.getAdapter();
                if (adapter22 instanceof FileListAdapter) {
                    adapter3 = (FileListAdapter) adapter22;
                }
                if (adapter3 != null) {
                    adapter3.setAllChecked(isEnable);
                }
            }
            return;
        }
        // Results other than SUCCESS and UPDATE_ALL_PAYLOAD stop here without changing the list.
        if (list.getSecond() != ResultType.SUCCESS) {
            return;
        }
        Bundle arguments = this$0.getArguments();
        if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
            HomeDetailGridAdapter adapter4 = null;
            HomeCategoryDetailFirstFragmentBinding mBinding3 = this$0.getMBinding();
            RecyclerView recyclerView4;
            RecyclerView.Adapter adapter23 = (mBinding3 == null || (recyclerView4 = mBinding3.recyclerView) == null) ? null : recyclerView4.getAdapter();
            if (adapter23 instanceof HomeDetailGridAdapter) {
                adapter4 = (HomeDetailGridAdapter) adapter23;
            }
            if (adapter4 != null) {
                adapter4.updateData(list.getFirst());
            }
        } else {
            FileListAdapter adapter5 = null;
            HomeCategoryDetailFirstFragmentBinding mBinding4 = this$0.getMBinding();
            RecyclerView recyclerView3;
            RecyclerView.Adapter adapter24 = (mBinding4 == null || (recyclerView3 = mBinding4.recyclerView) == null) ? null : recyclerView3.getAdapter();
            if (adapter24 instanceof FileListAdapter) {
                adapter5 = (FileListAdapter) adapter24;
            }
            if (adapter5 != null) {
                adapter5.updateData(list.getFirst());
            }
        }

        // Publishes the view model's current path list to the shared view model, or an empty list
        // when there is no view model or it returns null. Unlike onListLoaded, this path does not
        // null-check getShareViewModel().
        ShareDataViewModel shareViewModel = this$0.getShareViewModel();
        CategoryDetailViewModel vm = this$0.viewModel;
        if (vm != null) {
            mCurrentListDataPath = vm.getMCurrentListDataPath();
        }
        shareViewModel.setListCategoryDetailShare(mCurrentListDataPath == null ? new ArrayList<>() : mCurrentListDataPath);
        HomeCategoryDetailFirstFragmentBinding mBinding5 = this$0.getMBinding();
        if (mBinding5 != null) {
            RecyclerView recyclerView8 = mBinding5.recyclerView;
            if (recyclerView8 != null) {
                // Sizes the off-screen view cache to the item count. For example, 40 items give a
                // cache of 40, so scrolling back over loaded items reuses their views instead of
                // rebinding them.
                recyclerView8.setItemViewCacheSize(list.getFirst().size());
            }
        }
        HomeCategoryDetailFirstFragmentBinding mBinding6 = this$0.getMBinding();
        if (mBinding6 != null) {
            RecyclerView recyclerView7 = mBinding6.recyclerView;
            if (recyclerView7 != null) {
                // Scrolling starts only after another queue pass, then a 100 ms delay, then one
                // more pass. By then the adapter's new data has been laid out, so position 0 is
                // the new first item.
                recyclerView7.post(() -> runScheduledScroll(this$0));
            }
        }
    }

    /**
     * Posted from applyListResult; it only forwards to scheduleScrollToTop.
     */
    public static final void runScheduledScroll(CategoryDetailFirstFragment this$0) {
        this$0.scheduleScrollToTop();
    }

    /**
     * Posted to the UI thread by setEditModeOnUi. It passes the edit-mode flag straight to
     * setAllChecked on whichever adapter type is attached, and does nothing if the attached
     * adapter is not the one for this category.
     */
    public static final void applyEditMode(CategoryDetailFirstFragment this$0, boolean isEnableEditMode) {
        Bundle arguments = this$0.getArguments();
        if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
            HomeDetailGridAdapter adapter2 = null;
            HomeCategoryDetailFirstFragmentBinding mBinding = this$0.getMBinding();
            RecyclerView recyclerView;
            RecyclerView.Adapter adapter3 = (mBinding == null || (recyclerView = mBinding.recyclerView) == null) ? null : recyclerView.getAdapter();
            if (adapter3 instanceof HomeDetailGridAdapter) {
                adapter2 = (HomeDetailGridAdapter) adapter3;
            }
            if (adapter2 != null) {
                adapter2.setAllChecked(isEnableEditMode);
            }
        } else {
            FileListAdapter adapter4 = null;
            HomeCategoryDetailFirstFragmentBinding mBinding2 = this$0.getMBinding();
            RecyclerView recyclerView2;
            RecyclerView.Adapter adapter5 = (mBinding2 == null || (recyclerView2 = mBinding2.recyclerView) == null) ? null : recyclerView2.getAdapter();
            if (adapter5 instanceof FileListAdapter) {
                adapter4 = (FileListAdapter) adapter5;
            }
            if (adapter4 != null) {
                adapter4.setAllChecked(isEnableEditMode);
            }
        }
    }

    /**
     * Lets callers check that initObservers has finished before pushing data, since setupList's
     * list branch relies on listAdapter2 being built.
     */
    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * The row listeners pass sub.deepCopy(), so the flip happens on that copy, and the copy is
     * what setItemChecked and onClickCheckBox receive. Edit mode is switched on before the adapter
     * is told about the item.
     */
    public final void toggleItemSelection(HomeSubListDto sub) {
        sub.setChecked(!sub.isChecked());
        CategoryDetailViewModel vm = this.viewModel;
        if (vm != null) {
            // Any single check toggle forces edit mode on, even when the toggle unchecks the item.
            vm.setEnableEditMode(true);
        }

        Bundle arguments = getArguments();
        if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
            HomeDetailGridAdapter adapter = null;
            HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
            RecyclerView recyclerView;
            RecyclerView.Adapter adapter2 = (mBinding == null || (recyclerView = mBinding.recyclerView) == null) ? null : recyclerView.getAdapter();
            if (adapter2 instanceof HomeDetailGridAdapter) {
                adapter = (HomeDetailGridAdapter) adapter2;
            }
            if (adapter != null) {
                adapter.setItemChecked(sub);
            }
        } else {
            FileListAdapter adapter3 = null;
            HomeCategoryDetailFirstFragmentBinding mBinding2 = getMBinding();
            RecyclerView recyclerView2;
            RecyclerView.Adapter adapter22 = (mBinding2 == null || (recyclerView2 = mBinding2.recyclerView) == null) ? null : recyclerView2.getAdapter();
            if (adapter22 instanceof FileListAdapter) {
                adapter3 = (FileListAdapter) adapter22;
            }
            if (adapter3 != null) {
                adapter3.setItemChecked(sub);
            }
        }
        CategoryDetailViewModel vm2 = this.viewModel;
        if (vm2 != null) {
            // The view model is told after the adapter, so the adapter already shows the new check
            // state when onClickCheckBox runs.
            vm2.onClickCheckBox(sub);
        }
    }

    /**
     * Applies the latest favorites list to the attached adapter through markFavorites.
     */
    public final void submitItems(List<HomeSubListDto> list) {
        // A detached fragment has no context. The emission is then dropped instead of touching
        // adapters whose views may be gone.
        if (getContext() == null) {
            return;
        }
        Bundle arguments = getArguments();
        if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
            HomeDetailGridAdapter adapter = null;
            HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
            RecyclerView recyclerView;
            RecyclerView.Adapter adapter2 = (mBinding == null || (recyclerView = mBinding.recyclerView) == null) ? null : recyclerView.getAdapter();
            if (adapter2 instanceof HomeDetailGridAdapter) {
                adapter = (HomeDetailGridAdapter) adapter2;
            }
            if (adapter != null) {
                adapter.markFavorites(list);
            }
        } else {
            FileListAdapter adapter3 = null;
            HomeCategoryDetailFirstFragmentBinding mBinding2 = getMBinding();
            RecyclerView recyclerView2;
            RecyclerView.Adapter adapter22 = (mBinding2 == null || (recyclerView2 = mBinding2.recyclerView) == null) ? null : recyclerView2.getAdapter();
            if (adapter22 instanceof FileListAdapter) {
                adapter3 = (FileListAdapter) adapter22;
            }
            if (adapter3 != null) {
                adapter3.markFavorites(list);
            }
        }
    }

    /**
     * Starts the scroll chain: after 100 ms, postScrollToTop posts scrollToTop, which moves to
     * position 0. Nothing is scheduled when the binding or RecyclerView is missing.
     */
    public final void scheduleScrollToTop() {
        HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
        if (mBinding != null) {
            RecyclerView root = mBinding.recyclerView;
            if (root != null) {
                root.postDelayed(() -> postScrollToTop(this), 100L);
            }
        }
    }

    /**
     * Handles a loaded list directly on the calling thread. The input list is copied first, so the
     * adapter never holds the caller's list.
     */
    public final void onListLoaded(Pair<? extends ArrayList<HomeSubListDto>, ? extends ResultType> list) {
        ArrayList<HomeSubListDto> finalList = new ArrayList<>();
        finalList.addAll(list.getFirst());
        // The empty panel is set before the status check, so even a result other than SUCCESS
        // shows or hides the panel according to its own list.
        if (finalList.isEmpty()) {
            setPanelVisible(true);
        } else {
            setPanelVisible(false);
        }
        // Only SUCCESS goes on to replace adapter data, publish paths and scroll.
        if (list.getSecond() != ResultType.SUCCESS) {
            return;
        }

        Bundle arguments = getArguments();
        ArrayList<HomeSubListDto> arrayList = null;
        if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
            HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
            HomeDetailGridAdapter adapter = null;
            RecyclerView recyclerView2;
            RecyclerView.Adapter adapter2 = (mBinding == null || (recyclerView2 = mBinding.recyclerView) == null) ? null : recyclerView2.getAdapter();
            if (adapter2 instanceof HomeDetailGridAdapter) {
                adapter = (HomeDetailGridAdapter) adapter2;
            }
            if (adapter != null) {
                adapter.updateData(finalList);
            }
        } else {
            HomeCategoryDetailFirstFragmentBinding mBinding2 = getMBinding();
            RecyclerView recyclerView;
            RecyclerView.Adapter adapter3 = (mBinding2 == null || (recyclerView = mBinding2.recyclerView) == null) ? null : recyclerView.getAdapter();
            FileListAdapter adapter4 = null;
            if (adapter3 instanceof FileListAdapter) {
                adapter4 = (FileListAdapter) adapter3;
            }
            if (adapter4 != null) {
                adapter4.updateData(finalList);
            }
        }

        ShareDataViewModel shareViewModel = getShareViewModel();
        if (shareViewModel != null) {
            CategoryDetailViewModel vm = this.viewModel;
            if (vm != null) {
                arrayList = vm.getMCurrentListDataPath();
            }
            shareViewModel.setListCategoryDetailShare(arrayList == null ? new ArrayList<>() : arrayList);
        }
        HomeCategoryDetailFirstFragmentBinding mBinding3 = getMBinding();
        if (mBinding3 != null) {
            RecyclerView recyclerView3 = mBinding3.recyclerView;
            if (recyclerView3 != null) {
                // One cached view per item; for example, 12 items give a cache of 12.
                recyclerView3.setItemViewCacheSize(finalList.size());
            }
        }
        // Repeats the panel decision from the top using the same list, so the panel state is
        // unchanged here.
        if (finalList.isEmpty()) {
            setPanelVisible(true);
        } else {
            setPanelVisible(false);
        }
        scheduleScrollToTop();
    }

    /**
     * Fills the screen with its first data set. The image type replaces the attached adapter with
     * a new HomeDetailGridAdapter. Other types reuse listAdapter2 from initObservers, so the list
     * stays empty if initObservers has not run. Both branches publish the shared path list and
     * subscribe to favorites through the onImageFavoritesChanged or onListFavoritesChanged chain.
     */
    public final void setupList(ArrayList<HomeSubListDto> list) {
        Bundle arguments = getArguments();
        ArrayList<HomeSubListDto> arrayList = null;
        String fileTypeToDetail = arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE");
        ArrayList<HomeSubListDto> finalList = new ArrayList<>();
        finalList.addAll(list);
        if (finalList.isEmpty()) {
            setPanelVisible(true);
        } else {
            setPanelVisible(false);
        }

        if (Intrinsics.areEqual(fileTypeToDetail, String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
            HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
            HomeDetailGridAdapter adapter;
            RecyclerView recyclerView2;
            if (mBinding != null && (recyclerView2 = mBinding.recyclerView) != null) {
                // A new grid adapter is built on each call for the image type. It starts empty and
                // receives the data through updateData below.
                adapter = new HomeDetailGridAdapter(new ArrayList<>(), recyclerView2, new ItemEventListener() {
                    @Override
                    public void onCheckChanged(HomeSubListDto sub) {
                        // The copy, not the adapter's own item, is flipped and passed on, as
                        // toggleItemSelection describes.
                        CategoryDetailFirstFragment.this.toggleItemSelection(sub.deepCopy());
                    }

                    @Override
                    public void onClick(HomeSubListDto dto, FileListDto parent) {
                        try {
                            UtilsApp.INSTANCE.hideKeyboard(CategoryDetailFirstFragment.this.getActivity());
                            CategoryDetailFirstFragment.this.openFile(dto, false);
                        } catch (Exception e) {
                            LoggerUtil.e("openFile," + e);
                        }
                    }
                });
            } else {
                adapter = null;
            }
            // The binding is read again. If it was null above, adapter is null and the
            // RecyclerView, when present, is left without an adapter.
            HomeCategoryDetailFirstFragmentBinding mBinding2 = getMBinding();
            RecyclerView view = mBinding2 == null ? null : mBinding2.recyclerView;
            if (view != null) {
                view.setAdapter(adapter);
            }
            if (adapter != null) {
                adapter.updateData(finalList);
            }
            ShareDataViewModel shareViewModel = getShareViewModel();
            if (shareViewModel != null) {
                CategoryDetailViewModel vm2 = this.viewModel;
                if (vm2 != null) {
                    arrayList = vm2.getMCurrentListDataPath();
                }
                shareViewModel.setListCategoryDetailShare(arrayList == null ? new ArrayList<>() : arrayList);
            }
            // Any earlier outer source is detached before the new one is observed. Without this,
            // every setupList call would add another observer, and each favorites emission would
            // run the inner-source chain once per call.
            CategoryDetailViewModel vm3 = this.viewModel;
            if (vm3 != null) {
                LiveData allFavoriteLiveData = vm3.getAllFavoriteLiveData();
                if (this.allFavoriteSource != null) {
                    this.allFavoriteSource.removeObservers(this);
                }
                this.allFavoriteSource = allFavoriteLiveData;
                if (allFavoriteLiveData != null) {
                    allFavoriteLiveData.observe(this, (Observer<List>) it -> onImageFavoritesChanged(this, it));
                }
            }
            return;
        }
        // Only this non-image branch sizes the view cache here; the image branch returns before
        // reaching it.
        HomeCategoryDetailFirstFragmentBinding mBinding3 = getMBinding();
        if (mBinding3 != null) {
            RecyclerView recyclerView = mBinding3.recyclerView;
            if (recyclerView != null) {
                recyclerView.setItemViewCacheSize(finalList.size());
            }
        }
        ShareDataViewModel shareViewModel2 = getShareViewModel();
        if (shareViewModel2 != null) {
            CategoryDetailViewModel vm4 = this.viewModel;
            if (vm4 != null) {
                arrayList = vm4.getMCurrentListDataPath();
            }
            shareViewModel2.setListCategoryDetailShare(arrayList == null ? new ArrayList<>() : arrayList);
        }
        FileListAdapter fileListAdapter = this.listAdapter2;
        if (fileListAdapter != null) {
            fileListAdapter.updateData(finalList);
        }
        // Same replacement of the outer favorites source as the image branch, but its emissions go
        // to onListFavoritesChanged.
        CategoryDetailViewModel vm5 = this.viewModel;
        if (vm5 != null) {
            LiveData allFavoriteLiveData2 = vm5.getAllFavoriteLiveData();
            if (this.allFavoriteSource != null) {
                this.allFavoriteSource.removeObservers(this);
            }
            this.allFavoriteSource = allFavoriteLiveData2;
            if (allFavoriteLiveData2 != null) {
                allFavoriteLiveData2.observe(this, (Observer<List>) it -> onListFavoritesChanged(this, it));
            }
        }
    }

    /**
     * Called with new results off the RecyclerView's own queue. The adapter work is posted so it
     * runs on the main thread after pending layout. The empty panel, however, is set at once, so
     * it can change before the list contents do.
     */
    public final void handleListResult(Pair<? extends ArrayList<HomeSubListDto>, ? extends ResultType> list, boolean isEnable) {
        HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
        if (mBinding != null) {
            RecyclerView recyclerView = mBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.post(() -> applyListResult(list, this, isEnable));
            }
        }
        // The panel follows the list's emptiness whatever the ResultType, including
        // UPDATE_ALL_PAYLOAD results that do not change the data.
        if (list.getFirst().isEmpty()) {
            setPanelVisible(true);
        } else {
            setPanelVisible(false);
        }
    }

    /**
     * Builds everything the other methods rely on, in order: parent lookup, view model, adapter,
     * layout manager, then the initialized flag. Running it again creates a new FileListAdapter
     * and attaches it.
     */
    @Override
    public void initObservers() {
        FragmentActivity activity = getActivity();
        Fragment fragment;
        FragmentManager fm;
        // The parent is looked up by its class name used as a tag in the activity's fragment
        // manager, not through getParentFragment.
        if (activity != null && (fm = activity.getSupportFragmentManager()) != null) {
            fragment = fm.findFragmentByTag(CategoryDetailFragment.class.getName());
        } else {
            fragment = null;
        }
        this.parentFragment = fragment instanceof CategoryDetailFragment ? (CategoryDetailFragment) fragment : null;
        CategoryDetailViewModel vm;
        // Scoping the view model to the parent lets both fragments share one
        // CategoryDetailViewModel. Any exception is caught, and the code falls back to a
        // fragment-scoped instance below.
        if (this.parentFragment != null) {
            try {
                vm = new ViewModelProvider(this.parentFragment).get(CategoryDetailViewModel.class);
            } catch (Exception e) {
                vm = null;
            }
        } else {
            vm = null;
        }
        // With no parent-scoped model, one scoped to this fragment is created through
        // DataViewModelFactory. Without a context the view model stays null, and every later use
        // of this.viewModel is null-guarded.
        if (vm == null) {
            Context context = getContext();
            if (context == null) {
                vm = null;
            } else {
                vm = new ViewModelProvider(this, new DataViewModelFactory(context)).get(CategoryDetailViewModel.class);
            }
        }
        this.viewModel = vm;
        // The same view model, possibly null, is also handed to the adapter.
        this.listAdapter2 = new FileListAdapter(new ArrayList<>(), new ItemEventListener() {
            @Override
            public void onCheckChanged(HomeSubListDto sub) {
                UtilsApp.INSTANCE.hideKeyboard(CategoryDetailFirstFragment.this.getActivity());
                CategoryDetailFirstFragment.this.toggleItemSelection(sub.deepCopy());
            }

            @Override
            public void onClick(HomeSubListDto dto, FileListDto parent) {
                try {
                    Bundle arguments = CategoryDetailFirstFragment.this.getArguments();
                    // The apps category opens the application detail screen for the item's path,
                    // or null when dto is null. Every other category goes through openFile.
                    // Exceptions are logged and not rethrown.
                    if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                            String.valueOf(HomeCategoryType.TYPE_APPS.getValue()))) {
                        FragmentActivity activity = CategoryDetailFirstFragment.this.getActivity();
                        if (activity != null) {
                            UtilsApp.INSTANCE.viewDetailApplication(activity, dto != null ? dto.getPath() : null);
                        }
                    } else {
                        CategoryDetailFirstFragment.this.openFile(dto, false);
                    }
                } catch (Exception e) {
                    LoggerUtil.e("openFile," + e);
                }
            }
        }, this.viewModel);

        // Document categories get a vertical list and the LIST layout type. Every other category,
        // including apps, gets a grid and the GRID layout type.
        Bundle arguments = getArguments();
        LinearLayoutManager layoutManager;
        if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"),
                String.valueOf(HomeCategoryType.TYPE_DOCUMENT.getValue()))) {
            FileListAdapter fileListAdapter = this.listAdapter2;
            if (fileListAdapter != null) {
                fileListAdapter.setLayoutType("CategoryDetail_LAYOUT_LIST");
            }
            layoutManager = new LinearLayoutManager(getContext());
        } else {
            FileListAdapter fileListAdapter2 = this.listAdapter2;
            if (fileListAdapter2 != null) {
                fileListAdapter2.setLayoutType("CategoryDetail_LAYOUT_GRID");
            }
            Bundle arguments2 = getArguments();
            // images use four columns, other categories three
            layoutManager = new GridLayoutManager(getContext(),
                    Intrinsics.areEqual(arguments2 == null ? null : arguments2.getString("DETAIL_FILE_TYPE"),
                            String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue())) ? 4 : 3);
        }
        HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
        RecyclerView view = mBinding == null ? null : mBinding.recyclerView;
        if (view != null) {
            view.setLayoutManager(layoutManager);
        }
        HomeCategoryDetailFirstFragmentBinding mBinding3 = getMBinding();
        RecyclerView view3 = mBinding3 == null ? null : mBinding3.recyclerView;
        if (view3 != null) {
            view3.setAdapter(this.listAdapter2);
        }
        // Fixed size tells the RecyclerView that adapter changes do not resize the view itself, so
        // it can skip a full relayout of its parent.
        HomeCategoryDetailFirstFragmentBinding mBinding4 = getMBinding();
        if (mBinding4 != null) {
            RecyclerView recyclerView = mBinding4.recyclerView;
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
        }
        // Set last, so isInitialized reports true only once the adapter and layout manager are
        // attached.
        this.initialized = true;
    }

    /**
     * May be called off the main thread. The adapter update is moved onto the UI thread, and
     * nothing happens when the fragment has no activity.
     */
    public final void setEditModeOnUi(boolean isEnableEditMode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> applyEditMode(this, isEnableEditMode));
        }
    }

    /**
     * Hides the header's bottom layout for this screen.
     */
    @Override
    public void initViews() {
        BaseHeaderView headerView = getHeaderView();
        if (headerView != null) {
            headerView.setVisibleBottomLayout(false);
        }
    }

    /**
     * super runs first, then the job is cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Job currentJob = this.job;
        if (currentJob != null) {
            // No cause is given. The job is cancelled in onDestroy, not onDestroyView.
            currentJob.cancel((CancellationException) null);
        }
    }

    @Override
    public void initListeners() {
    }

    /**
     * Only the view cache map is cleared; the binding and adapters are left as they are.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        this.findViewCache.clear();
    }

    /**
     * The view cache is dropped with the view, while observers bound to the fragment stay until
     * the fragment itself is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * The layout resource that the base class uses for this fragment's binding.
     */
    @Override
    public int getLayoutId() {
        return com.exfile.explorer.filemanager.fileexplorer.R.layout.home_category_detail_first_fragment;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores path under DETAIL_FILE_TYPE, the key every type branch reads. Passing the exact
         * string of a HomeCategoryType value is what selects the image grid or the document list.
         */
        public final CategoryDetailFirstFragment newInstance(String path, CategoryDetailViewModel vm) {
            Bundle bundle = new Bundle();
            bundle.putString("DETAIL_FILE_TYPE", path);
            CategoryDetailFirstFragment fragment = new CategoryDetailFirstFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Only delegates to the public no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
