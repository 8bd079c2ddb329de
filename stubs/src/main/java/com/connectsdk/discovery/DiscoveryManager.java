/* Stand-in for ConnectSDK (not served by Maven Central): a TV on this machine for casting. */
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Discovery finds one TV, on this machine (127.0.0.1), once start() runs. */
public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    private DiscoveryManager() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    public void registerDefaultDeviceTypes() {
    }

    public void setServiceIntegration(boolean enabled) {
    }

    public void setPairingLevel(PairingLevel pairingLevel) { this.pairingLevel = pairingLevel; }

    public PairingLevel getPairingLevel() { return pairingLevel; }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
        // A listener added after start() still hears of the device that was already found.
        for (ConnectableDevice device : devices.values()) listener.onDeviceAdded(this, device);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() { return devices; }

    public void start() {
        if (started) return;
        started = true;
        ConnectableDevice tv = new ConnectableDevice("TV on this device", "127.0.0.1");
        devices.put(tv.getIpAddress(), tv);
        for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, tv);
    }
}
