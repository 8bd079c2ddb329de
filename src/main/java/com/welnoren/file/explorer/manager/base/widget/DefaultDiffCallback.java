/*
 * Tells RecyclerView's DiffUtil how an old and a new list of HomeSubListDto entries differ. Both
 * list sizes come from the stored lists. Each position pair is judged by one five-field test on
 * name, path, checked flag, long size and child count, and the identity and content checks share
 * that test.
 */
package com.welnoren.file.explorer.manager.base.widget;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

import java.util.ArrayList;

public final class DefaultDiffCallback extends DiffUtil.Callback {
    /**
     * Held as the given references, not copied; DiffUtil reads them by index while it computes the
     * diff.
     */
    private final ArrayList<HomeSubListDto> newHomeSubListDtoList;
    private final ArrayList<HomeSubListDto> oldHomeSubListDtoList;

    public DefaultDiffCallback(ArrayList<HomeSubListDto> oldHomeSubListDtoList, ArrayList<HomeSubListDto> newHomeSubListDtoList) {
        Intrinsics.checkNotNullParameter(oldHomeSubListDtoList, "oldHomeSubListDtoList");
        Intrinsics.checkNotNullParameter(newHomeSubListDtoList, "newHomeSubListDtoList");
        this.oldHomeSubListDtoList = oldHomeSubListDtoList;
        this.newHomeSubListDtoList = newHomeSubListDtoList;
    }

    /**
     * i indexes the old list and i2 the new one. Intrinsics.areEqual treats two null names or
     * paths as equal, while a null element in either list fails the not-null check with an
     * exception.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int i, int i2) {
        HomeSubListDto oldValue = this.oldHomeSubListDtoList.get(i);
        Intrinsics.checkNotNullExpressionValue(oldValue, "oldHomeSubListDtoList[oldItemPosition]");
        HomeSubListDto oldItem = oldValue;
        HomeSubListDto newValue = this.newHomeSubListDtoList.get(i2);
        Intrinsics.checkNotNullExpressionValue(newValue, "newHomeSubListDtoList[newItemPosition]");
        HomeSubListDto newItem = newValue;
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getPath(), newItem.getPath()) && oldItem.isChecked() == newItem.isChecked() && oldItem.getLongSize() == newItem.getLongSize() && oldItem.getChildSize() == newItem.getChildSize();
    }

    /**
     * Uses the same test as areContentsTheSame, so an entry whose checked flag or size changes is
     * not matched as the same item. DiffUtil then reports a removal plus an insertion instead of a
     * change. For pairs that match here, areContentsTheSame always returns true.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int i, int i2) {
        HomeSubListDto oldValue = this.oldHomeSubListDtoList.get(i);
        Intrinsics.checkNotNullExpressionValue(oldValue, "oldHomeSubListDtoList[oldItemPosition]");
        HomeSubListDto oldItem = oldValue;
        HomeSubListDto newValue = this.newHomeSubListDtoList.get(i2);
        Intrinsics.checkNotNullExpressionValue(newValue, "newHomeSubListDtoList[newItemPosition]");
        HomeSubListDto newItem = newValue;
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getPath(), newItem.getPath()) && oldItem.isChecked() == newItem.isChecked() && oldItem.getLongSize() == newItem.getLongSize() && oldItem.getChildSize() == newItem.getChildSize();
    }

    /**
     * Returns the base default of no payload, so no partial-bind data is passed to the adapter.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public Object getChangePayload(int i, int i2) {
        return super.getChangePayload(i, i2);
    }

    /**
     * These sizes bound the indexes DiffUtil passes into the comparisons above.
     */
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newHomeSubListDtoList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldHomeSubListDtoList.size();
    }
}
