/*
 * initViews sets up the header and reads the back tag from the arguments. initObservers then
 * builds the rows: an optional current-path row, followed by the storage list taken from
 * HomeFragment's view model, all shown through StorageSelectAdapter. Other code sets
 * shouldRefresh, shouldClose and backTagSuffix, and onDestroyView uses them to reload or clear
 * selection in DetailFragments found by tag. newInstance packs the current path and back tag into
 * the arguments that both init methods read.
 */
package app.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import app.core.ui.BaseFragment;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.DetailScreenType;
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.model.SelectModeType;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.databinding.FragmentSelectStorageBinding;
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists storage roots, optionally led by the current path, as copy targets. Tapping a row opens
 * DetailFragment in copy mode for that path.
 */
public final class SelectStorageFragment extends BaseFragment<FragmentSelectStorageBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Cleared in onDestroyView through _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    public StorageSelectAdapter adapter;
    public HomeViewModel homeViewModel;
    /**
     * Tag of the fragment whose selection onDestroyView clears when shouldClose is set.
     */
    public String backTag = "";
    /**
     * Appended to DetailFragment's class name to find the fragment reloaded when shouldRefresh is
     * set.
     */
    public String backTagSuffix = "";
    /**
     * Cancelled in onDestroy if set.
     */
    public Job job;
    public boolean shouldRefresh;
    public boolean shouldClose;

    @Override
    public void initListeners() {
    }

    @Override
    public void initObservers() {
        Bundle bundle = getArguments();
        String currentPath = bundle == null ? null : bundle.getString("CURRENT_PATH");
        // A missing path becomes "", which the blank check below treats as "no current-path row".
        if(currentPath == null) currentPath = "";

        FragmentActivity activity = getActivity();
        FragmentManager manager = activity == null ? null : activity.getSupportFragmentManager();
        // HomeFragment is found by its class-name tag. If it is absent or getViewModel throws, the
        // view model stays null and only the current-path row can appear.
        Fragment homeChildFragmentByTag = manager != null ? manager.findFragmentByTag(HomeFragment.class.getName()) : null;
        HomeViewModel homeViewModel;
        try {
            HomeFragment fragment = homeChildFragmentByTag instanceof HomeFragment ? (HomeFragment) homeChildFragmentByTag : null;
            homeViewModel = fragment != null ? fragment.getViewModel() : null;
        } catch (Exception exception) {
            homeViewModel = null;
        }
        this.homeViewModel = homeViewModel;

        ArrayList<HomeListChildDto> data = new ArrayList<>();
        // The current path leads the list as a SELECT_PATH row.
        if (!StringsKt.isBlank(currentPath)) {
            data.add(new HomeListChildDto(currentPath,
                    getStringRes(R.string.text_current_path),
                    SelectModeType.SELECT_PATH.ordinal(),
                    0L, "", "", false,
                    new ArrayList<>(), 0L, 0L, 0.0f,
                    currentPath, new IconDataParcelable(0, R.drawable.ic_folder_normal),
                    false, true
            ));
        }
        HomeViewModel viewModel = this.homeViewModel;
        LiveData storage = viewModel != null ? viewModel.getListStorage() : null;
        ArrayList<HomeListChildDto> list = storage != null ? (ArrayList<HomeListChildDto>) storage.getValue() : null;
        data.addAll(list == null ? new ArrayList<HomeListChildDto>() : list);
        // The sublist covers only the appended storage rows. For example, one path row plus three
        // storages gives subList(1, 4), so the path row keeps SELECT_PATH. These are the same
        // objects held in the LiveData value, so the new view type is visible there too.
        Iterator<HomeListChildDto> iterator = data.subList(data.size() - (list == null ? 0 : list.size()), data.size()).iterator();
        while (iterator.hasNext()) {
            HomeListChildDto next = iterator.next();
            next.setViewType(SelectModeType.SELECT_FOLDER.ordinal());
        }
        // The adapter starts empty and receives the rows through updateData after it is attached.
        adapter = new StorageSelectAdapter(new ArrayList<>(), new StorageSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(HomeListChildDto sub, HomeSubListDto adaper) {
                Intrinsics.checkNotNullParameter(sub, "sub");
                String pathString = sub.getPathString();
                String name = DetailFragment.class.getName();
                // A tap pushes a DetailFragment for the row's path and title into
                // mainFrameLayoutContainer, tagged with DetailFragment's class name.
                BaseFragment fragment2 = DetailFragment.Companion.newInstance(pathString, sub.getTitle(), "_copy_path_", name, "", DetailScreenType.TYPE_NORMAL, new ArrayList<>(), null, 1L, false);
                fragment2.setMLastClickTime(200L);
                SelectStorageFragment outer = SelectStorageFragment.this;
                Intrinsics.checkNotNullExpressionValue(name, "DetailFragment::class.java.name");
                outer.pushScreenWithAnimate(fragment2, name, R.id.mainFrameLayoutContainer);
            }
        });
        FragmentSelectStorageBinding binding = getMBinding();
        RecyclerView recyclerView = binding == null ? null : binding.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        StorageSelectAdapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.updateData(data);
        }
    }

    @Override
    public void initViews() {
        showPathHeader(true, false);
        BaseHeaderView headerView = getHeaderView();
        if (headerView != null) {
            headerView.setTitle(getStringRes(R.string.text_copy_to));
            // Adapts the back action to the Function0 that CommonAction takes, routing header back
            // taps to onBackPressed.
            final class HeaderBackAction extends Lambda implements Function0 {

                @Override
                public Object invoke() {
                    onBackClicked();
                    return Unit.INSTANCE;
                }

                public final void onBackClicked() {
                    SelectStorageFragment.this.onBackPressed();
                }

                public HeaderBackAction() {
                    super(0);
                }
            }
            headerView.setHeaderAction(new CommonAction(null, new HeaderBackAction(), 1, null), null);
        }
        Bundle bundle = getArguments();
        // Falls back to this fragment's own tag when no BACK_TAG argument exists, then to "" if
        // that is null too.
        String backTag = bundle == null ? null : bundle.getString("BACK_TAG");
        if (backTag == null) {
            backTag = getTag();
        }
        this.backTag = backTag == null ? "" : backTag;
        setToolbarVisible(false);
    }

    @Override
    public boolean onBackPressed() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        // Always reports the press as handled, after passing it to the activity when one is
        // attached.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Job coroutineJob = job;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Both fragments are looked up before super.onDestroyView while the activity is still
        // reachable.
        FragmentActivity activity = getActivity();
        FragmentManager manager = activity == null ? null : activity.getSupportFragmentManager();
        Fragment fragmentByTag = manager != null ? manager.findFragmentByTag(backTag) : null;
        FragmentActivity activity1 = getActivity();
        FragmentManager manager1 = activity1 == null ? null : activity1.getSupportFragmentManager();
        Fragment fragmentByTag2 = manager1 != null ? manager1.findFragmentByTag(DetailFragment.class.getName() + backTagSuffix) : null;
        DetailFragment fragmentDetailView = fragmentByTag2 instanceof DetailFragment ? (DetailFragment) fragmentByTag2 : null;
        // Reloads the DetailFragment tagged with the class name plus suffix, if shouldRefresh was
        // set.
        if (shouldRefresh && fragmentDetailView != null) {
            fragmentDetailView.reloadFileList();
        }
        if (shouldClose) {
            // Clears selection only when the back-tag fragment is a DetailFragment.
            DetailFragment detailFragment = fragmentByTag instanceof DetailFragment ? (DetailFragment) fragmentByTag : null;
            if (detailFragment != null) {
                detailFragment.clearSelection();
            }
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final String getBackTag() {
        return backTag;
    }

    public final void setShouldClose(boolean shouldClose) {
        this.shouldClose = shouldClose;
    }

    public final void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    public final void setBackTagSuffix(String backTagSuffix) {
        Intrinsics.checkNotNullParameter(backTagSuffix, "<set-?>");
        this.backTagSuffix = backTagSuffix;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        findViewCache.clear();
    }

    @Override // app.misc.BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_select_storage;
    }

    /** The companion's newInstance as a static member, the form Kotlin callers reach. */
    public static SelectStorageFragment newInstance(String currentPath, String backTag) {
        return Companion.newInstance(currentPath, backTag);
    }

    public static final class Companion {

        public Companion() {
        }

        public final SelectStorageFragment newInstance(String currentPath, String backTag) {
            Bundle bundle = new Bundle();
            // BACK_TAG is always stored, even when null.
            bundle.putString("BACK_TAG", backTag);
            // A null or blank path is left out, so initObservers adds no current-path row.
            if (!(currentPath == null || StringsKt.isBlank(currentPath))) {
                bundle.putString("CURRENT_PATH", currentPath);
            }
            SelectStorageFragment fragment = new SelectStorageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
