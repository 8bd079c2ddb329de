/*
 * Screen for editing categories, shown as two four-column grids: the current categories and the
 * other categories. Each grid has a CategoryListAdapter, and an OtherCategoryViewModel feeds both
 * through LiveData. initObservers creates the view model (only when a context exists) and the
 * adapters, wires the recycler views and drag listeners, observes both lists, then requests the
 * current data. Item taps and drops go to handleCurrentCategoryAction or handleOtherCategoryAction
 * with the item's view type. The header's save action checks the category count, saves and closes.
 * Each view access re-reads the binding and skips the step when it is null.
 */
package app.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.core.ui.BaseFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.databinding.OtherFragmentBinding;
import com.welnoren.file.explorer.manager.feature.other.OtherCategoryViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OtherCategoryFragment extends BaseFragment<OtherFragmentBinding>
    implements ClickListener {
  /**
   * Holds newInstance, the factory used to create this screen.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Stays null when initObservers runs without a context; every use is null-checked.
   */
  public OtherCategoryViewModel viewModel;
  /**
   * Created in initObservers and checked for null in updateCurrentCategoryList.
   */
  public CategoryListAdapter currentCategoryAdapter;
  public CategoryListAdapter otherCategoryAdapter;
  /**
   * Set to true by the first list delivered from either LiveData; the save action reads it.
   */
  public boolean dataLoaded;
  /**
   * Cleared by _$_clearFindViewByIdCache whenever the view is destroyed.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Static accessor the anonymous callbacks use to read dataLoaded.
   */
  public static final boolean isDataLoaded(OtherCategoryFragment fragment) {
    return fragment.dataLoaded;
  }

  public static final OtherCategoryViewModel getViewModel(OtherCategoryFragment fragment) {
    return fragment.viewModel;
  }

  /**
   * Forwards to the activity's back handling and returns true, consuming the event even when no
   * activity is attached.
   */
  @Override public boolean onBackPressed() {
    ComponentActivity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
    return true;
  }

  @Override public void initObservers() {
    Context context = getContext();
    // The factory needs a Context; without one, viewModel stays null, and the observer and load
    // steps at the end are skipped.
    this.viewModel = context == null ? null
        : new ViewModelProvider(this, new AnalyzeViewModelFactory(context)).get(
            OtherCategoryViewModel.class);
    // Taps on the current grid pass the item's view type to handleCurrentCategoryAction and ignore
    // null items; the fragment is passed as the ClickListener that receives onDropped.
    this.currentCategoryAdapter = new CategoryListAdapter(new ArrayList<>(),
        new ItemCallback<HomeListChildDto>() {
          @Override public void onItemClick(HomeListChildDto t) {
            if (t != null) {
              int type = t.getViewType();
              OtherCategoryViewModel viewModel =
                  OtherCategoryFragment.getViewModel(OtherCategoryFragment.this);
              if (viewModel != null) {
                viewModel.handleCurrentCategoryAction(
                    OtherCategoryFragment.this.getContext(), type);
              }
            }
          }
        }, this);
    // Same wiring for the other grid, routed to handleOtherCategoryAction.
    this.otherCategoryAdapter = new CategoryListAdapter(new ArrayList<>(),
        new ItemCallback<HomeListChildDto>() {
          @Override public void onItemClick(HomeListChildDto t) {
            if (t != null) {
              int type = t.getViewType();
              OtherCategoryViewModel viewModel =
                  OtherCategoryFragment.getViewModel(OtherCategoryFragment.this);
              if (viewModel != null) {
                viewModel.handleOtherCategoryAction(
                    OtherCategoryFragment.this.getContext(), type);
              }
            }
          }
        }, this);
    CategoryListAdapter otherAdapter =
        this.otherCategoryAdapter;
    // Only the other adapter is switched to view type 1; the current adapter keeps
    // CategoryListAdapter's default.
    otherAdapter.setViewType(1);
    RecyclerView recyclerView;
    // Each step re-reads getMBinding, and a null binding skips only that step.
    OtherFragmentBinding binding = getMBinding();
    if (binding == null) recyclerView = null;
    else recyclerView = binding.currentRecyclerView;
    if (recyclerView != null) recyclerView.setAdapter(
        this.currentCategoryAdapter);
    RecyclerView recyclerView1;
    OtherFragmentBinding binding1 = getMBinding();
    if (binding1 == null) recyclerView1 = null;
    else recyclerView1 = binding1.currentRecyclerView;
    // Four columns for the current grid.
    if (recyclerView1 != null) recyclerView1.setLayoutManager(
        new GridLayoutManager(getContext(), 4));
    RecyclerView recyclerView2;
    OtherFragmentBinding binding2 = getMBinding();
    if (binding2 == null) recyclerView2 = null;
    else recyclerView2 = binding2.currentRecyclerView;
    if (recyclerView2 != null) recyclerView2.setItemAnimator(new DefaultItemAnimator());
    View currentDragView;
    OtherFragmentBinding binding3 = getMBinding();
    if (binding3 == null) currentDragView = null;
    else currentDragView = binding3.currentRecyclerView;
    // The current grid's drag listener comes from the current adapter, unlike the two containers
    // wired below.
    if (currentDragView != null) currentDragView.setOnDragListener(this.currentCategoryAdapter.createWrapper());
    RecyclerView recyclerView3;
    OtherFragmentBinding binding4 = getMBinding();
    if (binding4 == null) recyclerView3 = null;
    else recyclerView3 = binding4.otherRecyclerView;
    if (recyclerView3 != null) recyclerView3.setItemAnimator(new DefaultItemAnimator());
    RecyclerView recyclerView4;
    OtherFragmentBinding binding5 = getMBinding();
    if (binding5 == null) recyclerView4 = null;
    else recyclerView4 = binding5.otherRecyclerView;
    if (recyclerView4 != null) recyclerView4.setAdapter(
        this.otherCategoryAdapter);
    RecyclerView recyclerView5;
    OtherFragmentBinding binding6 = getMBinding();
    if (binding6 == null) recyclerView5 = null;
    else recyclerView5 = binding6.otherRecyclerView;
    if (recyclerView5 != null) recyclerView5.setLayoutManager(
        new GridLayoutManager(getContext(), 4));
    View otherDragView;
    OtherFragmentBinding binding7 = getMBinding();
    if (binding7 == null) otherDragView = null;
    else otherDragView = binding7.otherRecyclerView;
    if (otherDragView != null) otherDragView.setOnDragListener(this.otherCategoryAdapter.createWrapper());
    // Both containers accept drops for the other-category adapter.
    RelativeLayout relativeLayout;
    OtherFragmentBinding binding8 = getMBinding();
    if (binding8 == null) relativeLayout = null;
    else relativeLayout = binding8.currentContainer;
    if (relativeLayout != null) relativeLayout.setOnDragListener(
        this.otherCategoryAdapter.createWrapper());
    RelativeLayout relativeLayout2;
    OtherFragmentBinding binding9 = getMBinding();
    if (binding9 == null) relativeLayout2 = null;
    else relativeLayout2 = binding9.otherContainer;
    if (relativeLayout2 != null) relativeLayout2.setOnDragListener(
        this.otherCategoryAdapter.createWrapper());
    // Observers are registered with the fragment, not its view lifecycle, as owner; each delivery
    // goes to the matching update method.
    OtherCategoryViewModel viewModel1 = this.viewModel;
    if (viewModel1 != null) {
      LiveData liveData = viewModel1.getCurrentCategoryList();
      if (liveData != null) liveData.observe(this,
          (Observer<ArrayList>) (arrayList) -> OtherCategoryFragment.this.updateCurrentCategoryList(
              arrayList));
    }
    OtherCategoryViewModel viewModel2 = this.viewModel;
    if (viewModel2 != null) {
      LiveData liveData = viewModel2.getOtherCategoryList();
      if (liveData != null) liveData.observe(this,
          (Observer<ArrayList>) (arrayList) -> OtherCategoryFragment.this.updateOtherCategoryList(
              arrayList));
    }
    OtherCategoryViewModel viewModel = this.viewModel;
    // The load request comes after both observers are attached.
    if (viewModel != null) viewModel.getCurrentDataCategory(getContext());
  }

  /**
   * Returns the frame container, or null when there is no binding.
   */
  @Override public View getAdsPlaceholder() {
    OtherFragmentBinding binding = getMBinding();
    return binding == null ? null : binding.frameContainer;
  }

  @Override public void initViews() {
    // Header setup runs only when a header view exists: a visible back control, the edit title, a
    // back action and a single save option.
    BaseHeaderView headerView = getHeaderView();
    if (headerView != null) {
      BaseHeaderView header = headerView;
      header.setVisibleLeft(true);
      header.setTitle(getStringRes(
          com.exfile.explorer.filemanager.fileexplorer.R.string.txt_edit_category));
      // The header's left action runs the same back handling as the system back key.
      header.setHeaderAction(new CommonAction(null, new Function0() {
        @Override public Object invoke() {
          OtherCategoryFragment.this.onBackPressed();
          return Unit.INSTANCE;
        }
      }, 1, null), null);
      header.setOptionAction(
          CollectionsKt.arrayListOf(new CommonAction[] {new CommonAction(null, new Function0() {
            @Override public Object invoke() {
              // When no list has arrived yet, the destroy-view action is cleared before the save
              // proceeds.
              if(!OtherCategoryFragment.this.dataLoaded){
                OtherCategoryFragment.this.setOnDestroyViewAction(null);
              }
              OtherCategoryViewModel viewModel =
                  OtherCategoryFragment.getViewModel(OtherCategoryFragment.this);
              // 13 or more categories block saving and keep the screen open (home's default row
              // holds 12); a missing view model counts as 0 and falls through.
              if ((viewModel == null ? 0 : viewModel.getListCategorySize()) > 12) {
                OtherCategoryFragment.this.showDialogError(
                    com.exfile.explorer.filemanager.fileexplorer.R.string.txt_category_max_size);
                return Unit.INSTANCE;
              }
              OtherCategoryViewModel viewModel1 =
                  OtherCategoryFragment.getViewModel(OtherCategoryFragment.this);
              // Saving is skipped when the view model is null, but the screen still closes.
              if (viewModel1 != null) viewModel1.saveDataCategory();
              OtherCategoryFragment.this.onBackPressed();
              return Unit.INSTANCE;
            }
          }, 1, null)}),
          com.exfile.explorer.filemanager.fileexplorer.R.drawable.ic_save_category, false,
          true);
    }
    // Touch is turned off, then a native ad is requested under this placement key.
    setTouchEnabled(false);
    loadNativeAds("fm_other_category");
  }

  /**
   * A categoryType of 0 routes to the current handler and any other value to the other handler;
   * for example, (1, 5) calls handleOtherCategoryAction(context, 5).
   */
  @Override public void onDropped(int categoryType, int viewType) {
    if (categoryType == 0) {
      OtherCategoryViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.handleCurrentCategoryAction(getContext(), viewType);
      }
    } else {
      OtherCategoryViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.handleOtherCategoryAction(getContext(), viewType);
      }
    }
  }

  /**
   * Marks the data as loaded, pushes the list to the adapter, then toggles visibility: 0 is
   * View.VISIBLE and 8 is View.GONE, so an empty list shows the empty text and hides the grid, and
   * a non-empty list does the reverse.
   */
  public final void updateCurrentCategoryList(ArrayList<HomeListChildDto> list) {
    this.dataLoaded = true;
    CategoryListAdapter adapter = this.currentCategoryAdapter;
    if (adapter != null) {
      adapter.updateData(list);
    }
    if (list.isEmpty()) {
      OtherFragmentBinding binding = getMBinding();
      TextView textView;
      if (binding == null) {
        textView = null;
      } else {
        textView = binding.currentEmptyText;
      }
      TextView textView2 = textView;
      if (textView2 != null) {
        textView2.setVisibility(0);
      }
      OtherFragmentBinding binding2 = getMBinding();
      ViewGroup viewGroup;
      if (binding2 == null) {
        viewGroup = null;
      } else {
        viewGroup = binding2.currentRecyclerView;
      }
      ViewGroup viewGroup2 = viewGroup;
      if (viewGroup2 != null) {
        viewGroup2.setVisibility(8);
      }
    } else {
      OtherFragmentBinding binding3 = getMBinding();
      TextView textView3;
      if (binding3 == null) {
        textView3 = null;
      } else {
        textView3 = binding3.currentEmptyText;
      }
      TextView textView4 = textView3;
      if (textView4 != null) {
        textView4.setVisibility(8);
      }
      OtherFragmentBinding binding4 = getMBinding();
      ViewGroup viewGroup3;
      if (binding4 == null) {
        viewGroup3 = null;
      } else {
        viewGroup3 = binding4.currentRecyclerView;
      }
      ViewGroup viewGroup4 = viewGroup3;
      if (viewGroup4 != null) {
        viewGroup4.setVisibility(0);
      }
    }
  }

  /**
   * Mirror of updateCurrentCategoryList for the other grid and its empty text.
   */
  public final void updateOtherCategoryList(ArrayList<HomeListChildDto> list) {
    this.dataLoaded = true;
    CategoryListAdapter adapter = this.otherCategoryAdapter;
    if (adapter != null) {
      adapter.updateData(list);
    }
    if (list.isEmpty()) {
      OtherFragmentBinding binding = getMBinding();
      TextView textView;
      if (binding == null) {
        textView = null;
      } else {
        textView = binding.otherEmptyText;
      }
      TextView textView2 = textView;
      if (textView2 != null) {
        textView2.setVisibility(0);
      }
      OtherFragmentBinding binding2 = getMBinding();
      ViewGroup viewGroup;
      if (binding2 == null) {
        viewGroup = null;
      } else {
        viewGroup = binding2.otherRecyclerView;
      }
      ViewGroup viewGroup2 = viewGroup;
      if (viewGroup2 != null) {
        viewGroup2.setVisibility(8);
      }
    } else {
      OtherFragmentBinding binding3 = getMBinding();
      TextView textView3;
      if (binding3 == null) {
        textView3 = null;
      } else {
        textView3 = binding3.otherEmptyText;
      }
      TextView textView4 = textView3;
      if (textView4 != null) {
        textView4.setVisibility(8);
      }
      OtherFragmentBinding binding4 = getMBinding();
      ViewGroup viewGroup3;
      if (binding4 == null) {
        viewGroup3 = null;
      } else {
        viewGroup3 = binding4.otherRecyclerView;
      }
      ViewGroup viewGroup4 = viewGroup3;
      if (viewGroup4 != null) {
        viewGroup4.setVisibility(0);
      }
    }
  }

  /**
   * Click and drag handling is wired in initObservers and initViews instead.
   */
  @Override public void initListeners() {
  }

  @Override public void _$_clearFindViewByIdCache() {
    viewCache.clear();
  }

  /**
   * The cache is cleared after the base class has torn down the view.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();

  }

  @Override public int getLayoutId() {

    return com.exfile.explorer.filemanager.fileexplorer.R.layout.other_fragment;
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * Creates the fragment with an empty Bundle as its arguments.
     */
    public final OtherCategoryFragment newInstance() {
      Bundle bundle = new Bundle();
      OtherCategoryFragment fragment = new OtherCategoryFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
