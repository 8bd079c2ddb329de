/*
 * Single-click handler for the photo's info control. It opens a file-details dialog for the
 * fragment's current file item, or shows a file-not-found error when the path is empty or no item
 * has loaded. When isShowInfo is true the dialog also gets a ParentFolderCallback, so it can open
 * the parent folder.
 */
package app.misc;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.exfile.explorer.filemanager.fileexplorer.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PhotoInfoClickListener extends OnSingleClickListener {
    public final String path;
    public final FullImageFragment fragment;
    public final boolean isShowInfo;

    public PhotoInfoClickListener(String path, FullImageFragment fragment, boolean isShowInfo) {
        super();
        this.path = path;
        this.fragment = fragment;
        this.isShowInfo = isShowInfo;
    }

    @Override
    public void onSingleClick(View view) {
        // Example: a non-empty path with fileItem loaded opens the dialog. An empty path or a null
        // fileItem falls through to the error at the end.
        if (this.path.length() != 0 && fragment.fileItem != null) {
            FragmentManager fragmentManager = null;
            Object shown = null;
            // With isShowInfo false, no callback is passed, so the dialog gets null for the folder
            // action.
            if (!this.isShowInfo) {
                HomeSubListDto it = fragment.fileItem;
                if (it != null) {
                    BaseDialog aboutFileDialog = AboutFileDialog.Companion.newInstance("fm_photo", CollectionsKt.arrayListOf(new HomeSubListDto[]{it}), null);
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    }
                    // When there is no activity, the manager stays null and is still passed to
                    // show.
                    aboutFileDialog.show(fragmentManager);
                    shown = Unit.INSTANCE;
                }
                // fileItem is read again above, so shown stays null only if the item became null
                // after the first check.
                if (shown == null) {
                    fragment.showDialogError(fragment.getStringRes(R.string.error_file_not_found));
                }
            } else {
                HomeSubListDto it = fragment.fileItem;
                if (it != null) {
                    BaseDialog aboutFileDialog = AboutFileDialog.Companion.newInstance("fm_photo", CollectionsKt.arrayListOf(new HomeSubListDto[]{it}), new ParentFolderCallback(fragment));
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    }
                    aboutFileDialog.show(fragmentManager);
                    shown = Unit.INSTANCE;
                }
                if (shown == null) {
                    fragment.showDialogError(fragment.getStringRes(R.string.error_file_not_found));
                }
            }
            return;
        }
        fragment.showDialogError(fragment.getStringRes(R.string.error_file_not_found));
    }
}
