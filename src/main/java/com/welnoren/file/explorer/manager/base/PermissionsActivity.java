/*
 * Base activity that asks for two permissions, storage writes under request code 0 and package
 * installs under request code 1, and runs a stored callback once the grant arrives.
 * requestPermission stores the callback in the slot for its request code, then shows a rationale
 * dialog, a direct request or a settings snackbar. The grant comes back through
 * onRequestPermissionsResult, or for installs from API 26 through onActivityResult, which fire the
 * slot's callback and empty it. A storage grant also runs pendingAction once.
 */
package com.welnoren.file.explorer.manager.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.misc.ConfirmDialogs;

import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class PermissionsActivity extends ThemedActivity {
    public static final Companion companion = new Companion(null);
    public Map<Integer, View> viewsById = new LinkedHashMap();
    /**
     * Indexed by request code: slot 0 holds the storage callback and slot 1 the install callback;
     * any other code would go out of bounds in requestPermission.
     */
    public final PermissionGrantedCallback[] permissionCallbacks = new PermissionGrantedCallback[2];
    /**
     * Runs after a storage grant, after the stored callback, and then has its action set to null
     * so a later grant doesn't repeat it; setPendingAction replaces it.
     */
    public CommonAction pendingAction = new CommonAction(null, null, 3, null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface PermissionGrantedCallback {
        void onPermissionGranted();
    }

    /**
     * Opens the system details screen for this app, where the user can grant permissions by hand;
     * the URI is "package:" followed by the package name.
     */
    public static final void openAppSettings(PermissionsActivity activity, View view) {
        String stringBuilder = String.format("package:%s", Arrays.copyOf(new Object[]{activity.getPackageName()}, 1));
        Uri uri = Uri.parse(stringBuilder);
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (isGranted(grantResults)) {
                PermissionGrantedCallback permissionGrantedCallback = this.permissionCallbacks[0];
                if (permissionGrantedCallback != null) {
                    permissionGrantedCallback.onPermissionGranted();
                }
                // Emptied after firing so a later result for the same code doesn't run the
                // callback again.
                this.permissionCallbacks[0] = null;
                CommonAction commonAction = this.pendingAction;
                if (commonAction != null) {
                    Function0<Unit> action = commonAction.getAction();
                    if (action != null) {
                        action.invoke();
                    }
                }
                commonAction = this.pendingAction;
                if (commonAction != null) {
                    commonAction.setAction(null);
                    return;
                }
                return;
            }
            // On denial the storage request is retried with alwaysShowRationale false, so the user
            // next sees the rationale dialog if the system asks for one, or else the snackbar to
            // app settings; the stored callback stays in place.
            Toast.makeText(this, R.string.grantfailed, 0).show();
            PermissionGrantedCallback permissionGrantedCallback = this.permissionCallbacks[0];
            if (permissionGrantedCallback != null) {
                requestStoragePermission(permissionGrantedCallback, false);
            }
        } else if (requestCode == 1 && isGranted(grantResults)) {
            // Reached only when the install grant succeeds; a denied install result falls through
            // and leaves the callback stored for a later grant.
            PermissionGrantedCallback permissionGrantedCallback2 = this.permissionCallbacks[1];
            if (permissionGrantedCallback2 != null) {
                permissionGrantedCallback2.onPermissionGranted();
            }
            this.permissionCallbacks[1] = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The unknown-sources screen sends no grant back; the package manager says whether installs
        // are allowed now.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
            PermissionGrantedCallback permissionGrantedCallback = this.permissionCallbacks[1];
            if (permissionGrantedCallback != null) {
                permissionGrantedCallback.onPermissionGranted();
            }
            this.permissionCallbacks[1] = null;
        }
    }

    public final void requestStoragePermission(PermissionGrantedCallback onPermissionGranted, boolean alwaysShowRationale) {
        // Cancel in the rationale dialog finishes the activity; Grant asks the system for the
        // storage permission under code 0, which onRequestPermissionsResult handles.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 0, ConfirmDialogs.create(getStringRes(R.string.grantper), getStringRes(R.string.grant_storage_permission), new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), () -> {
            finish();
            return Unit.INSTANCE;
        }), null, new CommonAction(getStringRes(R.string.grant), () -> {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            return Unit.INSTANCE;
        })), onPermissionGranted, alwaysShowRationale);
    }

    public final void setPendingAction(CommonAction pendingAction) {
        this.pendingAction = pendingAction;
    }

    public final void requestInstallPermission(PermissionGrantedCallback onPermissionGranted, boolean alwaysShowRationale) {
        // Cancel finishes the activity and, from API 21, removes its task too; Grant goes through
        // askInstallPermission, so from API 26 the answer returns through onActivityResult.
        requestPermission("android.permission.REQUEST_INSTALL_PACKAGES", 1, ConfirmDialogs.create(getStringRes(R.string.grantper), getStringRes(R.string.grant_apkinstall_permission), new CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), () -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            } else {
                finish();
            }
            return Unit.INSTANCE;
        }), null, new CommonAction(getStringRes(R.string.grant), () -> {
            askInstallPermission();
            return Unit.INSTANCE;
        })), onPermissionGranted, alwaysShowRationale);
    }

    /**
     * From API 26 installing packages is no runtime permission: the user allows it on the
     * unknown-sources screen, and onActivityResult checks it on return.
     */
    private void askInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())), 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, 1);
        }
    }

    /**
     * Order: rationale dialog if the system asks for one; otherwise a direct system prompt (for
     * install, the unknown-sources screen) if alwaysShowRationale; otherwise a snackbar pointing to
     * app settings. The callback is stored first, so it fires whichever path leads to a grant.
     */
    public final void requestPermission(String perm, int requestCode, ConfirmDialogs showRequestPermissionRationale, PermissionGrantedCallback onPermissionGranted, boolean alwaysShowRationale) {
        this.permissionCallbacks[requestCode] = onPermissionGranted;
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
            showRequestPermissionRationale.show(getSupportFragmentManager());
        } else if (alwaysShowRationale && requestCode == 1) {
            // Installs take this branch before the general one, so from API 26 they open the
            // unknown-sources screen rather than a runtime request.
            askInstallPermission();
        } else if (alwaysShowRationale) {
            ActivityCompat.requestPermissions(this, new String[]{perm}, requestCode);
        } else {
            String string = getStringRes(R.string.grantfailed);
            String string2 = getStringRes(R.string.grant);
            PermissionsActivity activity = this;
            // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed or its
            // action opens app settings; the layout needs a content_frame view for make to find a
            // parent.
            Snackbar.make(findViewById(R.id.content_frame), string, -2).setAction(string2, view -> openAppSettings(activity, view)).show();
        }
    }
}
