/*
 * Shows one ConnectSDK ConnectableDevice as a grid item. bind writes the device's friendly name
 * with its connected service names on a second line. It also installs a single-click listener on
 * the item root that hands that same device to the onDeviceSelected callback given at
 * construction.
 */
package app.misc;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.ItemCastDeviceSelectGridBinding;
import com.connectsdk.device.ConnectableDevice;

public final class CastDeviceViewHolder extends BaseViewHolder<ItemCastDeviceSelectGridBinding> {
    public final Function1<ConnectableDevice, Unit> onDeviceSelected;

    public CastDeviceViewHolder(ItemCastDeviceSelectGridBinding mBinding, Function1<? super ConnectableDevice, Unit> function1) {
        super(mBinding);
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        // The unchecked cast narrows the Function1<? super ConnectableDevice> parameter so it can
        // be stored and invoked with a device; the callback itself may be null.
        this.onDeviceSelected = (Function1<ConnectableDevice, Unit>) function1;
    }

    public final void bind(final ConnectableDevice device) {
        Intrinsics.checkNotNullParameter(device, "data");
        ItemCastDeviceSelectGridBinding binding = getBinding();
        binding.deviceName.setText(device.getFriendlyName() + "\n" + device.getConnectedServiceNames());
        binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Function1<ConnectableDevice, Unit> onDeviceSelected = CastDeviceViewHolder.this.getOnDeviceSelected();
                // With no callback, taps on the item do nothing.
                if (onDeviceSelected != null) {
                    onDeviceSelected.invoke(device);
                }
            }
        });
    }

    public final Function1<ConnectableDevice, Unit> getOnDeviceSelected() {
        return this.onDeviceSelected;
    }
}
