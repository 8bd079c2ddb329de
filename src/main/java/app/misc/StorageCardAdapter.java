/*
 * RecyclerView adapter that shows each HomeListChildDto as a storage card with its progress,
 * title, and formatted total and free sizes. The constructor's list is kept by reference, so every
 * count and bind reads its current contents. A click on a card passes the position from bind time
 * to the listener; without a listener, clicks do nothing. Position 0 is styled apart from the
 * rest.
 */
package app.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.databinding.ItemCardStorageViewBinding;

import java.util.ArrayList;

public final class StorageCardAdapter extends RecyclerView.Adapter<StorageCardAdapter.StorageViewHolder> {
    /**
     * This is the caller's list, not a copy, so any change to it must be followed by a notify call
     * on this adapter.
     */
    public final ArrayList<HomeListChildDto> listChild;
    /**
     * Stays null until setOnItemClickListener is called, and onCardClicked checks for that.
     */
    public OnItemClickListener listener;

    public StorageCardAdapter(ArrayList<HomeListChildDto> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "listChild");
        this.listChild = arrayList;
    }

    @Override
    public StorageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // RecyclerView attaches the row itself, so the inflated view must not be added to parent
        // here.
        ItemCardStorageViewBinding inflate = ItemCardStorageViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        return new StorageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(StorageViewHolder storageViewHolder, int i) {
        Intrinsics.checkNotNullParameter(storageViewHolder, "holder");
        ArrayList<HomeListChildDto> arrayList = this.listChild;
        // get throws if the list shrank without the adapter being notified.
        HomeListChildDto homeListChildDto = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(homeListChildDto, "listChild[position]");
        storageViewHolder.bind(i, homeListChildDto);
    }

    @Override
    public int getItemCount() {
        return this.listChild.size();
    }

    public final class StorageViewHolder extends RecyclerView.ViewHolder {
        public final ItemCardStorageViewBinding binding;

        public StorageViewHolder(ItemCardStorageViewBinding itemCardStorageViewBinding) {
            super(itemCardStorageViewBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemCardStorageViewBinding, "binding");
            this.binding = itemCardStorageViewBinding;
        }

        /**
         * i is the position captured when bind ran, not one looked up at click time.
         */
        public static final void onCardClicked(StorageCardAdapter storageCardAdapter, int i, View view) {
            Intrinsics.checkNotNullParameter(storageCardAdapter, "this$0");
            OnItemClickListener clickListener = storageCardAdapter.listener;
            if (clickListener != null) {
                clickListener.onItemClick(i);
            }
        }

        public final void bind(int i, HomeListChildDto homeListChildDto) {
            int position = i;
            Intrinsics.checkNotNullParameter(homeListChildDto, "listChild");
            // Position 0 gets isCDCard(false) and right padding; every other position gets
            // isCDCard(true) and left padding.
            if (position == 0) {
                this.binding.storageCard.setProgress(homeListChildDto.getDataFloat());
                this.binding.storageCard.setCardTitle(homeListChildDto.getTitle());
                this.binding.storageCard.setCardData(UtilsApp.INSTANCE.formatDataSize(homeListChildDto.getTotalSize()));
                this.binding.storageCard.setFreeCardData(UtilsApp.INSTANCE.formatDataSize(homeListChildDto.getFreeSize()));
                this.binding.storageCard.isCDCard(false);
                View view = this.itemView;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // setPadding overwrites all four sides, so a recycled holder loses padding left by
                // the other branch.
                view.setPadding(0, 0, (int) DisplayUtils.dpToPx(45.0f, context), 0);
            } else {
                this.binding.storageCard.setProgress(homeListChildDto.getDataFloat());
                this.binding.storageCard.setCardTitle(homeListChildDto.getTitle());
                this.binding.storageCard.setCardData(UtilsApp.INSTANCE.formatDataSize(homeListChildDto.getTotalSize()));
                this.binding.storageCard.setFreeCardData(UtilsApp.INSTANCE.formatDataSize(homeListChildDto.getFreeSize()));
                this.binding.storageCard.isCDCard(true);
                View view2 = this.itemView;
                Context context2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                view2.setPadding((int) DisplayUtils.dpToPx(45.0f, context2), 0, 0, 0);
            }
            // Each bind replaces the previous click listener, so a recycled view reports only its
            // latest position.
            this.itemView.setOnClickListener(view -> onCardClicked(StorageCardAdapter.this, position, view));
        }
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and a null argument
     * throws.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "clickItemListener");
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
