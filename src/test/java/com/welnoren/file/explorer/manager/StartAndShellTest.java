/*
 * Starts the app's entry screens under Robolectric and checks where each one leads. Each test
 * prepares the device with DeviceSetup (a new install, or one with storage granted), builds one
 * activity, runs the main looper with settle, and reads the splash's permission screens, the
 * fragments in the shell's fragment manager, or the intents an activity started next. The storage
 * tests answer the permission prompt and the settings pages by hand, changing the granted state
 * between steps as a user would.
 */
package com.welnoren.file.explorer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.misc.AnalyzeScanFragment;
import app.misc.HomeFragment;
import app.misc.SettingsFragment;
import app.misc.TermsDialogs;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.feature.exit.ThankYouActivity;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start (MyApp, splash, main shell with home) and the exit screen, as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartAndShellTest {

    /**
     * Runs main-looper tasks due within three seconds of looper time.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void appStartsItsModules() {
        // The test application is the app's own MyApp, whose start has set up the Koin global
        // context and its static context.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(MyApp.context());
    }

    @Test
    public void splashAsksForStorageThenOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // A new install with no storage grant yet, so the splash shows its first permission
        // screen.
        DeviceSetup.device(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two settles run six seconds of looper time before the permission screen is checked.
        settle();
        settle();
        assertEquals(View.VISIBLE, splash.binding.splashFirstPermissionContainer.getVisibility());
        // The policy's white links are drawn on the splash's dark background.
        assertTrue(Color.luminance(((ColorDrawable) splash.binding.getRoot().getBackground()).getColor()) < 0.2f);
        FromHome.INSTANCE.click(splash.binding.splashFirstPermissionBtnAllow);
        // The prompt answered "allow"; then the all-files settings page opens and the user turns it on.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // The result is delivered by calling the activity directly, with one granted entry.
        splash.onRequestPermissionsResult(999, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivity takes intents off a queue, so the next call below sees the one
        // started after this settings page.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(splash).getNextStartedActivity().getAction());
        // The all-files switch is turned on after the page opens; once the looper runs, the splash
        // goes on to MainActivity.
        DeviceSetup.allowStorage(app);
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Storage refused for good: the second screen sends the user to the app's settings; back with access, main opens. */
    @Test
    public void refusedStorageOffersTheAppSettings() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetup.device(app);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        settle();
        settle();
        splash.binding.splashFirstPermissionBtnAllow.performClick();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // A denied answer shows the second screen, whose button leads to the app's details page.
        splash.onRequestPermissionsResult(999, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, splash.binding.splashSecondPermissionContainer.getVisibility());
        splash.binding.splashSecondPermissionBtnAllow.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        DeviceSetup.allowStorage(app);
        // Pausing and resuming stands for coming back from the settings page; the splash then
        // finds access granted.
        controller.pause().resume();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** First launch: home with the scan suggestion on top; leaving it shows the terms until they are agreed. */
    @Test
    public void firstLaunchSuggestsAScanThenTheTerms() {
        // Storage is granted but no settings are stored, so this is a first launch.
        DeviceSetup.grantStorage(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag(HomeFragment.class.getName()) instanceof HomeFragment);
        // The scan screen sits on top of home in the main container, while home is still found by
        // its tag.
        assertTrue(fm.findFragmentById(R.id.mainFrameLayoutContainer) instanceof AnalyzeScanFragment);
        assertNull(fm.findFragmentByTag(TermsDialogs.class.getName()));
        // Leaving the scan screen pops the back stack; only then does the terms dialog appear.
        fm.popBackStackImmediate();
        settle();
        assertTrue(fm.findFragmentById(R.id.mainFrameLayoutContainer) instanceof HomeFragment);
        assertTrue(fm.findFragmentByTag(TermsDialogs.class.getName()) instanceof TermsDialogs);
    }

    /** ezfile://FUNCTION links open their screen; after a recent clean with the terms agreed, home opens bare. */
    @Test
    public void linksOpenTheirScreens() {
        // The recorded clean and the agreed terms keep the scan screen and the terms dialog away.
        DeviceSetup.grantStorage(RuntimeEnvironment.getApplication());
        CommonSharedPreferences prefs = CommonSharedPreferences.Companion.getInstance();
        prefs.putLong("KEY_LAST_JUNK_FILE_SUCCESS", System.currentTimeMillis());
        prefs.putBoolean("KEY_TERM_AND_POLICY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.mainFrameLayoutContainer) instanceof HomeFragment);
        assertNull(fm.findFragmentByTag(TermsDialogs.class.getName()));
        // onNewIntent is called directly, as when the running activity receives a link.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ezfile://SETTING")));
        settle();
        assertTrue(fm.findFragmentById(R.id.mainFrameLayoutContainer) instanceof SettingsFragment);
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ezfile://ANALYZE")));
        settle();
        // The link first clears the screens opened before it.
        assertNull(fm.findFragmentByTag(SettingsFragment.class.getName()));
        assertTrue(fm.findFragmentById(R.id.mainFrameLayoutContainer) instanceof AnalyzeScanFragment);
    }

    @Test
    public void withoutStorageMainGoesBackToSplash() {
        // Storage is not granted: setup alone finishes the activity and starts the splash, with no
        // settle needed.
        DeviceSetup.device(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thankYouScreenClosesTheAppAfterTwoSeconds() {
        // No device setup is needed; settle's three seconds of looper time cover the two-second
        // close.
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        settle();
        assertTrue(thanks.isFinishing());
    }
}
