package app.misc;

import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

/** What a file row reports: a tap, a long press (starts selection) and its check box. */
public interface ItemEventListener {
    void onClick(HomeSubListDto dto, FileListDto parent);

    default void onLongClick(HomeSubListDto dto) {
    }

    default void onCheckChanged(HomeSubListDto dto) {
    }
}
