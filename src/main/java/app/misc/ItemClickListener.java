/*
 * Callback for a tapped item, given its home sub-list and file-list entries.
 */
package app.misc;

import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

public interface ItemClickListener {

    void onClick(HomeSubListDto data, FileListDto listData);

}
