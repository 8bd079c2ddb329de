/*
 * Adapts an AnalyzeItemAction to the HomeSubListAdapter callback, so a tapped row of an analysis
 * section reaches the action. CommonItemAnalyzeView passes one to each adapter it creates.
 */
package com.welnoren.file.explorer.manager.feature.analyze.viewholder;

import app.misc.common.AnalyzeItemAction;
import app.misc.HomeSubListAdapter;

import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

public final class ItemClickListener implements HomeSubListAdapter.Callback {

    public final AnalyzeItemAction action;

    /** Rows of an analysis section are not checkable: a check changes nothing. */
    @Override
    public void onItemChecked(HomeSubListDto homeSubListDto) {
    }

    @Override
    public void onClick(HomeSubListDto homeSubListDto, FileListDto fileDto) {
        // Only the row's HomeSubListDto is passed on; the FileListDto argument is ignored.
        this.action.onClickItem(homeSubListDto);
    }

    public ItemClickListener(AnalyzeItemAction analyzeItemAction) {
        this.action = analyzeItemAction;
    }
}
