/*
 * Tells DiffUtil how two snapshots of home category child rows differ, so an adapter can dispatch
 * targeted updates. DiffUtil reads the two sizes, then asks areItemsTheSame for candidate pairs,
 * and only for pairs that match does it ask areContentsTheSame and then getChangePayload.
 */
package com.welnoren.file.explorer.manager.base.widget;

import androidx.recyclerview.widget.DiffUtil;

import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;

import java.util.ArrayList;
import java.util.Objects;

/**
 * DiffUtil callback comparing two lists of home category children.
 */
public final class HomeCategoryDiffCallback extends DiffUtil.Callback {

    private final ArrayList<HomeListChildDto> oldHomeSubListDtoList;
    private final ArrayList<HomeListChildDto> newHomeSubListDtoList;

    /**
     * Instantiates a new HomeCategoryDiffCallback.
     *
     * @param oldHomeSubListDtoList the old home sub list dto list
     * @param newHomeSubListDtoList the new home sub list dto list
     */
    public HomeCategoryDiffCallback(ArrayList<HomeListChildDto> oldHomeSubListDtoList,
                                    ArrayList<HomeListChildDto> newHomeSubListDtoList) {
        this.oldHomeSubListDtoList = oldHomeSubListDtoList;
        this.newHomeSubListDtoList = newHomeSubListDtoList;
    }

    @Override
    public int getOldListSize() {
        return oldHomeSubListDtoList.size();
    }

    @Override
    public int getNewListSize() {
        return newHomeSubListDtoList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HomeListChildDto oldDto = oldHomeSubListDtoList.get(oldItemPosition);
        HomeListChildDto newDto = newHomeSubListDtoList.get(newItemPosition);
        // Identity is title, path, checked flag and file size together. A change in any of them,
        // such as toggling the checked state or a new size, makes DiffUtil treat the row as
        // removed and reinserted rather than updated.
        return (Objects.equals(oldDto.getTitle(), newDto.getTitle()))
                && (Objects.equals(oldDto.getPathString(), newDto.getPathString()))
                && (oldDto.isChecked() == newDto.isChecked())
                && (Objects.equals(oldDto.getFileSize(), newDto.getFileSize()));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HomeListChildDto oldDto = oldHomeSubListDtoList.get(oldItemPosition);
        HomeListChildDto newDto = newHomeSubListDtoList.get(newItemPosition);
        // Delegates to the DTO's equals, so what counts as changed content depends on how
        // HomeListChildDto defines equality.
        return oldDto.equals(newDto);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default returns null, so changed items get a full rebind with no partial payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
