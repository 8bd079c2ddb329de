/*
 * Abstract binding for the add-cloud-drive dialog layout. It exposes the title, the close button
 * and, for each of three drives, a container and an icon as final view fields. The constructor
 * only stores the views it is given, in its parameter order; the implementation class decides
 * which mapped view fills each parameter. The static bind and inflate methods go through
 * ViewDataBinding with R.layout.dialog_add_cloud_drive and cast the result, and the one-argument
 * forms use DataBindingUtil's default component.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogAddCloudDriveBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout dropBoxContainer;
    @NonNull
    public final ConstraintLayout googleDriveContainer;
    @NonNull
    public final ImageView googleDriveIcon;
    @NonNull
    public final ImageView dropBoxIcon;
    @NonNull
    public final ImageView oneDriveIcon;
    @NonNull
    public final ConstraintLayout oneDriveContainer;
    @NonNull
    public final TextView titleText;

    /**
     * The implementation's super call fixes this parameter order. Swapping two parameters of the
     * same type still compiles but binds the wrong views.
     */
    public DialogAddCloudDriveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ConstraintLayout dropBoxContainer, ConstraintLayout googleDriveContainer, ImageView googleDriveIcon, ImageView dropBoxIcon, ImageView oneDriveIcon, ConstraintLayout oneDriveContainer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.dropBoxContainer = dropBoxContainer;
        this.googleDriveContainer = googleDriveContainer;
        this.googleDriveIcon = googleDriveIcon;
        this.dropBoxIcon = dropBoxIcon;
        this.oneDriveIcon = oneDriveIcon;
        this.oneDriveContainer = oneDriveContainer;
        this.titleText = titleText;
    }

    public static DialogAddCloudDriveBinding bind(View root, Object _bindingComponent) {
        // The cast depends on root having come from dialog_add_cloud_drive, the layout id passed
        // along here.
        return (DialogAddCloudDriveBinding)bind(_bindingComponent, root, R.layout.dialog_add_cloud_drive);
    }

    @NonNull
    public static DialogAddCloudDriveBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static  DialogAddCloudDriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given and nothing is attached, so the returned root has no container layout
        // params and the caller must add it.
        return (DialogAddCloudDriveBinding)inflateInternal(inflater, R.layout.dialog_add_cloud_drive, null, false, _bindingComponent);
    }

    @NonNull
    public static  DialogAddCloudDriveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
