/*
 * Each test starts MainActivity under Robolectric and drives it through bindings, tag lookups and
 * reflection. It then checks the shared preferences, the fragment on top or the activity the app
 * started. startMain grants storage, turns usage access off and settles before returning.
 * Preferences come from the one CommonSharedPreferences instance, so values put before the
 * activity is built are there when it starts.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.FakeMediaStore;
import com.welnoren.file.explorer.manager.FromHome;

import com.welnoren.file.explorer.manager.DeviceSetup;
import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import java.time.Duration;

/** The home screen's search and cleaner entries, the settings switches and the notification module. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static void settle() {
        // Three simulated seconds lets delayed posts and loads within that time finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Storage granted as a user grants it; usage access left off. */
    private static MainActivity startMain(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetup.grantStorage(app);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        // MODE_IGNORED leaves usage access off. The cooler test depends on this to see the
        // permission dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // The caller's intent reaches onCreate, so notification extras in it take effect at start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        // Home is found by its class name used as the tag. The result is null if home was not
        // added.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    /** The header's search looks the typed name up on the whole storage; a result opens its file or folder. */
    @Test
    public void headerSearchFindsFilesAndFoldersOnStorageAndOpensThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeMediaStore.Companion.install(app);
        File budgets = new File(Environment.getExternalStorageDirectory(), "Budgets");
        budgets.mkdirs();
        Files.write(new File(budgets, "budget.txt").toPath(), "rent".getBytes());
        // notes.txt sits at the storage root and lacks "budget", so it must not appear among the
        // results.
        Files.write(new File(budgets.getParentFile(), "notes.txt").toPath(), "notes".getBytes());
        MainActivity main = startMain(new Intent());
        home(main).getHeaderView().getBinding().rlHeaderSearch.performClick();
        settle();
        Fragment search = main.getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName());
        assertTrue(search instanceof SearchFragment);
        assertEquals(View.VISIBLE,
                ((SearchFragment) search).getHeaderView().getBinding().baseHeaderContainerSearch.getVisibility());

        ((SearchFragment) search).getHeaderView().getBinding().headerSearchView.setQuery("budget", false);
        FromHome.INSTANCE.settle(3);
        List<String> found = FromHome.INSTANCE.texts(((SearchFragment) search).getMBinding().recyclerView);
        // The folder and the file both contain "budget", so both must be listed. The message
        // prints what was found if the assert fails.
        assertTrue(found.toString(), found.containsAll(Arrays.asList("Budgets", "budget.txt")));
        assertFalse(found.contains("notes.txt"));
        FromHome.INSTANCE.tap(search.requireView(), "budget.txt");
        // A text file's result starts the text editor activity rather than opening a screen.
        assertEquals(NewTextEditorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        FromHome.INSTANCE.tap(search.requireView(), "Budgets");
        Fragment folder = FromHome.INSTANCE.top(main);
        // A folder screen's tag is the DetailFragment class name with the folder's absolute path
        // appended directly, with no separator.
        assertEquals(DetailFragment.class.getName() + budgets.getPath(), folder.getTag());
        assertTrue(FromHome.INSTANCE.texts(folder.requireView()).contains("budget.txt"));
    }

    /** A returning user's home: the storage card's figures and the files made on the volume this week; a pull reloads them; the cleaner row opens its screen. */
    @Test
    public void homeShowsStorageFiguresAndRecentFilesAndSwipeReloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetup.grantStorage(app);
        FakeMediaStore.Companion.install(app);
        File storage = Environment.getExternalStorageDirectory();
        // 1000 total blocks, 250 free and 250 available give (1000 − 250) / 1000 = 75% used, the
        // "75%" asserted below.
        ShadowStatFs.registerStats(storage, 1000, 250, 250);
        File download = new File(storage, Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        Files.write(new File(download, "notes.txt").toPath(), "notes".getBytes());
        CommonSharedPreferences prefs = CommonSharedPreferences.Companion.getInstance();
        // Both values are put before the activity is built, so its first start reads them.
        prefs.putLong("KEY_LAST_JUNK_FILE_SUCCESS", System.currentTimeMillis());
        prefs.putBoolean("KEY_TERM_AND_POLICY", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FromHome.INSTANCE.settle(3);
        View root = main.getWindow().getDecorView();
        assertTrue(FromHome.INSTANCE.texts(root).containsAll(Arrays.asList("75%", main.getString(R.string.storage_internal))));
        // Polls, with a limit of 30_000, until notes.txt is among the recent rows at the end of
        // the list.
        CleanerTestStartKt.runUntil(30_000, () -> recentTexts(main).contains("notes.txt"));

        Files.write(new File(download, "later.txt").toPath(), "later".getBytes());
        SwipeRefreshLayout swipe = home(main).getMBinding().swipeRefresh;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        CleanerTestStartKt.runUntil(30_000, () -> recentTexts(main).containsAll(Arrays.asList("notes.txt", "later.txt")));
        // Once the reload is done, the refreshing indicator must be off.
        assertFalse(swipe.isRefreshing());

        // The cleaner row's first entry runs the storage analysis.
        home(main).getMBinding().recyclerView.scrollToPosition(0);
        // The tap finds a view showing "Analyze" inside home's view. The scroll back to the top
        // keeps that row bound after recentTexts moved to the end.
        FromHome.INSTANCE.tap(home(main).requireView(), "Analyze");
        assertTrue(FromHome.INSTANCE.top(main) instanceof AnalyzeScanFragment);
    }

    /** The texts at the end of the home list, scrolled to as a user would. */
    private static List<String> recentTexts(MainActivity main) {
        RecyclerView list = home(main).getMBinding().recyclerView;
        // With an empty adapter this scrolls to position −1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling lets the list lay out and bind the rows at the new position before their texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return FromHome.INSTANCE.texts(list);
    }

    @Test
    public void cpuCoolerNotificationAsksForUsageAccessAndResetsOnlyItsReminder() {
        CommonSharedPreferences prefs = CommonSharedPreferences.Companion.getInstance();
        // Read before the start, so the test can show the phone boost reminder was left alone.
        long phoneBoost = prefs.getTimeAlarmPhoneBoost();
        Bundle bundle = new Bundle();
        // The screen to open travels as a parcelable inside a bundle, which is itself an extra of
        // the start intent.
        bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", FUNCTION.CPU_COOLER);
        MainActivity main = startMain(new Intent().putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle));
        // Starting from the cooler notification leaves the cooler's reminder at this value.
        assertEquals(11700000L, prefs.getTimeAlarmCpuCooler());
        assertEquals(phoneBoost, prefs.getTimeAlarmPhoneBoost());
        // Usage access was set to ignored in startMain, so home adds its permission dialog.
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
        // The switch's state is read first, so the assert holds whichever value the store started
        // with.
        boolean before = hidden.isChecked();
        hidden.performClick();
        assertEquals(!before, CommonSharedPreferences.Companion.getInstance().getBoolean("PREFERENCE_KEY_SHOW_HIDDEN_FILE"));
    }

    @Test
    public void notificationModuleServesOneMediaNotificationManager() {
        // Fetches from the global Koin container. Getting the same instance under both types shows
        // one object is bound as MediaNotificationManager.
        MediaNotificationProvider provider = KoinJavaComponent.get(MediaNotificationProvider.class);
        assertSame(provider, KoinJavaComponent.get(MediaNotificationManager.class));
        assertNotNull(KoinJavaComponent.get(NotificationManager.class));
    }
}
