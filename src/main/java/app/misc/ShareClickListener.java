/*
 * Single-click handler for the share control. It asks the fragment's view model to prepare the
 * current file for sharing. When the result arrives, it starts a share intent with the returned
 * type and URIs. An empty path, a missing file item, a missing view model or a null LiveData each
 * end in a file-not-found error.
 */
package app.misc;

import kotlin.ExceptionsKt;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.feature.image.FullImageViewModel;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ShareClickListener extends OnSingleClickListener {
    public final String path;
    public final FullImageFragment fragment;

    public ShareClickListener(String path, FullImageFragment fragment) {
        super();
        this.path = path;
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        if (path.length() == 0 || fragment.fileItem == null) {
            fragment.showDialogError(fragment.getStringRes(R.string.error_file_not_found));

        } else {
            HomeSubListDto item = fragment.fileItem;
            Unit observed = null;
            if (item != null) {
                final FullImageFragment fullImageFragment = fragment;
                final String path = this.path;
                FullImageViewModel model = fullImageFragment.viewModel;
                if (model != null) {
                    // Each click creates and observes a new LiveData, with the fragment as
                    // lifecycle owner.
                    LiveData data = model.shareFile(item);
                    if (data != null) {
                        data.observe(fullImageFragment, (Observer<AsyncTaskResultKotlin>) result -> {
                            // The result holds a pair of MIME type and URI list. For example,
                            // ("image/jpeg", [uri]) sends a single stream.
                            Pair pair = (Pair) result.result;
                            ArrayList uris = pair != null ? (ArrayList) pair.getSecond() : null;
                            if (uris == null || uris.isEmpty()) {
                                // A missing or empty list shows the task's exception message, or
                                // null when the task gave no exception.
                                fullImageFragment.showDialogError(result.exception != null ? result.exception.getMessage() : null);
                                return;
                            }
                            Intent shareIntent = new Intent();
                            // Grants the receiving app read access to the shared content URIs.
                            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setType((String) pair.getFirst());
                            // One URI uses ACTION_SEND with a single stream extra. Two or more use
                            // ACTION_SEND_MULTIPLE with the whole list.
                            if (uris.size() == 1) {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) uris.get(0));
                                shareIntent.setAction(Intent.ACTION_SEND);
                            } else {
                                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                            }

                            try {
                                // With no activity nothing starts. A failure such as no app
                                // handling the intent is only logged.
                                if (fullImageFragment.getActivity() != null) {
                                    fullImageFragment.getActivity().startActivity(shareIntent);
                                }
                            } catch (Exception e) {
                                LoggerUtil.INSTANCE.d("full_image_share,e=" + ExceptionsKt.stackTraceToString(e));
                            }
                        });
                        observed = Unit.INSTANCE;
                    }
                }
            }
            // observed is still null when the item, the view model or the LiveData was missing.
            if (observed == null) {
                fragment.showDialogError(fragment.getStringRes(R.string.error_file_not_found));
            }
        }
    }
}
