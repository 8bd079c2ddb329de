/*
 * Binds one row of a list of video and audio files and acts as the row's own lifecycle owner. bind
 * fills the title and the modification date and wires the close and row clicks to the callback. It
 * highlights the row whose adapter position equals pos and loads a thumbnail or icon through
 * Glide. For video and audio, the duration is computed on a background executor through the shared
 * view model and posted back to the date text. boundData guards that post so that a result for an
 * item the holder no longer shows is dropped.
 */
package app.misc;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.welnoren.file.explorer.manager.base.ShareDataViewModel;
import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.threadexecutor.DefaultExecutor;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.VideoListItemPlayingBinding;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.bumptech.glide.Glide;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemViewHolder extends BaseViewHolder<VideoListItemPlayingBinding> implements LifecycleOwner {
    public final ClickCallback<HomeSubListDto> callback;
    public final ShareDataViewModel shareDataViewModel;
    /**
     * Created with this holder as its owner and set to INITIALIZED in the constructor; no state
     * change beyond that is made here.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * The latest item passed to bind. It is written in bind and read in posted UI-thread tasks to
     * discard duration results for older items.
     */
    private HomeSubListDto boundData;

    public VideoItemViewHolder(VideoListItemPlayingBinding mBinding, ClickCallback<HomeSubListDto> callback,
                               ShareDataViewModel shareDataViewModel) {
        super(mBinding);
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        // May be null, in which case duration lookups are skipped.
        this.shareDataViewModel = shareDataViewModel;
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
    }

    public final void bind(final HomeSubListDto data, final int pos) {
        Intrinsics.checkNotNullParameter(data, "data");
        boundData = data;
        final VideoListItemPlayingBinding $this$apply = getBinding();
        $this$apply.videoListItemPlayingTvTitle.setText(data.getName());
        // This view, despite its id, receives the modification date, while the date view later
        // receives the duration.
        $this$apply.videoListItemPlayingTvFileNum.setText(data.getDateModification());
        $this$apply.videoListItemPlayingIcClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The position is read at click time rather than captured at bind, so the callback
                // gets the row's current place even after items move.
                getCallback().onCloseClick(getBindingAdapterPosition());
            }
        });
        $this$apply.rootLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getCallback().onItemClick(data, getBindingAdapterPosition());
            }
        });

        // Only the row at index pos is highlighted. For example, with pos 3 the holder at adapter
        // position 3 hides its close icon and scrolls its title as a marquee, and every other row
        // takes the plain style.
        if (pos == getBindingAdapterPosition()) {
            $this$apply.rootLayout.setBackgroundResource(R.drawable.btn_bolder_grey);
            $this$apply.videoListItemPlayingIcClose.setVisibility(View.INVISIBLE);
            $this$apply.videoListItemPlayingTvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 repeats the marquee without end, and the view must be selected
            // for the marquee to run.
            $this$apply.videoListItemPlayingTvTitle.setMarqueeRepeatLimit(-1);
            $this$apply.videoListItemPlayingTvTitle.setSelected(true);
        } else {
            // Non-highlighted rows reset the ellipsizing, background and close icon, undoing the
            // highlight a recycled holder may still carry.
            $this$apply.videoListItemPlayingTvTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            $this$apply.rootLayout.setBackgroundColor(ContextCompat
                    .getColor(itemView.getContext(), R.color.white));
            $this$apply.videoListItemPlayingIcClose.setVisibility(View.VISIBLE);
        }

        int fileType = data.getFileType();
        // File types are compared by enum ordinal, so the stored int must follow FileType's
        // declaration order.
        if (fileType == FileType.TYPE_VIDEO.ordinal()) {
            DefaultExecutor instance = DefaultExecutor.Companion.getInstance();
            if (instance != null) {
                // The duration lookup runs on this executor, off the UI thread. If no executor is
                // available, the date text is left unchanged.
                Executor newSingleThreadExecutor = instance.newSingleThreadExecutor();
                if (newSingleThreadExecutor != null)
                    newSingleThreadExecutor.execute(() -> postVideoDuration(VideoItemViewHolder.this, data, $this$apply));
            }
            Glide.with($this$apply.getRoot())
                    .load(data.getPath())
                    .placeholder(R.drawable.im_place_holder_video)
                    .into($this$apply.videoListItemPlayingIcon);
        } else if (fileType == FileType.TYPE_AUDIO.ordinal()) {
            DefaultExecutor instance = DefaultExecutor.Companion.getInstance();
            if (instance != null) {
                Executor newSingleThreadExecutor = instance.newSingleThreadExecutor();
                if (newSingleThreadExecutor != null)
                    newSingleThreadExecutor.execute(() -> postAudioDuration(VideoItemViewHolder.this, data, $this$apply));
            }
            // An icon that comes from a file loads by its path, and any other icon loads by its
            // resource id. Missing icon data gives Glide a null model.
            IconDataParcelable iconData = data.getIconData();
            Glide.with($this$apply.getRoot())
                    .load(iconData == null ? null : iconData.type == IconDataParcelable.IMAGE_FROMFILE ? (Object) iconData.path : (Object) iconData.iconRes)
                    .into($this$apply.videoListItemPlayingIcon);
        }
    }

    public static final void postVideoDuration(VideoItemViewHolder this$0, HomeSubListDto $data, VideoListItemPlayingBinding $this_apply) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($data, "$data");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        ShareDataViewModel shareDataViewModel = this$0.shareDataViewModel;
        if (shareDataViewModel != null) {
            // A blocking lookup on the background thread; a null result leaves the date text
            // unchanged.
            String duration = shareDataViewModel.getDurationOfFileUnCallBack($data.isDirectory(), $data.getPath());
            if (duration != null) {
                $this_apply.videoListItemPlayingTvDate.post(() -> {
                    // Runs on the UI thread. The identity check drops the result if the holder was
                    // rebound to another item while the lookup ran, for example during fast
                    // scrolling.
                    if (this$0.boundData == $data) showDuration($this_apply, duration);
                });
            }
        }
    }

    public static final void showDuration(VideoListItemPlayingBinding $this_apply, String $duration) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($duration, "$duration");
        $this_apply.videoListItemPlayingTvDate.setText($duration);
        $this_apply.videoListItemPlayingTvDate.requestLayout();
    }

    public static final void postAudioDuration(VideoItemViewHolder this$0, HomeSubListDto $data, VideoListItemPlayingBinding $this_apply) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($data, "$data");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        ShareDataViewModel shareDataViewModel = this$0.shareDataViewModel;
        if (shareDataViewModel != null) {
            String duration = shareDataViewModel.getDurationOfFileUnCallBack($data.isDirectory(), $data.getPath());
            if (duration != null) {
                $this_apply.videoListItemPlayingTvDate.post(() -> {
                    if (this$0.boundData == $data) showAudioDuration($this_apply, duration);
                });
            }
        }
    }

    /**
     * Performs the same update as showDuration and serves the audio path.
     */
    public static final void showAudioDuration(VideoListItemPlayingBinding $this_apply, String $duration) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($duration, "$duration");
        $this_apply.videoListItemPlayingTvDate.setText($duration);
        $this_apply.videoListItemPlayingTvDate.requestLayout();
    }

    public final ClickCallback<HomeSubListDto> getCallback() {
        return callback;
    }

    @Override
    public Lifecycle getLifecycle() {
        // Exposes the registry so that lifecycle-aware observers can be tied to this row.
        return lifecycleRegistry;
    }
}
