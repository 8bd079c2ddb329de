package com.welnoren.file.explorer.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The README's start: not a test (surefire's default names leave it out of the build's run). It
 * runs the app as Android would: Robolectric creates the manifest's Application, then the launcher
 * activity is started and the main looper runs until the screen settles. When the app asks for
 * storage access, it is granted as the user would grant it (the permission prompt answered "allow",
 * the all-files switch turned on), and an activity the app starts is started in turn. At the end it
 * writes a PNG of the screen (app/target/start.png, or -Dstart.png=PATH) and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(app, found.get(0).activityInfo.name);
        // Android creates a service that the app binds and hands its binder to the connection: the
        // splash binds ServiceManager.
        Intent serviceIntent = new Intent(app, com.welnoren.file.explorer.manager.service.ServiceManager.class);
        android.app.Service service = Robolectric.buildService(com.welnoren.file.explorer.manager.service.ServiceManager.class, serviceIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent, serviceIntent.getComponent(), service.onBind(serviceIntent));
        // A device has a primary external storage volume, sized as the disk under it, and its media
        // index (MediaStore). The start is that of a user who granted storage access on an earlier
        // run; -Dstart.storage=ask starts as a new user, who first meets the splash's permission screens.
        File storage = org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        storage = android.os.Environment.getExternalStorageDirectory();
        org.robolectric.shadows.ShadowStatFs.registerStats(storage, (int) (storage.getTotalSpace() / 4096),
                (int) (storage.getFreeSpace() / 4096), (int) (storage.getUsableSpace() / 4096));
        FakeMediaStore.Companion.install(app);
        String[] kept = storage.list();
        if (kept == null || kept.length == 0) {
            putFiles(storage);
        }
        if (!"ask".equals(System.getProperty("start.storage"))) {
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            // That earlier run left the app's own settings: terms agreed, a clean within the day.
            // -Dstart.day=first starts on the first day instead (the app suggests its storage scan).
            if (!"first".equals(System.getProperty("start.day"))) {
                CommonSharedPreferences prefs = CommonSharedPreferences.Companion.getInstance();
                prefs.putBoolean("KEY_TERM_AND_POLICY", true);
                prefs.putLong("KEY_LAST_JUNK_FILE_SUCCESS", System.currentTimeMillis());
            }
        }
        Activity current = launch(launcher);
        ShadowActivity.PermissionsRequest answered = null;
        for (int step = 0; step < 20; step++) {
            settle();
            boolean acted = false;
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                acted = true;
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null
                    || (next = shadowOf(current).getNextStartedActivity()) != null) {
                String action = next.getAction();
                if (Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(action)
                        || Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION.equals(action)) {
                    AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
                    shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                            app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
                    acted = true;
                } else if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    current = launch(next);
                    acted = true;
                }
            }
            if (!acted) {
                break;
            }
        }
        settle();
        View root = current.getWindow().getDecorView();
        String png = System.getProperty("start.png", "target/start.png");
        writePng(root, new File(png));
        System.out.println("Screen: " + current.getClass().getName() + " (" + new File(png).getAbsolutePath() + ")");
        printTexts(root);
    }

    /** The volume starts as an empty folder: a few files a user keeps, made now (the recent files). */
    private static void putFiles(File storage) throws Exception {
        File documents = new File(storage, android.os.Environment.DIRECTORY_DOCUMENTS);
        File pictures = new File(storage, android.os.Environment.DIRECTORY_PICTURES);
        File download = new File(storage, android.os.Environment.DIRECTORY_DOWNLOADS);
        documents.mkdirs();
        pictures.mkdirs();
        download.mkdirs();
        Files.copy(new File("../README.md").toPath(), new File(documents, "README.md").toPath());
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(0xff3f7fbf);
        try (FileOutputStream stream = new FileOutputStream(new File(pictures, "picture.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        Files.write(new File(download, "notes.txt").toPath(), "Files kept on the phone.\n".getBytes("UTF-8"));
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper over ten seconds of app time, so delayed posts and timers play out. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    static void writePng(View root, File out) throws Exception {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
