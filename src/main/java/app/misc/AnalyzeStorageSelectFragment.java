/*
 * Lists the device's storages for the analysis flow and opens a detail screen for the storage the
 * user taps. initObservers finds the HomeFragment by its class-name tag in the activity's fragment
 * manager and takes the storage list from its view model. It copies that list, sets every entry to
 * the folder-select view type, and gives it to the adapter. The total data usage that newInstance
 * puts in the arguments is passed on to each detail screen. initViews sets the header title and
 * sends the header's back action through onBackPressed, which hands the press to the activity.
 */
package app.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import app.core.ui.BaseFragment;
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
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyzeStorageSelectFragment extends BaseFileFragment<FragmentSelectStorageBinding> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public HomeViewModel homeViewModel;
   public StorageSelectAdapter adapter;
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<Integer, View>();

   @Override
   public int getLayoutId() {
      return R.layout.fragment_select_storage;
   }

   @Override
   public boolean onBackPressed() {
      ComponentActivity activity = this.getActivity();
      if (activity != null) {
         activity.onBackPressed();
      }

      // Returns true so the press counts as handled after the activity has processed it.
      return true;
   }

   @Override
   public void initObservers() {
      FragmentActivity activity = this.getActivity();
      RecyclerView recyclerView = null;
      Fragment fragment = null;
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            // The tag is HomeFragment's class name, so a home screen added under another tag is
            // not found, and the list below stays empty.
            fragment = fragmentManager.findFragmentByTag(HomeFragment.class.getName());
         }
      }

      // Reuse the view model of the home fragment, if it is attached
      HomeViewModel viewModel;
      // Any exception while reading the home view model is treated like a missing home fragment,
      // so the screen shows no rows instead of failing.
      try {
         HomeFragment homeFragment = fragment instanceof HomeFragment ? (HomeFragment)fragment : null;
         viewModel = homeFragment != null ? homeFragment.getViewModel() : null;
      } catch (Exception e) {
         viewModel = null;
      }

      this.homeViewModel = viewModel;
      ArrayList listChild = new ArrayList();
      HomeViewModel currentViewModel = this.homeViewModel;
      ArrayList storageList;
      if (currentViewModel != null) {
         LiveData listStorage = currentViewModel.getListStorage();
         if (listStorage != null) {
            storageList = (ArrayList)listStorage.getValue();
         } else {
            storageList = null;
         }
      } else {
         storageList = null;
      }

      // There is no storage list when the home view model is missing or its LiveData has no value
      // yet, so the adapter gets an empty list.
      if (storageList == null) {
         storageList = new ArrayList();
      }

      listChild.addAll(storageList);
      Iterator iterator = listChild.iterator();

      // Only the list is new; the entries are the home view model's own objects, so this view type
      // change shows up in that list too.
      while(iterator.hasNext()) {
         ((HomeListChildDto)iterator.next()).setViewType(SelectModeType.SELECT_FOLDER.ordinal());
      }

      Bundle arguments = this.getArguments();
      // If there are no arguments or the key is missing, the total is 1.
      long totalDataUsage = arguments != null ? arguments.getLong("KEY_TOTAL_DATA_USAGE", 1L) : 1L;
      // The adapter starts empty and gets its rows from updateData at the end of this method.
      this.adapter = new StorageSelectAdapter(new ArrayList(), (StorageSelectAdapter.ItemClickListener)(new StorageSelectAdapter.ItemClickListener() {
         @Override
         public void onItemClick(HomeListChildDto sub, HomeSubListDto item) {
            Intrinsics.checkNotNullParameter(sub, "sub");
            String path = sub.getPathString();
            String title = sub.getTitle();
            String name = DetailFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            String callerName = HomeAnalyzeFragment.class.getName();
            // Opens the tapped storage's path and title as a normal detail screen, names
            // HomeAnalyzeFragment as the caller, and passes on the total data usage.
            BaseFragment detailFragment = DetailFragment.Companion.newInstance(path, title, "", name, "", DetailScreenType.TYPE_NORMAL, new ArrayList<>(), callerName, totalDataUsage, true);
            detailFragment.setMLastClickTime(200L);
            AnalyzeStorageSelectFragment.this.pushScreenWithAnimate(detailFragment, DetailFragment.class.getName(), R.id.mainFrameLayoutContainer);
         }
      }));
      // Before the view exists the binding is null, so the adapter is filled but not attached to a
      // RecyclerView.
      FragmentSelectStorageBinding binding = (FragmentSelectStorageBinding)this.getMBinding();
      if (binding != null) {
         recyclerView = binding.recyclerView;
      }

      if (recyclerView != null) {
         recyclerView.setAdapter(this.adapter);
      }

      StorageSelectAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.updateData(listChild);
      }

   }

   @Override
   public void initViews() {
      this.showPathHeader(true, false);
      BaseHeaderView headerView = this.getHeaderView();
      if (headerView != null) {
         headerView.setTitle(this.getStringRes(R.string.txt_analyze_all_file));
         // Sends the header's back action through onBackPressed, so it behaves like the system
         // back button.
         final class HeaderBackAction extends Lambda implements Function0 {
            HeaderBackAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeBack();
               return Unit.INSTANCE;
            }

            public final void invokeBack() {
               AnalyzeStorageSelectFragment.this.onBackPressed();
            }
         }

         headerView.setHeaderAction(new CommonAction(null, (Function0)(new HeaderBackAction()), 1, (DefaultConstructorMarker)null), null);
      }

      this.setToolbarVisible(false);
   }

   @Override
   public void initListeners() {
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      // Clearing the map releases the cached views, so lookups after a new view is created don't
      // return views from the destroyed layout.
      this._$_findViewCache.clear();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   /** The companion's newInstance as a static member, the form Kotlin callers reach. */
   public static AnalyzeStorageSelectFragment newInstance(long totalDataUsage) {
      return Companion.newInstance(totalDataUsage);
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Stores the total under the same key that initObservers reads back; a fragment created
       * without this method falls back to 1.
       */
      public final AnalyzeStorageSelectFragment newInstance(long totalDataUsage) {
         Bundle bundle = new Bundle();
         AnalyzeStorageSelectFragment fragment = new AnalyzeStorageSelectFragment();
         bundle.putLong("KEY_TOTAL_DATA_USAGE", totalDataUsage);
         fragment.setArguments(bundle);
         return fragment;
      }

      /**
       * The static Companion field is created through this overload with a null marker; it simply
       * calls the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
