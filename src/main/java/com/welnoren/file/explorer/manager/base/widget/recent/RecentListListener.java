/*
 * Callbacks from the recent-files preview: one for a tapped entry, and one for opening the full
 * list with its title and path.
 */
package com.welnoren.file.explorer.manager.base.widget.recent;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

public interface RecentListListener {
    void onClickItem(HomeSubListDto item);
    void onClickDetail(String title, String path);
}
