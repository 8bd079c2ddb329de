package com.welnoren.file.explorer.manager.base.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView holder that keeps the binding of its row; the row view is the binding's root.
 */
public abstract class BaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    private final B binding;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final B getBinding() {
        return binding;
    }
}
