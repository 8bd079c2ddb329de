package com.welnoren.file.explorer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.misc.HomeFragment;
import app.misc.SettingsFragment;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.feature.exit.ThankYouActivity;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start (MyApp, splash, main shell with home) and the exit screen, as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartAndShellTest {

    private static void grantStorage(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void appStartsItsModules() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(MyApp.context());
    }

    @Test
    public void splashAsksForStorageThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        settle();
        assertEquals(View.VISIBLE, splash.binding.splashFirstPermissionContainer.getVisibility());
        grantStorage(RuntimeEnvironment.getApplication());
        splash.binding.splashFirstPermissionBtnAllow.performClick();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainShowsHomeAndFollowsSettingsLinks() {
        grantStorage(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayoutContainer);
        assertTrue(home instanceof HomeFragment);
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ezfile://SETTING")));
        settle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()));
    }

    @Test
    public void withoutStorageMainGoesBackToSplash() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thankYouScreenClosesTheAppAfterTwoSeconds() {
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        settle();
        assertTrue(thanks.isFinishing());
    }
}
