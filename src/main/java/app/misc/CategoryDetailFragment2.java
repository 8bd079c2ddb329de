/*
 * Shows the files of one home category in a RecyclerView: a 3-column grid for images and a
 * vertical list for every other category. initObservers must run first; it picks up the parent
 * CategoryDetailFragment's view model or creates its own, builds the FileListAdapter and attaches
 * it. updateContent then pushes rows and subscribes to the all-favorites LiveData. Each emission
 * there starts observeFavorites, which asks for matching favorite files and passes them to
 * submitItems to mark rows. Row taps open APKs directly; other rows build a DetailFragment that is
 * pushed only after the interstitial-ad callback runs.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.core.ui.BaseFragment;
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

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.DetailScreenType;
import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.model.ResultType;
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.databinding.HomeCategoryDetailFirstFragmentBinding;
import com.welnoren.file.explorer.manager.feature.category_detail.CategoryDetailViewModel;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class CategoryDetailFragment2 extends BaseFragment<HomeCategoryDetailFirstFragmentBinding> {

    /**
     * Shared with the parent CategoryDetailFragment when one is found; otherwise owned by this
     * fragment. Null when no context is available.
     */
    public CategoryDetailViewModel viewModel;
    /**
     * Companion-style holder; its active accessors forward to the static flag below.
     */
    public static final CategoryDetailFragment2.Factory factory = new CategoryDetailFragment2.Factory(null);
    /**
     * Emptied by _$_clearFindViewByIdCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache18 = new LinkedHashMap<>();
    public FileListAdapter adapter;
    /**
     * Set true only at the end of initObservers and never reset here, even when no binding was
     * available to attach the adapter to.
     */
    public boolean layoutReady;
    /**
     * Replaced on each updateContent and handed to every DetailFragment opened from a row click.
     */
    public ArrayList<Integer> selectedTypes = new ArrayList<>();
    /**
     * Cancelled in onDestroy when non-null.
     */
    public Job coroutineJob;
    /**
     * Current favorite-file source. It is kept so that the next source can detach this one's
     * observers first.
     */
    private LiveData favoritesData;
    /**
     * Current all-favorites source, kept for the same detach-before-observe swap in updateContent.
     */
    private LiveData allFavoritesData;
    /**
     * Static flag shared by all instances. Factory.setActive writes it and onDestroyView clears
     * it.
     */
    public static boolean active;

    @Override
    public void _$_clearFindViewByIdCache() {
        Map<Integer, View> viewCache18 = this.viewCache18;
        viewCache18.clear();
    }

    /**
     * Default-argument bridge: bit 4 in i2 means the container was omitted, so the main frame
     * container is used. For example, the click handler passes 0 with mask 4 and ends up on
     * mainFrameLayoutContainer. obj is ignored.
     */
    public static void navigateToDetail(CategoryDetailFragment2 categoryDetailFragment2, Fragment fragment, String str, int i, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            i = com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer;
        }
        categoryDetailFragment2.showAdThenOpen(fragment, str, i);
    }

    public static final class Factory {
        public Factory() {
        }

        public final boolean isActive() {
            return CategoryDetailFragment2.getActive();
        }

        public final void setActive(boolean active) {
            CategoryDetailFragment2.setActive(active);
        }

        /**
         * Stores the category key under DETAIL_FILE_TYPE. initObservers compares it with the image
         * category's value to choose grid or list.
         */
        public final CategoryDetailFragment2 newInstance(String detailFileType) {
            Intrinsics.checkNotNullParameter(detailFileType, "path");
            Bundle arguments = new Bundle();
            arguments.putString("DETAIL_FILE_TYPE", detailFileType);
            CategoryDetailFragment2 fragment = new CategoryDetailFragment2();
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * The marker argument is ignored; it only selects this overload for the static field.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Runs for each emission of the all-favorites list. It asks the view model for the favorite
     * files matching that list, swaps the observed source so only the newest one delivers, and
     * forwards its results to submitItems. It does nothing while viewModel is null.
     */
    public static final void observeFavorites(final CategoryDetailFragment2 fragment, final List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CategoryDetailViewModel categoryDetailViewModel = fragment.viewModel;
        if (categoryDetailViewModel != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            LiveData data = categoryDetailViewModel.getAllFavoriteFile(it);
            // The old source is detached first. Otherwise every emission would add another
            // observer, and submitItems would run once for each stale source.
            if (fragment.favoritesData != null) {
                fragment.favoritesData.removeObservers(fragment);
            }
            fragment.favoritesData = data;
            if (data != null) {
                data.observe(fragment, (Observer<List>) favorites -> fragment.submitItems(favorites));
            }
        }
    }

    /**
     * Checks or unchecks every row at once. It does nothing before initObservers has created the
     * adapter.
     */
    public static final void applyEditMode(CategoryDetailFragment2 fragment, boolean z) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FileListAdapter fileListAdapter = fragment.adapter;
        if (fileListAdapter != null) {
            fileListAdapter.setAllChecked(z);
        }
    }

    public final boolean isLayoutReady() {
        return this.layoutReady;
    }

    /**
     * Hands the favorite list to the adapter to mark matching rows. It does nothing until the
     * adapter exists.
     */
    public final void submitItems(List<HomeSubListDto> list) {
        FileListAdapter fileListAdapter = this.adapter;
        if (fileListAdapter != null) {
            fileListAdapter.markFavorites(list);
        }
    }

    /**
     * Registers the navigation as the callback of the shared ad action, then requests an
     * interstitial for the category-detail placement. The fragment is pushed only when ConfigAds
     * invokes that callback. Without an attached activity this method requests no ad.
     */
    public final void showAdThenOpen(final Fragment fragment, final String name, final int containerId) {
        final class ShowAdAction extends Lambda implements Function0 {
            ShowAdAction() {
                super(0);
            }

            public final void showAd() {
                CategoryDetailFragment2.this.pushScreenWithAnimate(fragment, name, containerId);
            }

            @Override
            public Object invoke() {
                showAd();
                // Returns Unit to satisfy the Function0 contract.
                return Unit.INSTANCE;
            }
        }
        // Set before the ad request so the callback is in place when the ad flow runs.
        ConfigAds.Companion.getInstance().setAdsAction(new CommonAdsAction(new ShowAdAction()));
        FragmentActivity it = getActivity();
        if (it != null) {
            ConfigAds.Companion.getInstance().showInterstitialAds(it, "fm_category_detail", null, 0L);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        Job coroutineJob = this.coroutineJob;
        if (coroutineJob != null) {
            // A null cause gives the default cancellation.
            coroutineJob.cancel((CancellationException) null);
        }
    }

    /**
     * Flips the item's checked state, turns on edit mode, updates the adapter row, then reports
     * the change to the view model, in that order. The click listener passes the result of
     * deepCopy(), not the adapter's item reference.
     */
    public final void toggleSubItem(HomeSubListDto subItem) {
        Intrinsics.checkNotNullParameter(subItem, "sub");

        subItem.setChecked(!subItem.isChecked());

        CategoryDetailViewModel categoryDetailViewModel = this.viewModel;
        if (categoryDetailViewModel != null) {
            categoryDetailViewModel.setEnableEditMode(true);
        }

        FileListAdapter fileListAdapter = this.adapter;
        if (fileListAdapter != null) {
            fileListAdapter.setItemChecked(subItem);
        }
        CategoryDetailViewModel categoryDetailViewModel2 = this.viewModel;
        if (categoryDetailViewModel2 != null) {
            categoryDetailViewModel2.onClickCheckBoxSecond(subItem);
        }
    }

    /**
     * Only the row list in the pair is read. The view cache is sized to the row count, so 40 rows
     * keep up to 40 off-screen item views. The types are copied into selectedTypes, the empty
     * panel is toggled, and then the fragment re-subscribes to all favorites.
     */
    public final void updateContent(Pair<? extends ArrayList<HomeSubListDto>, ? extends ResultType> list, ArrayList<Integer> types) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(types, "types");

        FileListAdapter fileListAdapter = this.adapter;
        if (fileListAdapter != null) {
            fileListAdapter.updateData(list.getFirst());
        }
        HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
        if (mBinding != null) {
            RecyclerView recyclerView = mBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setItemViewCacheSize(list.getFirst().size());
            }
        }
        this.selectedTypes.clear();
        this.selectedTypes.addAll(types);

        // An empty result shows the placeholder panel; any rows hide it.
        if (list.getFirst().isEmpty()) {
            setPanelVisible(true);
        } else {
            setPanelVisible(false);
        }

        CategoryDetailViewModel categoryDetailViewModel = this.viewModel;
        if (categoryDetailViewModel != null) {
            LiveData allFavoriteLiveData = categoryDetailViewModel.getAllFavoriteLiveData();
            // Detaching the previous source keeps a single all-favorites subscription however many
            // times updateContent runs.
            if (this.allFavoritesData != null) {
                this.allFavoritesData.removeObservers(this);
            }
            this.allFavoritesData = allFavoriteLiveData;
            if (allFavoriteLiveData != null) {
                // Replaced on every update, each time bound to this fragment's lifecycle.
                allFavoriteLiveData.observe(this, (Observer<List>) favorites -> observeFavorites(this, favorites));
            }
        }
    }

    /**
     * Switches to the UI thread before touching the adapter. Without an attached activity the
     * request is dropped.
     */
    public final void postEditMode(boolean enableEditMode) {
        FragmentActivity it = getActivity();
        if (it != null) {
            it.runOnUiThread(
                new Runnable() {
                    public final void run() {
                        applyEditMode(CategoryDetailFragment2.this, enableEditMode);
                    }
                });
        }
    }

    @Override
    public void initObservers() {
        FragmentActivity activity = getActivity();
        RecyclerView recyclerView2 = null;
        Fragment fragmentByTag;
        FragmentManager supportFragmentManager;
        // The parent category fragment is found through its class-name tag in the activity's
        // fragment manager.
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            fragmentByTag = supportFragmentManager.findFragmentByTag(CategoryDetailFragment.class.getName());
        } else {
            fragmentByTag = null;
        }
        CategoryDetailFragment categoryFragment;
        if (fragmentByTag instanceof CategoryDetailFragment) {
            categoryFragment = (CategoryDetailFragment) fragmentByTag;
        } else {
            categoryFragment = null;
        }
        CategoryDetailViewModel categoryDetailViewModel;
        if (categoryFragment != null) {
            // Going through the parent as owner shares one CategoryDetailViewModel with it. Any
            // failure falls through to a local instance below.
            try {
                categoryDetailViewModel = new ViewModelProvider(categoryFragment).get(CategoryDetailViewModel.class);
            } catch (Exception e) {
                categoryDetailViewModel = null;
            }
        } else {
            categoryDetailViewModel = null;
        }
        // fall back to a view model owned by this fragment
        if (categoryDetailViewModel == null) {
            Context context = getContext();
            categoryDetailViewModel = context != null ? new ViewModelProvider(this, new DataViewModelFactory(context)).get(CategoryDetailViewModel.class) : null;
        }
        this.viewModel = categoryDetailViewModel;
        // The adapter starts with an empty list; rows arrive later through updateContent.
        this.adapter = new FileListAdapter(new ArrayList<>(), new ItemEventListener() {
            @Override
            public void onCheckChanged(HomeSubListDto subItem) {
                Intrinsics.checkNotNullParameter(subItem, "sub");
                // The toggle runs on a deepCopy() of the reported item.
                CategoryDetailFragment2.this.toggleSubItem(subItem.deepCopy());
            }

            @Override
            public void onClick(HomeSubListDto homeSubListDto, FileListDto fileListDto) {
                // APK rows are opened in place instead of navigating. Errors are only logged, and
                // the click ends there.
                if (homeSubListDto != null && homeSubListDto.getFileType() == FileType.TYPE_APK.ordinal()) {
                    try {
                        CategoryDetailFragment2.this.openFile(homeSubListDto, false);
                    } catch (Exception e) {
                        LoggerUtil.e("openFile," + e);
                    }
                    return;
                }
                // A missing item, path, name or uri string becomes "", so DetailFragment gets
                // non-null text for these arguments.
                String str = "";
                String value;
                if (homeSubListDto == null || (value = homeSubListDto.getPath()) == null) {
                    value = str;
                }
                DetailFragment.Companion factory2 = DetailFragment.Companion;
                String value2;
                if (homeSubListDto == null || (value2 = homeSubListDto.getName()) == null) {
                    value2 = str;
                }
                String name = DetailFragment.class.getName();
                DetailScreenType detailScreenType = DetailScreenType.TYPE_CATEGORY_DETAIL;
                String value3;
                if (homeSubListDto == null || (value3 = homeSubListDto.getUriString()) == null) {
                    value3 = str;
                }
                // Passes the types recorded by the last updateContent to the detail screen.
                ArrayList selectedTypes2 = CategoryDetailFragment2.getSelectedTypes(CategoryDetailFragment2.this);
                Intrinsics.checkNotNullExpressionValue(name, "name");
                BaseFragment baseFragment = factory2.newInstance(value, value2, "", name, value3, detailScreenType, selectedTypes2, null, 1L, false);
                baseFragment.setMLastClickTime(200L);
                CategoryDetailFragment2 categoryDetailFragment2 = CategoryDetailFragment2.this;
                String name2 = DetailFragment.class.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "DetailFragment::class.java.name");
                // Goes through the ad gate; mask 4 selects the default main container.
                CategoryDetailFragment2.navigateToDetail(categoryDetailFragment2, baseFragment, name2, 0, 4, null);
            }
        }, this.viewModel);
        Bundle arguments = getArguments();
        LinearLayoutManager layoutManager;
        // Compares against the string form of TYPE_IMAGE's value. A match gives adapter layout
        // type 1 in a 3-column grid; any other key, or no arguments, gives type 0 in a vertical
        // list.
        if (Intrinsics.areEqual(arguments == null ? null : arguments.getString("DETAIL_FILE_TYPE"), String.valueOf(HomeCategoryType.TYPE_IMAGE.getValue()))) {
            FileListAdapter fileListAdapter = this.adapter;
            if (fileListAdapter != null) {
                fileListAdapter.setLayoutType(1);
            }
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            FileListAdapter fileListAdapter2 = this.adapter;
            if (fileListAdapter2 != null) {
                fileListAdapter2.setLayoutType(0);
            }
            layoutManager = new LinearLayoutManager(getContext());
        }
        // With no binding yet, neither the layout manager nor the adapter is attached, but
        // layoutReady is still set below.
        HomeCategoryDetailFirstFragmentBinding mBinding = getMBinding();
        RecyclerView recyclerView3 = mBinding != null ? mBinding.recyclerView : null;
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(layoutManager);
        }
        HomeCategoryDetailFirstFragmentBinding mBinding2 = getMBinding();
        if (mBinding2 != null) {
            recyclerView2 = mBinding2.recyclerView;
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        this.layoutReady = true;
    }

    @Override
    public void initViews() {
        // Hides the bottom section of the shared header on this screen.
        BaseHeaderView headerView = getHeaderView();
        if (headerView != null) {
            headerView.setVisibleBottomLayout(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the shared active flag each time this fragment's view is destroyed.
        factory.setActive(false);
        _$_clearFindViewByIdCache();
    }

    public static final boolean getActive() {
        return active;
    }

    public static final void setActive(boolean active) {
        CategoryDetailFragment2.active = active;
    }

    @Override
    public int getLayoutId() {
        return com.exfile.explorer.filemanager.fileexplorer.R.layout.home_category_detail_first_fragment;
    }

    /**
     * Static accessor used by the click listener. It returns the live list, not a copy.
     */
    public static final ArrayList getSelectedTypes(CategoryDetailFragment2 fragment) {
        return fragment.selectedTypes;
    }

    /**
     * Nothing to attach here; row events come through the adapter's ItemEventListener.
     */
    @Override
    public void initListeners() {
    }

}
