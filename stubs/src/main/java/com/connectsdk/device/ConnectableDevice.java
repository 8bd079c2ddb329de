/* Stand-in for ConnectSDK (not served by Maven Central): a TV on this machine for casting. */
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TV reached on this machine. connect() asks for a PIN when the discovery manager's pairing level
 * is ON (the TV accepts the PIN typed in); a media launch makes the TV fetch the URL it is given,
 * as a player does, and succeeds only when the whole body arrived.
 */
public class ConnectableDevice implements MediaPlayer, MediaControl {
    private static final String TAG = "ConnectableDevice";
    private final String friendlyName;
    private final String ipAddress;
    private final DeviceService service = new DeviceService("DLNA");
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DeviceService.PairingType pairingType;
    private boolean connected;
    private volatile String playingUrl;
    private long launchedAt;

    public ConnectableDevice(String friendlyName, String ipAddress) {
        this.friendlyName = friendlyName;
        this.ipAddress = ipAddress;
    }

    public String getFriendlyName() { return friendlyName; }
    public String getIpAddress() { return ipAddress; }
    public String getConnectedServiceNames() { return service.getServiceName(); }
    public boolean isConnected() { return connected; }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public void connect() {
        if (connected) return;
        boolean pin = DiscoveryManager.getInstance().getPairingLevel() == DiscoveryManager.PairingLevel.ON
                && pairingType != DeviceService.PairingType.NONE;
        main.post(() -> {
            if (!pin) {
                ready();
                return;
            }
            for (ConnectableDeviceListener l : listeners) l.onPairingRequired(this, service, DeviceService.PairingType.PIN_CODE);
        });
    }

    public void sendPairingKey(String pairingKey) {
        // Any key that is not blank is accepted as the PIN, and only a null or blank key fails,
        // with error 401.
        if (pairingKey == null || pairingKey.trim().isEmpty()) {
            main.post(() -> {
                for (ConnectableDeviceListener l : listeners) l.onConnectionFailed(this, new ServiceCommandError(401, "wrong PIN"));
            });
            return;
        }
        main.post(this::ready);
    }

    private void ready() {
        connected = true;
        for (ConnectableDeviceListener l : listeners) l.onDeviceReady(this);
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        playingUrl = null;
        for (ConnectableDeviceListener l : listeners) l.onDeviceDisconnected(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getCapability(Class<T> controllerClass) {
        // Answers this device for any type it is an instance of, such as MediaPlayer or
        // MediaControl, and null for every other capability.
        return controllerClass.isInstance(this) ? (T) this : null;
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        launch(mediaInfo, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        launch(mediaInfo, listener);
    }

    /** The TV plays from the launch on: its position is the time since then. */
    @Override
    public void getPosition(PositionListener listener) {
        // The position is the time elapsed since the launch, in milliseconds, not a report from a
        // player, and it is 0 when nothing plays.
        listener.onSuccess(playingUrl == null ? 0L : SystemClock.uptimeMillis() - launchedAt);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        playingUrl = null;
        if (listener != null) listener.onSuccess(null);
    }

    private void launch(MediaInfo mediaInfo, LaunchListener listener) {
        new Thread(() -> {
            ServiceCommandError error = fetch(mediaInfo.getUrl());
            main.post(() -> {
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                playingUrl = mediaInfo.getUrl();
                launchedAt = SystemClock.uptimeMillis();
                listener.onSuccess(new MediaLaunchObject(new LaunchSession(() -> playingUrl = null), this));
            });
        }).start();
    }

    private ServiceCommandError fetch(String url) {
        // The connected check runs on the worker thread before the fetch. The whole body is read
        // here, so a length mismatch, such as 800 bytes read of 1000 expected, gives error 500.
        if (!connected) return new ServiceCommandError(503, "not connected");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The request asks for the body from byte 0, so a server answering 206 counts as
            // success, the same as 200.
            connection.setRequestProperty("Range", "bytes=0-");
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) return new ServiceCommandError(code, "media not served");
            long expected = connection.getContentLengthLong();
            long read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                for (int n; (n = in.read(buffer)) > 0; ) read += n;
            }
            if (expected >= 0 && read != expected) return new ServiceCommandError(500, "media cut short");
            Log.i(TAG, friendlyName + " plays " + url + " (" + read + " bytes)");
            return null;
        } catch (Exception e) {
            return new ServiceCommandError(500, String.valueOf(e.getMessage()));
        }
    }
}
