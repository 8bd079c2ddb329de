/*
 * Binds one recent video entry into a row and keeps its duration label in step with a LiveData
 * supplied by the home view model. Each bind removes the observer left from the previous entry
 * before registering a new one, so a recycled row stops receiving the old file's duration. The
 * observer is tied to the binding's lifecycle owner. The holder's own LifecycleRegistry, moved by
 * onAttach and onDetach, is exposed through getLifecycle but is not used by bindData.
 */
package com.welnoren.file.explorer.manager.base.widget.recent;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.misc.ItemClickListener;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.HomeDetailItemVideoBinding;
import com.welnoren.file.explorer.manager.feature.home.HomeViewModel;
import com.bumptech.glide.Glide;

public final class CommonRecentVideoVH extends BaseViewHolder<HomeDetailItemVideoBinding> implements LifecycleOwner {
    private final ItemClickListener callback;
    private final HomeViewModel viewModel;

    /**
     * Starts in INITIALIZED; only onAttach and onDetach move it after construction.
     */
    private final LifecycleRegistry lifecycleRegistry;

    /**
     * Kept together with durationObserver so the next bind can detach exactly the pair it
     * registered.
     */
    private LiveData durationData;
    private Observer<String> durationObserver;

    public CommonRecentVideoVH(
        HomeDetailItemVideoBinding mBinding,
        ItemClickListener callback,
        HomeViewModel viewModel
    ) {
        super(mBinding);
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.viewModel = viewModel;
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
    }

    public final ItemClickListener getCallback() {
        return this.callback;
    }

    public final HomeViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void bindData(HomeSubListDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        HomeDetailItemVideoBinding binding = this.getBinding();
        binding.rootLayout.setOnClickListener((new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                callback.onClick(data, null);
            }
        }));
        binding.titleText.setText(data.getName());
        binding.dataText.setText(data.getSizeString());
        Glide.with(binding.getRoot())
            .load(data.getPath())
            .into(binding.image);
        // 0 is View.VISIBLE.
        binding.timeText.setVisibility(0);
        // Both fields are assigned together below, so they are either both null or both set.
        if (this.durationData != null && this.durationObserver != null) {
            this.durationData.removeObserver(this.durationObserver);
        }
        this.durationData = null;
        this.durationObserver = null;
        // With no lifecycle owner on the binding, no view model or a null LiveData, nothing is
        // observed and timeText keeps whatever text it already had.
        LifecycleOwner lifeCycleOwner = binding.getLifecycleOwner();
        if (lifeCycleOwner != null) {
            HomeViewModel homeViewModel = this.getViewModel();
            if (homeViewModel != null) {
                LiveData duration = homeViewModel.getDurationOfFile(data.isDirectory(), data.getPath());
                if (duration != null) {
                    Observer<String> observer = new Observer<String>() {
                        @Override
                        public void onChanged(String it) {
                            binding.timeText.setText(it);
                        }
                    };
                    this.durationData = duration;
                    this.durationObserver = observer;
                    // Observing through the binding's owner means updates arrive only while that
                    // owner is at least started.
                    duration.observe(lifeCycleOwner, observer);
                }
            }
        }
    }

    /**
     * Any exception from the state change is ignored, and the registry then keeps its previous
     * state.
     */
    public final void onAttach() {
        try {
            this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        } catch (Exception e) {
        }
    }

    /**
     * Any exception from moving to DESTROYED is ignored in the same way.
     */
    public final void onDetach() {
        try {
            this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        } catch (Exception e) {
        }
    }
}
