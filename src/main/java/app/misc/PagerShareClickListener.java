/*
 * Share button handler: it asks the FullImageViewModel to prepare the current item for sharing,
 * observes the LiveData it returns and turns the result into an Android share intent.
 * handleShareResult expects the result to be a Pair of MIME type and a list of Uris; a missing or
 * empty list shows the task's exception message instead. Exactly one Uri produces ACTION_SEND with
 * that Uri as both stream and data, and any other count produces ACTION_SEND_MULTIPLE carrying the
 * whole list.
 */
package app.misc;

import kotlin.ExceptionsKt;
import android.app.Activity;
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
import java.util.Collection;

public final class PagerShareClickListener extends OnSingleClickListener {

    public final String path;
    public final FullImageFragment2 owner;

    public PagerShareClickListener(String path, FullImageFragment2 owner) {
        super();
        this.path = path;
        this.owner = owner;
    }

    // Result pair: first is the MIME type, second the list of uris to share
    public static final void handleShareResult(
            FullImageFragment2 owner, String pathToShare, AsyncTaskResultKotlin taskResult) {
        // The result must be a Pair whose second element is an ArrayList; it is re-read and cast
        // again below for each field it supplies.
        Pair result = (Pair) taskResult.result;
        Uri uri = null;
        Collection uris = result == null ? null : (ArrayList) result.getSecond();
        int size = 0;
        if (uris == null || uris.isEmpty()) {
            Throwable exception = taskResult.exception;
            // If there is no exception either, showDialogError receives null.
            owner.showDialogError(exception == null ? null : exception.getMessage());
        } else {
            Intent intentShare = new Intent();
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
            // read the shared content Uris.
            intentShare.setFlags(1);
            Pair typeResult = (Pair) taskResult.result;
            intentShare.setType(typeResult == null ? null : (String) typeResult.getFirst());
            Pair sizeResult = (Pair) taskResult.result;
            if (sizeResult != null) {
                ArrayList sizeUris = (ArrayList) sizeResult.getSecond();
                if (sizeUris != null) {
                    size = sizeUris.size();
                }
            }
            // For example, two Uris give size 2, so the else branch sends both as a parcelable
            // list under EXTRA_STREAM.
            if (size == 1) {
                Pair singleResult = (Pair) taskResult.result;
                if (singleResult != null) {
                    ArrayList singleUris = (ArrayList) singleResult.getSecond();
                    if (singleUris != null) {
                        uri = (Uri) CollectionsKt.first(singleUris);
                    }
                }
                intentShare.putExtra("android.intent.extra.STREAM", uri);
                // setDataAndType resets both data and type, so it is given the type read back from
                // the intent to keep the MIME type set above.
                intentShare.setDataAndType(uri, intentShare.getType());
                intentShare.setAction("android.intent.action.SEND");
            } else {
                intentShare.setAction("android.intent.action.SEND_MULTIPLE");
                Pair multipleResult = (Pair) taskResult.result;
                intentShare.putParcelableArrayListExtra("android.intent.extra.STREAM",
                        multipleResult == null ? null : (ArrayList) multipleResult.getSecond());
            }

            try {
                Activity activity = owner.getActivity();
                if (activity != null) {
                    // A failing startActivity, such as when no app handles the intent, is only
                    // logged with its stack trace.
                    activity.startActivity(intentShare);
                }
            } catch (Exception e) {
                LoggerUtil.INSTANCE.d("full_image_share,e=" + ExceptionsKt.stackTraceToString(e));
            }
        }
    }

    @Override
    public void onSingleClick(View view) {
        // The path only gates the click; the item shared is whichever page currentItem holds at
        // click time.
        if (this.path.length() != 0 && FullImageFragment2.getCurrentItem(this.owner) != null) {
            HomeSubListDto item = FullImageFragment2.getCurrentItem(this.owner);
            Unit observed = null;
            if (item != null) {
                FullImageFragment2 fragment = this.owner;
                String pathShare = this.path;
                FullImageViewModel viewModel = FullImageFragment2.getViewModel(fragment);
                if (viewModel != null) {
                    LiveData data = viewModel.shareFile(item);
                    if (data != null) {
                        // The observer is tied to the fragment's own lifecycle, not its view's,
                        // and each click registers a new one on the LiveData that shareFile
                        // returns.
                        data.observe(fragment, (Observer<AsyncTaskResultKotlin>) taskResult -> handleShareResult(fragment, pathShare, taskResult));
                        observed = Unit.INSTANCE;
                    }
                }
            }
            // observed stays null when there is no item, no ViewModel yet or shareFile returned
            // null, and each of these shows file-not-found.
            if (observed == null) {
                this.owner.showDialogError(this.owner.getStringRes(R.string.error_file_not_found));
            }
        } else {
            this.owner.showDialogError(this.owner.getStringRes(R.string.error_file_not_found));
        }
    }


}
