package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltato.sdk.common.sdk_ads.ConfigAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The setting the remote-config stand-in reads, in the context Firebase keeps.
        com.google.firebase.FirebaseApp.initializeApp(app).getApplicationContext()
                .getSharedPreferences(FirebaseRemoteConfig.SETTINGS_FILE, Context.MODE_PRIVATE).edit()
                .putString("enable_notify", "vi")
                .putString("update_app_config", "{\"minVersionCode\":100,\"forceUpdateApp\":true,\"directLink\":\"\"}")
                .commit();
    }

    /** The setting outlives the test with Firebase's context: later tests must not see an update. */
    @After
    public void tearDown() {
        com.google.firebase.FirebaseApp.initializeApp(app).getApplicationContext()
                .getSharedPreferences(FirebaseRemoteConfig.SETTINGS_FILE, Context.MODE_PRIVATE).edit()
                .remove("update_app_config")
                .commit();
    }

    /** initSdks starts every SDK offline: billing connects, the ad set-up comes from remote config. */
    @Test
    public void initSdksStartsOffline() {
        AppInitializer.Companion.getInstance().initSdks(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, BillingHelper.Companion.getInstance().isConnected());
        assertEquals("vi", ConfigAds.getInstance().getConfigMap().get("enable_notify"));
    }

    /** Home starts the update check; a newer minimum version in remote config shows a forced update. */
    @Test
    public void updateCheckShowsForcedUpdate() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfigAds.getInstance().j1(activity, "home");
        DialogFragment dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogs");
        }
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        assertTrue(dialog.getDialog().isShowing());
    }
}
