/*
 * Click handler for the info button that opens a file-details dialog for the image the pager
 * currently shows. It reads the fragment's currentItem at click time; the path it was built with
 * only gates the click and is empty when no KEY_PATH argument was given. With isShowInfo true, the
 * dialog also receives an OpenParentFolderAction, which lets it jump to the image's folder;
 * otherwise that callback is null.
 */
package app.misc;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.exfile.explorer.filemanager.fileexplorer.R;

import kotlin.collections.CollectionsKt;

public final class InfoClickListener extends OnSingleClickListener {

    public final String path;
    public final FullImageFragment2 owner;
    public final boolean isShowInfo;

    public InfoClickListener(String path, FullImageFragment2 owner, boolean isShowInfo) {
        super();
        this.path = path;
        this.owner = owner;
        this.isShowInfo = isShowInfo;
    }

    @Override
    public void onSingleClick(View view) {
        // An empty launch path, or no selected page yet because only PageChangeListener sets
        // currentItem, leads to the file-not-found error.
        if (this.path.length() != 0 && FullImageFragment2.getCurrentItem(this.owner) != null) {
            if (!this.isShowInfo) {
                BaseDialog dialog = null;
                HomeSubListDto item = FullImageFragment2.getCurrentItem(this.owner);
                if (item != null) {
                    dialog = AboutFileDialog.Companion.newInstance("fm_photo",
                            CollectionsKt.arrayListOf(new HomeSubListDto[]{item}), null);
                    FragmentActivity activity = owner.getActivity();
                    dialog.show(activity == null ? null : activity.getSupportFragmentManager());
                }

                // dialog is null only if the second read of currentItem returned null, and that
                // case shows the same error.
                if (dialog == null) {
                    this.owner.showDialogError(this.owner.getStringRes(R.string.error_file_not_found));
                }
            } else {
                BaseDialog dialog = null;
                HomeSubListDto item = FullImageFragment2.getCurrentItem(this.owner);
                if (item != null) {
                    dialog = AboutFileDialog.Companion.newInstance("fm_photo", CollectionsKt.arrayListOf(new HomeSubListDto[]{item}),
                            new OpenParentFolderAction(this.owner));
                    FragmentActivity activity = owner.getActivity();
                    dialog.show(activity == null ? null : activity.getSupportFragmentManager());
                }
                if (dialog == null) {
                    this.owner.showDialogError(this.owner.getStringRes(R.string.error_file_not_found));
                }
            }

        } else {
            this.owner.showDialogError(this.owner.getStringRes(R.string.error_file_not_found));
        }
    }
}
