package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.welnoren.file.explorer.manager.DeviceSetup;
import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The home screen's search and cleaner entries, the settings switches and the notification module. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Storage granted as a user grants it; usage access left off. */
    private static MainActivity startMain(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetup.grantStorage(app);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    @Test
    public void headerSearchOpensTheSearchScreenWithItsField() {
        MainActivity main = startMain(new Intent());
        home(main).getHeaderView().getBinding().rlHeaderSearch.performClick();
        settle();
        Fragment search = main.getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName());
        assertTrue(search instanceof SearchFragment);
        assertEquals(View.VISIBLE,
                ((SearchFragment) search).getHeaderView().getBinding().baseHeaderContainerSearch.getVisibility());
    }

    @Test
    public void cpuCoolerNotificationAsksForUsageAccessAndResetsOnlyItsReminder() {
        CommonSharedPreferences prefs = CommonSharedPreferences.Companion.getInstance();
        long phoneBoost = prefs.getTimeAlarmPhoneBoost();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", FUNCTION.CPU_COOLER);
        MainActivity main = startMain(new Intent().putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle));
        assertEquals(11700000L, prefs.getTimeAlarmCpuCooler());
        assertEquals(phoneBoost, prefs.getTimeAlarmPhoneBoost());
        assertTrue(home(main).permissionDialog.isAdded());
    }

    @Test
    public void settingsSwitchStoresShowHiddenFiles() {
        MainActivity main = startMain(new Intent());
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(main, "onNewIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ezfile://SETTING"))));
        settle();
        SettingsFragment settings = (SettingsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SettingsFragment.class.getName());
        SwitchCompat hidden = settings.getMBinding().hideFileSwitch;
        boolean before = hidden.isChecked();
        hidden.performClick();
        assertEquals(!before, CommonSharedPreferences.Companion.getInstance().getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE"));
    }

    @Test
    public void notificationModuleServesOneMediaNotificationManager() {
        MediaNotificationProvider provider = KoinJavaComponent.get(MediaNotificationProvider.class);
        assertSame(provider, KoinJavaComponent.get(MediaNotificationManager.class));
        assertNotNull(KoinJavaComponent.get(NotificationManager.class));
    }
}
