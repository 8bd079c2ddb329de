/*
 * Abstract data-binding base for the scan-analyze layout, which exposes each view as a public
 * final field filled once by the constructor. The static inflate and bind methods go through
 * ViewDataBinding using the scan_analyze_fragment layout id, and the library returns the concrete
 * subclass (ScanAnalyzeFragmentBindingImpl), which supplies the views by slot. Callers then read
 * the fields directly, since there are no variables to set.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView;
import com.welnoren.file.explorer.manager.base.widget.RotateLoading;
import com.exfile.explorer.filemanager.fileexplorer.R;

/**
 * Callers hold this type, and the library builds the concrete subclass for the layout.
 */
public abstract class ScanAnalyzeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btn;
    @NonNull
    public final com.welnoren.file.explorer.manager.base.header.BaseHeaderView headerView;
    @NonNull
    public final android.widget.ImageView imgFileApk;
    /**
     * Each RotateLoading field is a separate spinner in the loading panel, and every one is read
     * from its own array slot in the subclass.
     */
    @NonNull
    public final com.welnoren.file.explorer.manager.base.widget.RotateLoading loadingApk;
    @NonNull
    public final com.welnoren.file.explorer.manager.base.widget.RotateLoading loadingDuplicateFile;
    @NonNull
    public final com.welnoren.file.explorer.manager.base.widget.RotateLoading loadingRecycleBin;
    @NonNull
    public final com.welnoren.file.explorer.manager.base.widget.RotateLoading loadingRedundantFiles;
    @NonNull
    public final com.welnoren.file.explorer.manager.base.widget.RotateLoading loadingSystemAllFile;
    @NonNull
    public final com.welnoren.file.explorer.manager.base.widget.RotateLoading loadingSystemLargeFile;
    /**
     * This FrameLayout is the one view without an id among the fields; the subclass takes it from
     * slot 1 of the bindings array.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    /**
     * Despite its name, this is an AnimatedExpandableListView and not a RecyclerView, so list code
     * must use the expandable-list API.
     */
    @NonNull
    public final com.welnoren.file.explorer.manager.base.widget.AnimatedExpandableListView recyclerView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView scanAnim;
    @NonNull
    public final android.widget.TextView tvNoJunk;
    @NonNull
    public final android.widget.TextView tvScanning;
    @NonNull
    public final android.widget.LinearLayout viewLoading;

    /**
     * The parameter order here must match the argument order in the subclass constructor, because
     * the views arrive only by position.
     */
    public ScanAnalyzeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btn, BaseHeaderView headerView, ImageView imgFileApk, RotateLoading loadingApk,
        RotateLoading loadingDuplicateFile, RotateLoading loadingRecycleBin,
        RotateLoading loadingRedundantFiles, RotateLoading loadingSystemAllFile,
        RotateLoading loadingSystemLargeFile, FrameLayout rootFrame,
        AnimatedExpandableListView recyclerView, LottieAnimationView scanAnim,
        TextView tvNoJunk, TextView tvScanning, LinearLayout viewLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.headerView = headerView;
        this.imgFileApk = imgFileApk;
        this.loadingApk = loadingApk;
        this.loadingDuplicateFile = loadingDuplicateFile;
        this.loadingRecycleBin = loadingRecycleBin;
        this.loadingRedundantFiles = loadingRedundantFiles;
        this.loadingSystemAllFile = loadingSystemAllFile;
        this.loadingSystemLargeFile = loadingSystemLargeFile;
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
        this.scanAnim = scanAnim;
        this.tvNoJunk = tvNoJunk;
        this.tvScanning = tvScanning;
        this.viewLoading = viewLoading;
    }

    public static ScanAnalyzeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // the caller must add it to a container.
        return ViewDataBinding.<ScanAnalyzeFragmentBinding>inflateInternal(inflater, R.layout.scan_analyze_fragment, null, false, component);
    }

    @NonNull
    public static ScanAnalyzeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScanAnalyzeFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view, looking up the implementation by the
        // scan_analyze_fragment layout id, and casts the result to this type.
        return (ScanAnalyzeFragmentBinding)bind(component, view, R.layout.scan_analyze_fragment);
    }

    public static ScanAnalyzeFragmentBinding bind(@NonNull View view) {
        // Same as the two-argument form, but with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
