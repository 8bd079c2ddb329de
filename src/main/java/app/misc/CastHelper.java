/*
 * Holds one shared connection to a Connect SDK media device and casts local audio, image and video
 * paths to it. Callers get the object through Companion.getInstance, pass a device to
 * setConnectedDevice, and then call connect. connect registers the internal deviceListener, opens
 * the connection and caches the device's capability objects in fields. The play and display
 * methods build a MediaInfo and give it to the cached MediaPlayer with a launch listener; on
 * success that listener stores the launch session back here and starts the cast service.
 * stopPlayback and disconnect undo this state, and deviceListener updates the fields on connection
 * events before forwarding each one to the optional external listener.
 */
package app.misc;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import com.welnoren.file.explorer.manager.base.cast.CastJobService;
import com.welnoren.file.explorer.manager.base.model.NotificationConstant;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.ToastControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.WebAppLauncher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.List;

public final class CastHelper {
    /**
     * It is created through the marker overload, and its getInstance creates the shared instance
     * on first use.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Backing slot for the singleton; setInstance can replace it, so Companion.getInstance returns
     * whatever was stored last.
     */
    public static CastHelper instance = null;
    /**
     * Set by setConnectedDevice and cleared by disconnect and clearIfDisconnected;
     * fetchCapabilities fills every capability field below from it.
     */
    public ConnectableDevice connectedDevice;
    public ExternalInputControl externalInputControl;
    public ToastControl toastControl;
    public TVControl tvControl;
    public VolumeControl volumeControl;
    public MediaControl mediaControl;
    public MediaPlayer mediaPlayer;
    public Launcher launcher;
    public WebAppLauncher webAppLauncher;
    /**
     * Session returned by the last successful launch; stopPlayback closes it and sets it back to
     * null.
     */
    public LaunchSession launchSession;
    public TextInputControl textInputControl;
    public MouseControl mouseControl;
    /**
     * Optional external listener; each deviceListener callback forwards to it after updating this
     * object's own state, and a null value skips forwarding.
     */
    public ConnectableDeviceListener listener;
    public PowerControl powerControl;
    public KeyControl keyControl;
    /**
     * Path of the last cast file with everything up to and including its first '/' removed;
     * getFileName trims it further.
     */
    public String fileName;
    /**
     * Friendly name of the ready device; it is empty before onDeviceReady and after a disconnect
     * event.
     */
    public String deviceName;
    /**
     * connect registers this on the current device, and every disconnect path removes it, so
     * events from a dropped device stop reaching this object.
     */
    public final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
            ConnectableDeviceListener listener = CastHelper.this.getListener();
            if (listener != null) {
                listener.onCapabilityUpdated(device, added, removed);
            }
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            LoggerUtil.INSTANCE.d("CastHelperonConnectFailed");
            // This disconnects first, so the external listener already sees connectedDevice as
            // null and the capabilities cleared.
            CastHelper.this.handleConnectionFailure();
            ConnectableDeviceListener listener = CastHelper.this.getListener();
            if (listener != null) {
                listener.onConnectionFailed(device, error);
            }
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            LoggerUtil.INSTANCE.d("CastHelperDevice Disconnected");
            // This clears the device only when it reports itself not connected, but the name on
            // the next line is reset in either case.
            CastHelper.this.clearIfDisconnected();
            CastHelper.this.deviceName = "";
            ConnectableDeviceListener listener = CastHelper.this.getListener();
            if (listener != null) {
                listener.onDeviceDisconnected(device);
            }
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            LoggerUtil.INSTANCE.d("CastHelperonPairingSuccess");
            CastHelper castHelper = CastHelper.this;
            String friendlyName = device.getFriendlyName();
            // Throws if the SDK gives no friendly name, and then the external listener is not
            // told.
            Intrinsics.checkNotNullExpressionValue(friendlyName, "device.friendlyName");
            castHelper.deviceName = friendlyName;
            ConnectableDeviceListener listener = CastHelper.this.getListener();
            if (listener != null) {
                listener.onDeviceReady(device);
            }
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            ConnectableDevice connected = CastHelper.this.getConnectedDevice();
            // Logs the address of the device held here, which may differ from the device argument,
            // and prints null when no device is held.
            LoggerUtil.INSTANCE.d("CastHelperConnected to " + (connected == null ? null : connected.getIpAddress()));

            ConnectableDeviceListener listener = CastHelper.this.getListener();
            if (listener != null) {
                listener.onPairingRequired(device, service, pairingType);
            }
        }
    };

    /**
     * Both start as empty strings, so getFileName and getDeviceName return "" rather than null
     * before any cast or connection.
     */
    public CastHelper() {
        this.fileName = "";
        this.deviceName = "";
    }

    /**
     * Reads the static slot directly; unlike Companion.getInstance it returns null if no instance
     * exists yet.
     */
    public static final CastHelper getInstance() {
        return CastHelper.instance;
    }

    public static final void setDeviceName(CastHelper castHelper, String deviceName) {
        castHelper.deviceName = deviceName;
    }

    public static final void setInstance(CastHelper castHelper) {
        CastHelper.instance = castHelper;
    }

    public static final void setLaunchSession(CastHelper castHelper, LaunchSession launchSession) {
        castHelper.launchSession = launchSession;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getFileName() {
        // Keeps the text after the last '/'. For "Music/song.mp3", lastIndexOf is 5, so
        // substring(6) gives "song.mp3". With no '/', -1 + 1 = 0 and the whole string is returned.
        return this.fileName.substring(this.fileName.lastIndexOf('/') + 1);
    }

    public final ConnectableDevice getConnectedDevice() {
        return this.connectedDevice;
    }

    public final ConnectableDeviceListener getListener() {
        return this.listener;
    }

    /**
     * Caches each capability interface of the current device, and each field becomes null when no
     * device is held. Values are read only when this runs; onCapabilityUpdated just forwards, so a
     * later capability change needs another call here.
     */
    public final void fetchCapabilities() {
        ConnectableDevice device = this.connectedDevice;
        this.launcher = device != null ? (Launcher) device.getCapability(Launcher.class) : null;
        ConnectableDevice device2 = this.connectedDevice;
        this.mediaPlayer = device2 != null ? (MediaPlayer) device2.getCapability(MediaPlayer.class) : null;
        ConnectableDevice device3 = this.connectedDevice;
        this.mediaControl = device3 != null ? (MediaControl) device3.getCapability(MediaControl.class) : null;
        ConnectableDevice device4 = this.connectedDevice;
        this.tvControl = device4 != null ? (TVControl) device4.getCapability(TVControl.class) : null;
        ConnectableDevice device5 = this.connectedDevice;
        this.volumeControl = device5 != null ? (VolumeControl) device5.getCapability(VolumeControl.class) : null;
        ConnectableDevice device6 = this.connectedDevice;
        this.toastControl = device6 != null ? (ToastControl) device6.getCapability(ToastControl.class) : null;
        ConnectableDevice device7 = this.connectedDevice;
        this.textInputControl = device7 != null ? (TextInputControl) device7.getCapability(TextInputControl.class) : null;
        ConnectableDevice device8 = this.connectedDevice;
        this.mouseControl = device8 != null ? (MouseControl) device8.getCapability(MouseControl.class) : null;
        ConnectableDevice device9 = this.connectedDevice;
        this.externalInputControl = device9 != null ? (ExternalInputControl) device9.getCapability(ExternalInputControl.class) : null;
        ConnectableDevice device10 = this.connectedDevice;
        this.powerControl = device10 != null ? (PowerControl) device10.getCapability(PowerControl.class) : null;
        ConnectableDevice device11 = this.connectedDevice;
        this.keyControl = device11 != null ? (KeyControl) device11.getCapability(KeyControl.class) : null;
        ConnectableDevice device12 = this.connectedDevice;
        this.webAppLauncher = device12 != null ? (WebAppLauncher) device12.getCapability(WebAppLauncher.class) : null;
    }

    /**
     * False both when no device is held and when the held device reports that it is not connected.
     */
    public final boolean isConnected() {
        ConnectableDevice connectableDevice = connectedDevice;
        boolean conn = false;
        if (connectableDevice != null && connectableDevice.isConnected()) {
            conn = true;
        }
        return conn;
    }

    /**
     * Starts the cast service only when none is running; otherwise it only refreshes the running
     * service's notification. Any exception is logged and swallowed, so the launch listeners that
     * call this never fail here.
     */
    public final void startCastService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (CastJobService.Companion.getService() == null) {
                Intent intent = new Intent(context, CastJobService.class);
                // Android 8.0 limits background service starts, so from that version the intent
                // goes to a helper together with the cast notification id; older versions use a
                // plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    UtilsApp.INSTANCE.startBindServiceManager(context, intent, NotificationConstant.CAST_NOTIFY_SERVICE.getId());
                } else {
                    context.startService(intent);
                }
            } else {
                CastJobService service = CastJobService.Companion.getService();
                if (service != null) {
                    service.updateNotification();
                }
            }
        } catch (Exception e) {
            LoggerUtil.e(ExceptionsKt.stackTraceToString(e));
        }
    }

    /**
     * launchSession is not cleared here; only stopPlayback resets it.
     */
    public final void clearCapabilities() {
        this.launcher = null;
        this.mediaPlayer = null;
        this.mediaControl = null;
        this.tvControl = null;
        this.volumeControl = null;
        this.toastControl = null;
        this.mouseControl = null;
        this.textInputControl = null;
        this.powerControl = null;
        this.externalInputControl = null;
        this.keyControl = null;
        this.webAppLauncher = null;
    }

    /**
     * Drops the previous device first: disconnect closes it, removes deviceListener and clears the
     * capabilities. connect must then be called to register the listener, open the connection and
     * fetch capabilities for the new device.
     */
    public final void setConnectedDevice(ConnectableDevice connectableDevice) {
        Intrinsics.checkNotNullParameter(connectableDevice, "device");
        disconnect();
        this.connectedDevice = connectableDevice;
    }

    public final void setListener(ConnectableDeviceListener connectableDeviceListener) {
        this.listener = connectableDeviceListener;
    }

    /**
     * Casts a file path as looping audio. If no MediaPlayer capability is cached, because no
     * device is held or connect was not called, nothing is sent and neither callback ever runs.
     */
    public final void playAudio(Context context, String filePath, Function0<Unit> onFail, Function0<Unit> onSuccess) {
        String substring;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "path");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        try {
            // Strips up to and including the first '/'. For "/sdcard/a.mp3" the index is 0, giving
            // "sdcard/a.mp3". With no '/', -1 + 1 = 0 keeps the whole path.
            substring = filePath.substring(StringsKt.indexOf((CharSequence) filePath, "/", 0, false) + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");

        }catch (Exception e){
            substring = filePath;
        }
        this.fileName = substring;
        Resources resources = context.getResources();
        String string = "";
        // The title and description fall back to empty strings when the context returns no
        // Resources.
        String string2 = resources != null ? resources.getString(R.string.txt_title_cast) : null;
        String str = string2 == null ? string : string2;
        Resources resources2 = context.getResources();
        String string3 = resources2 != null ? resources2.getString(R.string.txt_des_cast) : null;
        if (string3 != null) {
            string = string3;
        }
        // The MIME type is always audio/mp3 whatever the file extension, and the full path, not
        // the trimmed name, is the media URL.
        MediaInfo build = new MediaInfo.Builder(filePath, "audio/mp3").setTitle(str).setDescription(string).build();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // true asks the device to loop the audio.
            mediaPlayer.playMedia(build, true, new AudioLaunchListener(onFail, onSuccess, this, context));
        }
    }

    /**
     * Same flow as playAudio, but it sends an image/jpeg MediaInfo through displayImage, which has
     * no loop flag.
     */
    public final void displayImage(Context context, String filePath, Function0<Unit> onFail, Function0<Unit> onSuccess) {
        String substring;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "path");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        try {
            substring = filePath.substring(StringsKt.indexOf((CharSequence) filePath, "/", 0, false) + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");

        }catch (Exception e){
            substring = filePath;
        }
        this.fileName = substring;
        Resources resources = context.getResources();
        String string = "";
        String string2 = resources != null ? resources.getString(R.string.txt_title_cast) : null;
        String str = string2 == null ? string : string2;
        Resources resources2 = context.getResources();
        String string3 = resources2 != null ? resources2.getString(R.string.txt_des_cast) : null;
        if (string3 != null) {
            string = string3;
        }
        MediaInfo build = new MediaInfo.Builder(filePath, "image/jpeg").setTitle(str).setDescription(string).build();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.displayImage(build, new ImageLaunchListener(onFail, onSuccess, this, context));
        }
    }

    /**
     * Same flow as playAudio but for video/mp4 without looping. The path may be null up to the
     * name step, where it yields an empty fileName.
     */
    public final void playVideo(Context context, String str, Function0<Unit> function0, Function0<Unit> function02) {
        String substring;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function0, "onFail");
        Intrinsics.checkNotNullParameter(function02, "onSuccess");
        if (str != null) {
            try {
                substring = str.substring(StringsKt.indexOf((CharSequence) str, "/", 0, false) + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                if (substring == null) {
                    substring = "";
                }
            } catch (Exception e) {
                substring = str != null ? str : "";
            }
        } else {
            substring = "";
        }
        this.fileName = substring;
        Resources resources = context.getResources();
        String str2 = resources != null ? resources.getString(R.string.txt_title_cast) : null;
        if (str2 == null) {
            str2 = "";
        }
        Resources resources2 = context.getResources();
        String string = resources2 != null ? resources2.getString(R.string.txt_des_cast) : null;
        if (string == null) {
            string = "";
        }
        // Throws NullPointerException for a null path, so for null the empty-name branch above
        // changes only fileName and no request is sent.
        Intrinsics.checkNotNull(str);
        MediaInfo build = new MediaInfo.Builder(str, "video/mp4").setTitle(str2).setDescription(string).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(path!!, Strings.…\n                .build()");
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.playMedia(build, false, new VideoLaunchListener(function0, function02, this, context));
        }
    }

    /**
     * Opens the connection to the device set by setConnectedDevice. The listener is removed before
     * it is added so repeated connect calls leave it registered once. Capabilities are read only
     * after connect() has been issued.
     */
    public final void connect() {
        ConnectableDevice connectableDevice = this.connectedDevice;
        // For a device that is already connected, disconnect closes it and forgets it. The same
        // reference is then restored so the steps below reconnect it with a fresh listener.
        if (connectableDevice != null && connectableDevice.isConnected()) {
            disconnect();
            this.connectedDevice = connectableDevice;
        }
        ConnectableDevice connectableDevice2 = this.connectedDevice;
        if (connectableDevice2 != null) {
            connectableDevice2.removeListener(this.deviceListener);
        }
        ConnectableDevice connectableDevice3 = this.connectedDevice;
        if (connectableDevice3 != null) {
            connectableDevice3.removeListener(null);
        }
        ConnectableDevice connectableDevice4 = this.connectedDevice;
        if (connectableDevice4 != null) {
            connectableDevice4.addListener(this.deviceListener);
        }
        ConnectableDevice connectableDevice5 = this.connectedDevice;
        if (connectableDevice5 != null) {
            connectableDevice5.setPairingType(null);
        }
        ConnectableDevice connectableDevice6 = this.connectedDevice;
        if (connectableDevice6 != null) {
            connectableDevice6.connect();
        }
        // Runs right after connect() is issued, so the cached fields hold whatever the device
        // reports at that moment.
        fetchCapabilities();
    }

    /**
     * Called on a disconnect event. If the device still reports connected, nothing changes.
     * Otherwise it detaches deviceListener and forgets the device and its capabilities without
     * calling device.disconnect().
     */
    public final void clearIfDisconnected() {
        ConnectableDevice connectableDevice = this.connectedDevice;
        boolean z = false;
        if (connectableDevice != null && connectableDevice.isConnected()) {
            z = true;
        }
        if (!z) {
            ConnectableDevice connectableDevice2 = this.connectedDevice;
            if (connectableDevice2 != null) {
                connectableDevice2.removeListener(this.deviceListener);
            }
            this.connectedDevice = null;
            clearCapabilities();
        }
    }

    /**
     * Logs the failing address before disconnect, because disconnect sets connectedDevice to null.
     */
    public final void handleConnectionFailure() {
        if (this.connectedDevice != null) {
            LoggerUtil.INSTANCE.d("CastHelperFailed to connect to " + this.connectedDevice.getIpAddress());
        }
        disconnect();
    }

    /**
     * With no device held, this only nulls the field and clears the capabilities; launchSession
     * and deviceName are left untouched.
     */
    public final void disconnect() {
        ConnectableDevice connectableDevice = this.connectedDevice;
        if (connectableDevice != null) {
            connectableDevice.disconnect();
        }
        ConnectableDevice connectableDevice2 = this.connectedDevice;
        if (connectableDevice2 != null) {
            connectableDevice2.removeListener(this.deviceListener);
        }
        this.connectedDevice = null;
        clearCapabilities();
    }

    /**
     * Stops media through MediaControl and closes the stored launch session, each only if present,
     * then forgets the session so a second call finds no session to close.
     */
    public final void stopPlayback() {
        MediaControl mediaControl = this.mediaControl;
        if (mediaControl != null) {
            mediaControl.stop(null);
        }
        LaunchSession launchSession = this.launchSession;
        if (launchSession != null) {
            ResponseListener<Object> responseListener = null;
            launchSession.close(responseListener);
        }
        this.launchSession = null;
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Synchronized so that concurrent first calls through this method create only one
         * instance; later calls return the stored one.
         */
        public final synchronized CastHelper getInstance() {
            if (CastHelper.getInstance() == null) {
                CastHelper.setInstance(new CastHelper());
            }
            CastHelper castHelper = null;
            CastHelper current = CastHelper.getInstance();
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
            } else {
                castHelper = current;
            }
            return castHelper;
        }
    }
}
