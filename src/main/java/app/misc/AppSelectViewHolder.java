/*
 * Binds one app entry in a selectable grid. It shows the title, the total usage time and the app
 * icon, and mirrors the entry's checked flag in a checkbox. A tap on either the checkbox or the
 * whole row goes through onItemClicked. That method flips the flag on the data object itself,
 * syncs the checkbox, and reports the entry and its layout position to the callback. setChecked
 * changes only the checkbox, so callers can redraw the selection without touching the data or
 * firing the callback.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welnoren.file.explorer.manager.base.model.TaskInfoDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.ItemAppSelectGridBinding;
import com.bumptech.glide.Glide;

public final class AppSelectViewHolder extends BaseViewHolder<ItemAppSelectGridBinding> {
    /**
     * Receives every toggle together with the row's layout position; the constructor rejects null.
     */
    public final TaskSelectCallback<TaskInfoDto> callback;

    public AppSelectViewHolder(ItemAppSelectGridBinding mBinding, TaskSelectCallback<TaskInfoDto> callback) {
        super(mBinding);
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void bind(final TaskInfoDto taskInfo) {
        // The package manager is needed to turn the entry's ApplicationInfo into an icon drawable.
        PackageManager pm = itemView.getContext().getPackageManager();
        ItemAppSelectGridBinding binding = this.getBinding();
        // A null entry leaves the row as it was, including any listeners set by an earlier bind.
        if (taskInfo != null) {
            TextView textView = binding.appName;
            if (textView != null) {
                textView.setText(taskInfo.getTitle());
            }

            textView = binding.totalTimeUse;
            if (textView != null) {
                textView.setText(taskInfo.getTotalTime());
            }

            ApplicationInfo appinfo = taskInfo.getAppinfo();
            // When the entry has no ApplicationInfo, Glide is given a null model instead of a
            // drawable.
            Glide.with(itemView)
                    .load(appinfo == null ? null : appinfo.loadIcon(pm))
                    .into(binding.icon);

            CheckBox checkBox = binding.selectCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(taskInfo.isChecked());
            }

            // Both listeners capture this bind's entry, and setting them again on rebind replaces
            // the old ones, so a recycled holder does not toggle the previous entry.
            binding.selectCheckBox.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onItemClicked(taskInfo);
                }
            });

            binding.getRoot().setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onItemClicked(taskInfo);
                }
            });

        }
    }

    public final void onItemClicked(TaskInfoDto mTaskInfo) {
        Intrinsics.checkNotNullParameter(mTaskInfo, "mTaskInfo");
        // The data is flipped first so that the checkbox and the callback both see the new state.
        // For example, an unchecked entry becomes checked, the box is ticked, and then
        // onTaskSelected receives it.
        mTaskInfo.setChecked(!mTaskInfo.isChecked());
        CheckBox checkBox = ((ItemAppSelectGridBinding) this.getBinding()).selectCheckBox;
        if (checkBox != null) {
            checkBox.setChecked(mTaskInfo.isChecked());
        }

        this.callback.onTaskSelected(mTaskInfo, this.getLayoutPosition());
    }

    /**
     * Updates only the view; the entry's own flag and the callback are left alone.
     */
    public final void setChecked(boolean checked) {
        CheckBox checkBox = ((ItemAppSelectGridBinding) this.getBinding()).selectCheckBox;
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }

    }
}
