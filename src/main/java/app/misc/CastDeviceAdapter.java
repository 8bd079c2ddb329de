/*
 * Shows a list of ConnectableDevice entries, each inflated from the cast device grid item layout
 * into a CastDeviceViewHolder that also receives the onItemClick callback. The same list object is
 * handed to the base adapter and kept in listData, so updateData replaces its contents in place
 * and then redraws every row.
 */
package app.misc;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.welnoren.file.explorer.manager.base.util.BindingInflateKt;
import com.welnoren.file.explorer.manager.base.widget.BaseListAdapter;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.ItemCastDeviceSelectGridBinding;
import com.connectsdk.device.ConnectableDevice;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;

public final class CastDeviceAdapter extends BaseListAdapter<ConnectableDevice> {

    public final ArrayList<ConnectableDevice> listData;
    public final Function1<ConnectableDevice, Unit> onItemClick;

    /**
     * The wildcard callback type is narrowed by an unchecked cast so it can be passed to each view
     * holder unchanged.
     */
    public CastDeviceAdapter(ArrayList<ConnectableDevice> listData, Function1<? super ConnectableDevice, Unit> onItemClick) {
        super(listData);
        this.listData = listData;
        this.onItemClick = (Function1<ConnectableDevice, Unit>) onItemClick;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        ViewDataBinding binding = BindingInflateKt.bindingInflate(parent, R.layout.item_cast_device_select_grid);
        return binding;
    }

    @Override
    public BaseViewHolder<ViewDataBinding> getViewHolder(ViewGroup parent, int viewType) {
        return (BaseViewHolder)(new CastDeviceViewHolder((ItemCastDeviceSelectGridBinding)this.createBinding(parent, viewType), this.onItemClick));
    }

    @Override
    public void bind(BaseViewHolder<? extends ViewDataBinding> holder, ConnectableDevice item, int position) {
        // The row is read from listData by position rather than from item; the size check keeps an
        // empty list from being indexed, and holders of any other type are left as they are.
        if (this.listData.size() > 0 && holder instanceof CastDeviceViewHolder) {
            CastDeviceViewHolder viewHolder = (CastDeviceViewHolder)holder;
            ConnectableDevice device = this.listData.get(position);
            viewHolder.bind(device);
        }

    }

    /**
     * list must be a different object from listData, because the clear runs first and would leave
     * nothing to copy.
     */
    public final void updateData(ArrayList<ConnectableDevice> list) {
        this.listData.clear();
        this.listData.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Payload-only updates leave the row unchanged.
     */
    @Override
    public void bindPayload(BaseViewHolder<? extends ViewDataBinding> holder, ConnectableDevice item, int position, Object payload) {
    }
}
