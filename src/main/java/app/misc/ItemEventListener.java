package app.misc;

import com.welnoren.file.explorer.manager.base.model.FileListDto;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;

/** What a file row reports: a tap, and a long press or its check box (each toggles the row's selection). */
public interface ItemEventListener {
    void onClick(HomeSubListDto dto, FileListDto parent);

    default void onCheckChanged(HomeSubListDto dto) {
    }
}
