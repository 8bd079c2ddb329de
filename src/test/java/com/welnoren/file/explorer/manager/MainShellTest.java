/*
 * Drives MainActivity's shell through its own views and methods after setUp has prepared a
 * returning user with storage granted and started the activity. Each test taps views by id or
 * calls public shell methods, runs the main looper with settle, then checks the stored settings in
 * CommonSharedPreferences, the fragments in the activity's fragment manager, or the intents the
 * activity started. tearDown puts the language back because the settings store stays across tests.
 */
package com.welnoren.file.explorer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.misc.ConfirmDialogs;
import app.misc.ExitConfirmDialog;
import app.misc.OverlayPermissionDialog;
import app.misc.SuggestCleanerDialog;
import app.misc.HomeFragment;
import app.misc.RateDialog;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main shell around home: the side menu and its switches, language, rate, the paste bar, the storage-tree picker. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * Built fresh in setUp for each test.
     */
    private MainActivity main;
    /**
     * Taken in setUp once DeviceSetup has opened the store on this test's app, so tests read what
     * the shell wrote.
     */
    private CommonSharedPreferences prefs;

    /**
     * Runs main-looper tasks due within the next three seconds of looper time; unlike
     * FromHome.settle it doesn't pause for work on other threads.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A returning user (recent clean, terms agreed) opens the app with storage granted. */
    @Before
    public void setUp() {
        // Storage is granted before the activity starts, since without it MainActivity finishes
        // and goes back to the splash, as StartAndShellTest checks.
        DeviceSetup.grantStorage(RuntimeEnvironment.getApplication());
        prefs = CommonSharedPreferences.Companion.getInstance();
        // A clean recorded now and the terms agreed keep the scan suggestion and the terms dialog
        // away, so home is the screen on top.
        prefs.putLong("KEY_LAST_JUNK_FILE_SUCCESS", System.currentTimeMillis());
        prefs.putBoolean("KEY_TERM_AND_POLICY", true);
        // setup runs create, start and resume; settle then lets home's posted work run.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @After
    public void tearDown() {
        // The language test stores es and the store outlives this test's activity, so it is put
        // back to en for the next test.
        prefs.saveLanguage("en");
        Locale.setDefault(Locale.US);
    }

    /**
     * Searches only the activity's own fragment list, not child managers; returns the first
     * fragment of the type, or null when none is attached, which the tests use to check that a
     * dialog has closed.
     */
    private Fragment dialogOf(Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * performClick runs the listener without checking that the view is on screen, unlike
     * FromHome.click; an id with no view throws.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        settle();
    }

    @Test
    public void menuOpensFromHomeAndItsSwitchesStoreTheirSettings() {
        // Home is found by its class name, which the shell uses as its tag.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // Home wires its menu button, not the header's Close.
        assertFalse(home.getHeaderView().getBinding().baseHeaderBtnRemoveAds.isShown());
        assertTrue(FromHome.INSTANCE.onScreen(home.getHeaderView().getBinding().rlHeaderBack));
        home.getHeaderView().getBinding().rlHeaderBack.performClick();
        // The drawer slides in as frames are drawn.
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // An offscreen bitmap the size of the drawer receives each drawn frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 20 steps of 50 ms, one second of looper time, before the open check.
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(frame);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        int[] switches = {R.id.settingFm_installNotify, R.id.settingFm_uninstallNotify, R.id.settingFm_suggestionNotifyClean,
                R.id.settingFm_suggestionNotifyBattery, R.id.settingFm_swAutoOpenApp, R.id.settingFm_swHideFile};
        // Each switch is tapped once; the assertions below give the stored value after that single
        // tap.
        for (int id : switches) {
            click(id);
        }
        assertFalse(prefs.isShowInstallNotify());
        assertFalse(prefs.isShowUnInstallNotify());
        assertFalse(prefs.isShowSuggestNotifyClean());
        assertFalse(prefs.isShowSuggestNotifyBattery());
        assertFalse(prefs.isSwitchAutoOpenApp());
        assertTrue(prefs.getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE"));

        // The bar notification goes off only once the user confirms; Cancel keeps it on and asks no more.
        assertTrue(((CompoundButton) main.findViewById(R.id.settingFm_swNotify)).isChecked());
        // The first tap asks before turning the notification off.
        click(R.id.settingFm_swNotify);
        ((ConfirmDialogs) dialogOf(ConfirmDialogs.class)).getMBinding().cancelButton.performClick();
        settle();
        assertTrue(((CompoundButton) main.findViewById(R.id.settingFm_swNotify)).isChecked());
        // Cancel dismisses the question, so no ConfirmDialogs remains attached.
        assertEquals(null, dialogOf(ConfirmDialogs.class));
        // The second tap asks again; until Confirm is pressed the stored setting is still true.
        click(R.id.settingFm_swNotify);
        assertTrue(prefs.isShowHideNotificationManager());
        ((ConfirmDialogs) dialogOf(ConfirmDialogs.class)).getMBinding().confirmButton.performClick();
        assertFalse(prefs.isShowHideNotificationManager());
    }

    @Test
    public void languageChangeRestartsFromTheSplash() {
        // The language list is a plain AlertDialog, so Robolectric's latest-dialog lookup finds
        // it.
        click(R.id.settingFm_tvChangeLanguage);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The item at position 1 is chosen and OK applies it; the assertion below shows that it
        // stores es.
        picker.getListView().performItemClick(null, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("es", prefs.getLanguage("en"));
        // setSystemLocale returns a context whose configuration's first locale is the given
        // language, here fr, apart from the stored choice.
        assertEquals("fr", UtilsApp.INSTANCE.setSystemLocale("fr", main).getResources().getConfiguration().getLocales().get(0).getLanguage());
        ((ConfirmDialogs) dialogOf(ConfirmDialogs.class)).getMBinding().confirmButton.performClick();
        // Confirming the restart starts the splash with the change_language marker and finishes
        // the shell.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("change_language", next.getStringExtra("KEY_FROM_SCREEN_SPLASH"));
        assertTrue(main.isFinishing());
    }

    /** Rate opens the rating dialog; a low rating is thanked and the offer is not made again. */
    @Test
    public void rateOffersTheRateDialog() {
        click(R.id.settingFm_tvRate);
        RateDialog rate = (RateDialog) dialogOf(RateDialog.class);
        // Three stars takes the path that shows the thanks toast and stores the rate flag checked
        // below.
        rate.getMBinding().ratingBar.setRating(3f);
        rate.getMBinding().btnRate.performClick();
        settle();
        assertEquals(main.getString(R.string.txt_rate_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("PREFERENCE_KEY_SHOW_RATE"));
    }

    /**
     * A screen in copy mode sets the bar's title and action; paste runs it once, cancel hides the bar.
     * The loading overlay covers the shell while a screen works.
     */
    @Test
    public void pasteBarAndLoadingOverlay() {
        AtomicInteger pasted = new AtomicInteger();
        // A screen in copy mode calls these to fill the bar; the dismiss action is a Kotlin
        // function, so the Java lambda has to return Unit.
        main.updateTitleAndIcon(R.string.extract, R.drawable.ic_extract_blue);
        main.setDismissAction(() -> { pasted.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        main.updateAdPadding(true);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.selectPasteView_containerView).getVisibility());
        // Two taps on paste run the action once, as the count of 1 below shows.
        click(R.id.selectPasteView_pasteContainer);
        click(R.id.selectPasteView_pasteContainer);
        assertEquals(1, pasted.get());
        click(R.id.selectPasteView_cancelContainer);
        assertEquals(View.GONE, main.findViewById(R.id.selectPasteView_containerView).getVisibility());
        // With the second argument false, true shows the overlay and false hides it.
        main.showLoadingContainer(true, false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_loadingContainer).getVisibility());
        main.showLoadingContainer(false, false);
        assertEquals(View.GONE, main.findViewById(R.id.main_loadingContainer).getVisibility());
    }

    /** Installing packages is allowed on the unknown-sources screen, not by a runtime prompt; coming back allowed runs the waiting action. */
    @Test
    public void installPermissionIsAskedOnTheUnknownSourcesScreen() {
        AtomicInteger granted = new AtomicInteger();
        // The shell opens the unknown-sources settings page for its package with
        // startActivityForResult rather than a runtime prompt.
        main.requestInstallPermission(granted::incrementAndGet, true);
        Intent setting = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        assertEquals("package:" + main.getPackageName(), setting.getDataString());
        // The grant is set on the package manager before the result returns; the waiting action
        // then runs once even though the result code is RESULT_CANCELED.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(setting, Activity.RESULT_CANCELED, null);
        assertEquals(1, granted.get());
    }

    @Test
    public void storageTreePickerStoresTheChosenTree() {
        // Starts the system tree picker for a result; the data URI of the reply is what gets
        // stored.
        main.openStorageAccessFramework();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // This tree URI is handed back as the picker's reply, and its string form must be stored
        // unchanged under PREFERENCE_URI.
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), prefs.getString("PREFERENCE_URI", ""));
    }

    /** Back on home: a user without premium is offered a cleaner; leaving it with no back ad filled closes the app. */
    @Test
    public void backOnHomeOffersACleanerThenLeaves() {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // Back is dispatched to home's view, so home's own key handling reacts rather than the
        // activity's back press.
        home.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        // The cleaner offer is a dialog in its own window, so its decor view is searched for the
        // exit text; tap scrolls any lists until that text is on screen.
        FromHome.INSTANCE.tap(((SuggestCleanerDialog) dialogOf(SuggestCleanerDialog.class)).requireDialog().getWindow().getDecorView(),
                main.getString(R.string.txt_exit));
        assertTrue(main.isFinishing());
    }

    /** Back on home once every cleaner was used (each result screen removes its own): the exit question, and exit closes the app. */
    @Test
    public void backWithEveryCleanerUsedAsksBeforeLeaving() {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // An empty function list leaves home no cleaner to offer, so back shows the exit question
        // instead.
        home.functionList.clear();
        home.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        View exit = ((ExitConfirmDialog) dialogOf(ExitConfirmDialog.class)).requireDialog().getWindow().getDecorView();
        // The title, the description and Continue must all be shown in the question's window.
        assertTrue(FromHome.INSTANCE.texts(exit).containsAll(java.util.Arrays.asList(main.getString(R.string.text_confirm_exit),
                main.getString(R.string.text_confirm_exit_des), main.getString(R.string.txt_continue))));
        FromHome.INSTANCE.tap(exit, main.getString(R.string.txt_exit));
        assertTrue(main.isFinishing());
    }

    /** Home's offer to show over other apps (made on a random six calls in ten, so asked until made) opens the system setting. */
    @Test
    public void overlayOfferOpensTheOverlaySetting() {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // Stays null until an offer appears; the loop makes at most 50 calls.
        OverlayPermissionDialog offer = null;
        for (int i = 0; i < 50 && offer == null; i++) {
            // At six calls in ten, fifty misses in a row have a chance of 0.4 to the power 50,
            // about 1.3e-20.
            home.showOverlayPermissionDialog();
            shadowOf(Looper.getMainLooper()).idle();
            // The offer is a child of home, so it is looked for in home's child fragment manager,
            // which dialogOf doesn't search.
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof OverlayPermissionDialog) {
                    offer = (OverlayPermissionDialog) f;
                }
            }
        }
        offer.getMBinding().actionText.performClick();
        // The setting is started as a plain activity, not for a result, with the app's package
        // URI.
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, setting.getAction());
        assertEquals("package:" + main.getPackageName(), setting.getDataString());
    }
}
