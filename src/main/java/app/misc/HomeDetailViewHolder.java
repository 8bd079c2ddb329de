/*
 * Binds one HomeSubListDto into a detail row and routes taps to an ItemEventListener. The holder
 * is also its own LifecycleOwner: its registry starts INITIALIZED, and onAttach and onDetach move
 * it to STARTED and DESTROYED. bindData can run many times on one holder, so it first drops the
 * APK icon subscription left from the last item. It then fills the row by file type. Images load
 * their path with Glide, APKs observe an icon from the view model, and other types load a resource
 * icon. updateChecked and updateFavorite refresh just those widgets without a full rebind.
 */
package app.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welnoren.file.explorer.manager.base.model.FileType;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeLayoutDetailItemBinding;
import com.welnoren.file.explorer.manager.feature.category_detail.CategoryDetailViewModel;
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.exfile.explorer.filemanager.fileexplorer.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDetailViewHolder extends BaseViewHolder<HomeLayoutDetailItemBinding> implements LifecycleOwner {
    /**
     * Gets onClick for a normal tap and onCheckChanged in edit mode or from the check action.
     */
    public final ItemEventListener callback;

    /**
     * May be null; the click handler and the APK branch both check it before use.
     */
    public final CategoryDetailViewModel viewModel;

    public final LifecycleRegistry lifecycleRegistry;

    /**
     * Paired with apkIconObserver to record the one icon subscription this row holds, so the next
     * bind can remove it.
     */
    private LiveData apkIconData;

    private Observer<Drawable> apkIconObserver;


    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public HomeDetailViewHolder(HomeLayoutDetailItemBinding binding, ItemEventListener callback, CategoryDetailViewModel viewModel) {
        super(binding);
        this.callback = callback;
        this.viewModel = viewModel;
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
    }

    public final ItemEventListener getCallback() {
        return this.callback;
    }

    public final CategoryDetailViewModel getViewModel() {
        return this.viewModel;
    }

    public final void bindData(final HomeSubListDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        final HomeLayoutDetailItemBinding binding = getBinding();
        // Without this, an icon load still pending for the previous APK could reach loadIcon later
        // and overwrite this row's icon.
        if (this.apkIconData != null && this.apkIconObserver != null) {
            this.apkIconData.removeObserver(this.apkIconObserver);
        }
        this.apkIconData = null;
        this.apkIconObserver = null;
        binding.rootLayout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View view) {
                LiveData enableEdit;
                Boolean isEnableEdit;
                CategoryDetailViewModel viewModel = HomeDetailViewHolder.this.getViewModel();
                // Edit mode counts as off when the view model, its LiveData or the current value
                // is null.
                if (viewModel == null || (enableEdit = viewModel.getEnableEditMode()) == null || (isEnableEdit = (Boolean) enableEdit.getValue()) == null) {
                    isEnableEdit = Boolean.valueOf(false);
                }
                // In edit mode a tap toggles the selection instead of opening the item
                if (isEnableEdit.booleanValue()) {
                    HomeDetailViewHolder.this.getCallback().onCheckChanged(data);
                } else {
                    HomeDetailViewHolder.this.getCallback().onClick(data, null);
                }
            }
        });
        binding.titleText.setText(data.getName());
        binding.dateText.setText(data.getDateModification());
        // 8 is View.GONE and 0 is View.VISIBLE; the checkbox starts hidden and only the APK branch
        // shows it again.
        binding.checkBox.setVisibility(8);

        binding.checkAction.setVisibility(8);
        if (data.isFavorite()) {
            binding.favoriteIcon.setVisibility(0);

        } else {
            binding.favoriteIcon.setVisibility(8);
        }
        // The checked state is set even while the box is hidden, so it is already right if the box
        // is shown.
        binding.checkBox.setChecked(data.isChecked());
        int fileType = data.getFileType();

        // The stored int is compared with FileType ordinals, so it must have been written as an
        // ordinal.
        if (fileType == FileType.TYPE_IMAGE.ordinal()) {
            Glide.with(binding.getRoot()).load(data.getPath()).placeholder(R.drawable.im_place_holder_image).into(binding.icon);
            // Image and generic rows show getDataString in place of the modification date set
            // above; APK rows show the size.
            binding.dateText.setText(data.getDataString());
        } else if (fileType == FileType.TYPE_APK.ordinal()) {
            binding.checkBox.setVisibility(0);
            binding.dateText.setText(data.getSizeString());
            // The icon is observed with the binding's lifecycle owner, not with this holder's
            // registry.
            LifecycleOwner lifecycleOwner = binding.getLifecycleOwner();
            if (lifecycleOwner == null) {
                lifecycleOwner = null;
            } else {
                CategoryDetailViewModel viewModel = getViewModel();
                if (viewModel != null) {
                    Context context = binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    LiveData apkIcon = viewModel.getIconOfApkFile(context, data.getPath());
                    if (apkIcon != null) {
                        Observer<Drawable> observer = drawable -> loadIcon(binding, data, drawable);
                        // Observing with an owner that is not yet started delivers nothing until
                        // it starts.
                        apkIcon.observe(lifecycleOwner, observer);
                        this.apkIconData = apkIcon;
                        this.apkIconObserver = observer;
                    }
                }
            }
            // Without a lifecycle owner the APK icon cannot be observed, so the generic icon is shown
            if (lifecycleOwner == null) {
                RequestManager requestManager = Glide.with(binding.getRoot());
                IconDataParcelable iconData = data.getIconData();
                Intrinsics.checkNotNullExpressionValue(requestManager.load(iconData != null ? Integer.valueOf(iconData.iconRes) : null).into(binding.icon), "with(root).load(data.ico….into(itemHomeDetailIcon)");
            }

        } else {
            RequestManager requestManager = Glide.with(binding.getRoot());
            IconDataParcelable iconData = data.getIconData();
            requestManager.load(iconData != null ? Integer.valueOf(iconData.iconRes) : null).into(binding.icon);
            binding.dateText.setText(data.getDataString());
        }
        binding.checkAction.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View view) {
                HomeDetailViewHolder.this.getCallback().onCheckChanged(data);
            }
        });
    }

    /**
     * Uses the resolved drawable when there is one; a null drawable falls back to the resource
     * icon from the item's icon data.
     */
    public static final void loadIcon(HomeLayoutDetailItemBinding binding, HomeSubListDto data, Drawable drawable) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(data, "$data");
        if (drawable != null) {
            Glide.with(binding.getRoot()).load(drawable).into(binding.icon);
        } else {
            RequestManager requestManager = Glide.with(binding.getRoot());
            IconDataParcelable iconData = data.getIconData();
            requestManager.load(iconData == null ? null : Integer.valueOf(iconData.iconRes)).into(binding.icon);
        }
    }

    /**
     * Skips setChecked when the box already matches, so a selection refresh doesn't reset a widget
     * that is already right.
     */
    public final void updateChecked(HomeSubListDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        HomeLayoutDetailItemBinding binding = getBinding();
        if (binding.checkBox.isChecked() != data.isChecked()) {
            binding.checkBox.setChecked(data.isChecked());
        }
    }

    public final void updateFavorite(HomeSubListDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        HomeLayoutDetailItemBinding binding = getBinding();
        if (data.isFavorite()) {
            binding.favoriteIcon.setVisibility(0);

        } else {
            binding.favoriteIcon.setVisibility(8);
        }
    }


    /**
     * Any exception from the state change is swallowed, so a transition the registry rejects
     * leaves the lifecycle where it was.
     */
    public final void onAttach() {
            try {
                this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);

            } catch (Exception e) {

            }
    }


    public final void onDetach() {
        try {

            this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);

        } catch (Exception e) {
        }

    }
}
