/*
 * A cast-device dialog that mirrors the connect SDK's DiscoveryManager in a two-column grid.
 * initView builds the adapter, shows the compatible devices known so far, and then registers for
 * discovery events. Each added, updated or removed device rebuilds the whole list on the UI
 * thread. onDestroyView unregisters. Picking a device calls onDeviceSelected, which
 * Factory.newInstance sets, and then dismisses.
 */
package app.misc;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogSelectCastDeviceBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The cast device picker: lists the devices the discovery manager knows and finds, and hands the
 * tapped one to the callback before closing.
 */
public final class SelectDialogFactory extends BaseDialog<DialogSelectCastDeviceBinding> implements DiscoveryManagerListener {
    public static final Factory factory = new Factory();

    /**
     * Null when the dialog is not built through Factory; a tap then only dismisses.
     */
    private Function1<? super ConnectableDevice, Unit> onDeviceSelected;
    private CastDeviceAdapter adapter;

    @Override
    public DialogSelectCastDeviceBinding initBinding() {
        return DialogSelectCastDeviceBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void initView() {
        DialogSelectCastDeviceBinding binding = getMBinding();
        binding.titleText.setText(R.string.txt_title_cast);
        adapter = new CastDeviceAdapter(new ArrayList<>(), device -> {
            if (onDeviceSelected != null) {
                onDeviceSelected.invoke(device);
            }
            // Dismisses whether or not a callback is set.
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
        binding.deviceList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.deviceList.setAdapter(adapter);
        // The list is filled before the listener is added, so devices found earlier show at once.
        showDevices();
        DiscoveryManager.getInstance().addListener(this);
    }

    private void showDevices() {
        DialogSelectCastDeviceBinding binding = getMBinding();
        // An event can arrive after the view is gone; without a binding nothing is touched.
        if (binding == null) {
            return;
        }
        // Copied out of the map's values into a new list for the adapter.
        ArrayList<ConnectableDevice> devices = new ArrayList<>(DiscoveryManager.getInstance().getCompatibleDevices().values());
        adapter.updateData(devices);
        // An empty list shows both the not-found text and the spinner; any device hides both.
        binding.notFoundText.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        binding.progressLoading.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Removed before teardown so discovery events stop reaching this dialog.
        DiscoveryManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        runOnMain(this::showDevices);
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
        runOnMain(this::showDevices);
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        runOnMain(this::showDevices);
    }

    /**
     * A failed discovery leaves the screen as it is.
     */
    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
    }

    private void runOnMain(Runnable action) {
        // Without an activity the event is dropped; the next event refreshes the list.
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    public static final class Factory {
        public SelectDialogFactory newInstance(Function1<? super ConnectableDevice, Unit> onDeviceSelected) {
            SelectDialogFactory dialog = new SelectDialogFactory();
            dialog.onDeviceSelected = onDeviceSelected;
            return dialog;
        }
    }
}
