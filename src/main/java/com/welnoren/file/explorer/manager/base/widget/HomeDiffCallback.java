/*
 * Tells DiffUtil how two snapshots of top-level home rows differ. It follows the same order of
 * calls as the child-row callback: sizes first, then item identity, then contents and payload for
 * pairs that match.
 */
package com.welnoren.file.explorer.manager.base.widget;

import androidx.recyclerview.widget.DiffUtil;

import com.welnoren.file.explorer.manager.base.model.HomeListDto;

import java.util.ArrayList;
import java.util.Objects;

/**
 * DiffUtil callback comparing two lists of home entries.
 */
public final class HomeDiffCallback extends DiffUtil.Callback {

    private final ArrayList<HomeListDto> oldHomeSubListDtoList;
    private final ArrayList<HomeListDto> newHomeSubListDtoList;

    /**
     * Instantiates a new HomeDiffCallback.
     *
     * @param oldHomeSubListDtoList the old home sub list dto list
     * @param newHomeSubListDtoList the new home sub list dto list
     */
    public HomeDiffCallback(ArrayList<HomeListDto> oldHomeSubListDtoList,
                            ArrayList<HomeListDto> newHomeSubListDtoList) {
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
        HomeListDto dto = oldHomeSubListDtoList.get(oldItemPosition);
        HomeListDto newDto = newHomeSubListDtoList.get(newItemPosition);
        // Identity compares title, path, date string and the whole child list. Any change among a
        // row's children therefore makes it a different item, so DiffUtil reports a removal and
        // insertion instead of an in-place update.
        return Objects.equals(dto.getTitle(), newDto.getTitle()) && Objects.equals(dto.getPathString(), newDto.getPathString()) && Objects.equals(dto.getDateString(), newDto.getDateString()) && Objects.equals(dto.getListChild(), newDto.getListChild());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HomeListDto dto = oldHomeSubListDtoList.get(oldItemPosition);
        HomeListDto newDto = newHomeSubListDtoList.get(newItemPosition);
        // Falls back to HomeListDto.equals, which only matters for pairs that already passed the
        // four-field identity check above.
        return dto.equals(newDto);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returning the default null payload means a changed row is fully rebound.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
