/*
 * Supplies rows for a list of HomeSubListDto items, inflating either a list-row or a grid-cell
 * layout depending on layoutType and binding each item through the matching view holder. The same
 * ArrayList is handed to the base adapter and kept here, so updateData, setAllChecked,
 * updateChecked and markFavorites change the data both sides read, then announce the change.
 * Changes limited to checkbox or favorite state are sent as string payloads, which bindPayload
 * routes to small updates instead of a full rebind. The callback and view model go to every holder
 * created.
 */
package app.misc;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemGridBinding;
import com.welnoren.file.explorer.manager.feature.category_detail.CategoryDetailViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomeListAdapter extends BaseListAdapter<HomeSubListDto> {
    public static final Companion Companion = new Companion();
    /**
     * This is the same instance given to super, so edits here are what the base adapter sees, and
     * bind reads rows from it by index.
     */
    public final ArrayList<HomeSubListDto> listData;
    public final ItemEventListener callback;
    public final CategoryDetailViewModel viewModel;
    /**
     * A value of 0 selects the list layout and HomeDetailViewHolder, and any other value selects
     * the grid layout and CategoryDetailGridHolder; only createBinding and getViewHolder read it.
     */
    public int layoutType=0;

    public HomeListAdapter(ArrayList<HomeSubListDto> listData, ItemEventListener callback, CategoryDetailViewModel viewModel) {
        super(listData);
        this.listData = listData;
        this.callback = callback;
        this.viewModel=viewModel;
    }

    public void setLayoutType(int type){
            layoutType=type;
    }

    /**
     * Only rows whose flag actually changes are notified; for example, with three items of which
     * one is already checked, setAllChecked(true) sends two PAYLOAD_CHECKBOX updates.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < listData.size(); i++) {
            HomeSubListDto item = listData.get(i);
            if (item.isChecked() != checked) {
                item.setChecked(checked);
                notifyItemChanged(i, "PAYLOAD_CHECKBOX");
            }
        }
    }

    /**
     * Paths are matched with Objects.equals, so two null paths count as equal. Only the first
     * matching row is updated, and nothing happens when no path matches.
     */
    public void updateChecked(@NonNull HomeSubListDto data) {
        for (int i = 0; i < listData.size(); i++) {
            HomeSubListDto item = listData.get(i);
            if (Objects.equals(item.getPath(), data.getPath())) {
                item.setChecked(data.isChecked());
                notifyItemChanged(i, "PAYLOAD_CHECKBOX");
                return;
            }
        }
    }

    /**
     * The contents are replaced in place rather than the list being swapped, because the base
     * adapter holds this same ArrayList. A full notifyDataSetChanged follows since row count and
     * order may differ.
     */
    public void updateData(@NotNull ArrayList<HomeSubListDto> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each row is marked favorite when any entry of list has an equal path, and unmarked
     * otherwise. Every row gets a PAYLOAD_FAVORITE notification even when its flag did not change,
     * and the stream scan costs rows times list size.
     */
    public void markFavorites(@NotNull List<HomeSubListDto> list) {
        for (int i = 0; i < listData.size(); i++) {
            HomeSubListDto item = listData.get(i);
            item.setFavorite(list.stream().filter(fav -> Objects.equals(fav.getPath(), item.getPath())).findFirst().orElse(null) != null);
            notifyItemChanged(i, "PAYLOAD_FAVORITE");
        }
    }

    @NonNull
    @Override
    public ViewDataBinding createBinding(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if (layoutType==0){
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item);

        }else {
            binding = BindingInflateKt.bindingInflate(parent, R.layout.home_layout_detail_item_grid);
        }
        return binding;
    }

    @NotNull
    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The binding is cast to the type matching the layout chosen in createBinding, so both
            // methods must see the same layoutType. A change between the two calls would make the
            // cast fail.
            if (layoutType==0) {
                HomeLayoutDetailItemBinding binding = (HomeLayoutDetailItemBinding) createBinding(parent, viewType);
                return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new HomeDetailViewHolder(binding, callback, this.viewModel);
            } else {
                HomeLayoutDetailItemGridBinding binding = (HomeLayoutDetailItemGridBinding) createBinding(parent, viewType);
                return (BaseViewHolder<ViewDataBinding>) (BaseViewHolder) new CategoryDetailGridHolder(binding, callback, this.viewModel);
            }

    }

    @Override
    public void bind(@NonNull BaseViewHolder<? extends ViewDataBinding> holder, @NonNull HomeSubListDto data, int position) {
            // The item is read from listData at position rather than taken from the data argument,
            // and a position past the end is skipped without binding.
            if (holder instanceof HomeDetailViewHolder) {
                HomeDetailViewHolder viewHolder = (HomeDetailViewHolder) holder;
                if (listData.size() > position) {
                    HomeSubListDto item = listData.get(position);
                    viewHolder.bindData(item);
                }
            }else if (holder instanceof CategoryDetailGridHolder) {
                    CategoryDetailGridHolder viewHolder = (CategoryDetailGridHolder) holder;
                    if (listData.size() > position) {
                        HomeSubListDto item = listData.get(position);
                        viewHolder.bindData(item);
                    }
                }
        }


    @Override
    public void bindPayload(@NonNull BaseViewHolder<? extends ViewDataBinding> holder, @NonNull HomeSubListDto data, int position, @NonNull Object payload) {
            // Checkbox and favorite payloads update only HomeDetailViewHolder rows, and a
            // CategoryDetailGridHolder receiving them is left unchanged. Any other payload falls
            // back to a full bind.
            if (Objects.equals(payload, "PAYLOAD_CHECKBOX")) {
                if (holder instanceof HomeDetailViewHolder) {
                    ((HomeDetailViewHolder) holder).updateChecked(data);
                }
            } else if (Objects.equals(payload, "PAYLOAD_FAVORITE")) {
                if (holder instanceof HomeDetailViewHolder) {
                    ((HomeDetailViewHolder) holder).updateFavorite(data);
                }
            } else {
                bind(holder, data, position);
            }
        }

 public static final class Companion {

    }
}
