/*
 * Shows HomeSubListDto rows as either list rows or grid cells, with every row sharing one view
 * type taken from layoutType's ordinal. createBinding and getViewHolder turn that type into a
 * layout and a holder. Holders receive the parent and child view models and report checks and
 * clicks through Callback. The adapter edits listData in place: updateChecked, setAllChecked and
 * updateFavorites change flags on stored rows and post string payloads, which bindPayload turns
 * into partial holder updates. submitList replaces the whole content and dispatches a DiffUtil
 * result.
 */
package app.misc;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.base.widget.DefaultDiffCallback;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding;
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel;
import com.welnoren.file.explorer.manager.feature.detail.DetailParentViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HomeSubListAdapter extends BaseListAdapter<HomeSubListDto> {
   /**
    * Backing rows, the same list object handed to the base constructor; bind reads rows from here
    * by position, and submitList refills it in place so the final reference never changes.
    */
   public final ArrayList<HomeSubListDto> listData;
   public final Callback callback;
   public final DetailParentViewModel parentViewModel;
   public final DetailChildViewModel childViewModel;
   /**
    * Starts as LIST_LAYOUT; its ordinal is the view type of every row.
    */
   public HomeDetailLayoutType layoutType;
   /**
    * Null until the adapter is attached; while null, submitList neither saves nor restores
    * layout-manager state.
    */
   public RecyclerView recyclerView;

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      // Kept so submitList can reach the layout manager of the view that shows this adapter.
      this.recyclerView = recyclerView;
   }

   @Override public int getItemViewType(int position) {
      // One type for all positions, so list and grid rows never mix; switching layouts goes
      // through setLayoutType.
      return this.layoutType.ordinal();
   }

   public final void setLayoutType(HomeDetailLayoutType type) {
      this.layoutType = type;
      // A full refresh is needed because the view type of every bound row changes at once.
      this.notifyDataSetChanged();
   }

   @Override public ViewDataBinding createBinding(ViewGroup parent,
       int viewType) {
      ViewDataBinding binding;
      // Only LIST_LAYOUT gets the list row layout; any other ordinal falls through to the grid
      // layout.
      if (viewType == HomeDetailLayoutType.LIST_LAYOUT.ordinal()) {
         binding = BindingInflateKt.bindingInflate(parent,
             R.layout.home_layout_detail_item);
      }
      else {
         binding = BindingInflateKt.bindingInflate(parent,
             R.layout.home_layout_detail_item_grid);
      }
      return binding;
   }

   @Override public BaseViewHolder<ViewDataBinding> getViewHolder(ViewGroup parent,
       int viewType) {
      // The grid row gets the grid cell holder, which reports to this adapter's callback.
      if (viewType != HomeDetailLayoutType.LIST_LAYOUT.ordinal()) {
         // The grid holder takes a HomeSubListAdapter2.ItemCallback rather than Callback, so this
         // anonymous object forwards its two events unchanged.
         final Callback listCallback = this.callback;
         return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new GridItemViewHolder(
             (HomeLayoutDetailItemGridBinding) this.createBinding(parent, viewType),
             new HomeSubListAdapter2.ItemCallback() {
                @Override public void onItemChecked(HomeSubListDto item) {
                   listCallback.onItemChecked(item);
                }

                @Override public void onClick(HomeSubListDto item, FileListDto file) {
                   listCallback.onClick(item, file);
                }
             }, this.parentViewModel, this.childViewModel);
      }
      // The list layout path; createBinding returns the list-row binding for this view type, which
      // makes the cast hold, and the holder gets Callback directly.
      return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new FileDetailViewHolder(
          (HomeLayoutDetailItemBinding) this.createBinding(parent, viewType),
          this.callback, this.parentViewModel, this.childViewModel);
   }

   @Override public void bind(BaseViewHolder<?extends ViewDataBinding> holder,
       HomeSubListDto item, int position) {
      // The item argument is ignored and the row is read from listData; a position at or past its
      // size binds nothing, for example size 3 with position 3.
      if (holder instanceof FileDetailViewHolder &&
          this.listData.size() > position) {
         ((FileDetailViewHolder) holder).bindData(this.listData.get(position));
      }
      else if (holder instanceof GridItemViewHolder &&
          this.listData.size() > position) {
         ((GridItemViewHolder) holder).bindData(this.listData.get(position));
      }

   }

   /**
    * Finds the first row whose path equals sub's path (compared with null-safe equality), copies
    * sub's checked flag onto it and posts the checkbox payload; with no match nothing changes, and
    * with duplicate paths only the first row is updated.
    */
   public final void updateChecked(HomeSubListDto sub) {
      int nextIndex = 0;
      Iterator iterator = this.listData.iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         int index = nextIndex++;
         // Guards against the int counter wrapping past Integer.MAX_VALUE, which would otherwise
         // yield a negative notify position.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         HomeSubListDto listData = (HomeSubListDto) item;
         if (Intrinsics.areEqual(listData.getPath(), sub.getPath())) {
            listData.setChecked(sub.isChecked());
            this.notifyItemChanged(index, "PAYLOAD_CHECKBOX");
            break;
         }
      }

   }

   /**
    * Sets the flag on every row and posts one checkbox notification per row; an empty list posts
    * nothing.
    */
   public final void setAllChecked(boolean checked) {
      int nextIndex = 0;
      Iterator iterator = this.listData.iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         int index = nextIndex++;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         HomeSubListDto it = (HomeSubListDto) item;
         it.setChecked(checked);
         this.notifyItemChanged(index, "PAYLOAD_CHECKBOX");
      }

   }

   @Override public void bindPayload(BaseViewHolder<?extends ViewDataBinding> holder,
       HomeSubListDto item, int position, Object payload) {
      // These payload strings must match the ones posted by updateChecked, setAllChecked and
      // updateFavorites; any other payload value falls back to a full bind.
      if (Intrinsics.areEqual(payload, "PAYLOAD_CHECKBOX")) {
         if (holder instanceof FileDetailViewHolder) {
            ((FileDetailViewHolder) holder).updateChecked(item, false);
         }
         else if (holder instanceof GridItemViewHolder) {
            ((GridItemViewHolder) holder).updateChecked(item, false);
         }
      }
      else if (Intrinsics.areEqual(payload, "PAYLOAD_FAVORITE")) {
         if (holder instanceof FileDetailViewHolder) {
            ((FileDetailViewHolder) holder).updateFavorite(item);
         }
         else if (holder instanceof GridItemViewHolder) {
            ((GridItemViewHolder) holder).updateFavorite(item);
         }
      }
      else {
         this.bind(holder, item, position);
      }

   }

   /**
    * For each row, scans list for an entry with the same path and marks the row favourite only if
    * one exists, then notifies every row even when the flag is unchanged. For example, rows a, b,
    * c against list [b] give false, true, false, with three notifications.
    */
   public final void updateFavorites(List<HomeSubListDto> list) {
      int nextIndex = 0;
      // Iterates over a snapshot copy of listData, while the flags are still set on the shared row
      // objects.
      Iterator iterator = CollectionsKt.toList(this.listData).iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         int index = nextIndex++;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         HomeSubListDto dto = (HomeSubListDto) item;
         Iterator favoriteIterator = list.iterator();

         HomeSubListDto match;
         // Non-matching entries continue the scan; the first match breaks with it, and exhausting
         // list leaves match null.
         while (true) {
            if (favoriteIterator.hasNext()) {
               Object element = favoriteIterator.next();
               if (!Intrinsics.areEqual(((HomeSubListDto) element).getPath(), dto.getPath())) {
                  continue;
               }

               match = (HomeSubListDto) element;
               break;
            }

            match = null;
            break;
         }

         dto.setFavorite(match != null);
         this.notifyItemChanged(index, "PAYLOAD_FAVORITE");
      }

   }

   public final void updateData(ArrayList<HomeSubListDto> list) {
      this.submitList(list);
   }

   /**
    * Order matters: first copy the input, then diff the old rows against it, then replace
    * listData's contents, and dispatch last.
    */
   public final void submitList(final ArrayList<HomeSubListDto> list) {
      // The copy covers a caller passing listData itself; without it, clear() would also empty the
      // source before addAll reads from it.
      ArrayList listCopy = (ArrayList) (new ArrayList<>());
      listCopy.addAll(list);
      // Must run while listData still holds the old rows, since the diff compares listData with
      // list.
      final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DefaultDiffCallback(this.listData, list));
      this.listData.clear();
      this.listData.addAll(listCopy);
      Parcelable state;
      Parcelable recyclerViewState;
      // With no attached view or no layout manager the state stays null, and no restore happens.
      if (this.recyclerView != null) {
         RecyclerView attachedView = this.recyclerView;
         RecyclerView.LayoutManager rvLayoutManager = attachedView != null
             ? attachedView.getLayoutManager() : null;
         if (rvLayoutManager != null) {
            recyclerViewState = rvLayoutManager.onSaveInstanceState();
         }
         else {
            recyclerViewState = null;
         }

         state = recyclerViewState;
      }
      else {
         state = null;
      }

      RecyclerView currentView = this.recyclerView;
      RecyclerView.LayoutManager layoutManager = currentView != null
          ? currentView.getLayoutManager() : null;
      if (layoutManager != null) {
         // The layout manager's saved state is handed straight back before the diff is dispatched.
         layoutManager.onRestoreInstanceState(state);
      }

      // Dispatched after listData holds the new rows, so binds triggered by the updates read the
      // new contents.
      result.dispatchUpdatesTo(this);
   }

   public static final Companion Companion = new Companion(null);

   /**
    * The same list is passed to the base class and kept here; rows start in the list layout.
    */
   public HomeSubListAdapter(ArrayList<HomeSubListDto> listData, Callback callback,
       DetailParentViewModel parentViewModel,
       DetailChildViewModel childViewModel) {
      super(listData);
      this.listData = listData;
      this.callback = callback;
      this.parentViewModel = parentViewModel;
      this.childViewModel = childViewModel;
      this.layoutType = HomeDetailLayoutType.LIST_LAYOUT;
   }

   /**
    * Receives the check and click events that holders report for a row and the file inside it.
    */
   public interface Callback {
      void onItemChecked(HomeSubListDto item);

      void onClick(HomeSubListDto item, FileListDto file);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
