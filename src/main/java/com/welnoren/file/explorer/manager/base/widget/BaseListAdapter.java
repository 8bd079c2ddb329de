package com.welnoren.file.explorer.manager.base.widget;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list the subclass shares by reference. Subclasses inflate the row binding in
 * createBinding, wrap it in getViewHolder and fill it in bind; partial rebinds with a payload go to
 * bindPayload.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<ViewDataBinding>> {
    private final List<T> items;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    public abstract ViewDataBinding createBinding(ViewGroup parent, int viewType);

    public abstract BaseViewHolder<ViewDataBinding> getViewHolder(ViewGroup parent, int viewType);

    public abstract void bind(BaseViewHolder<? extends ViewDataBinding> holder, T item, int position);

    public abstract void bindPayload(BaseViewHolder<? extends ViewDataBinding> holder, T item, int position, Object payload);

    /** The item at position, or null when position is outside the list. */
    public T getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BaseViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ViewDataBinding> holder, int position) {
        T item = getItem(position);
        if (item != null) {
            bind(holder, item, position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ViewDataBinding> holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        T item = getItem(position);
        if (item == null) {
            return;
        }
        for (Object payload : payloads) {
            bindPayload(holder, item, position, payload);
        }
    }
}
