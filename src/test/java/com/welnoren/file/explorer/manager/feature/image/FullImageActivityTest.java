/*
 * Opens the image viewer activity with an ACTION_VIEW intent for a file under external storage and
 * checks both branches. With the write permission and the manage-storage app op allowed, a viewer
 * fragment tagged with its class name gets the intent's uri as its KEY_PATH argument, and its
 * share footer sends that file. With neither, the permission container is visible and no viewer
 * fragment exists. Both tests build the same intent through viewImage and call settle before
 * checking.
 */
package com.welnoren.file.explorer.manager.feature.image;

import static com.welnoren.file.explorer.manager.LiveDataWaitKt.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.misc.FullImageFragment;
import com.welnoren.file.explorer.manager.FromHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * An image opened from another app: with storage access it shows at once, without it the
 * permission panel asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    private static Intent viewImage() throws Exception {
        File image = new File(Environment.getExternalStorageDirectory(), "Pictures/cat.png");
        // Pictures is created first so the stream below can open the file; only four bytes are
        // written.
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The data is a file: uri, so the test later recovers the path with getData().getPath().
        return new Intent(Intent.ACTION_VIEW, Uri.fromFile(image), RuntimeEnvironment.getApplication(), FullImageActivity.class);
    }

    private static void settle() {
        // Advances the main looper's clock two seconds, running delayed tasks as well as queued
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** With storage access the image shows at once, with its share button on screen. */
    @Test
    public void withStorageAccessTheImageOpensInTheViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Both the write permission and the manage-storage app op are granted here; the second
        // test grants neither.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent intent = viewImage();
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        settle();
        FullImageFragment viewer = (FullImageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FullImageFragment.class.getName());
        assertNotNull(viewer);
        assertEquals(intent.getData().toString(), viewer.getArguments().getString("KEY_PATH"));
        assertEquals(View.VISIBLE, activity.binding.frameLayoutContainer.getVisibility());
        // Share, below the picture, is on screen and sends the image the viewer looked up on a worker thread.
        waitUntil(15_000, () -> viewer.fileItem != null);
        FromHome.INSTANCE.click(viewer.getMBinding().footerLayout);
        FromHome.INSTANCE.assertSent(activity, new File(intent.getData().getPath()));
    }

    @Test
    public void withoutStorageAccessThePermissionPanelComesFirst() throws Exception {
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, viewImage()).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.binding.firstContainer.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FullImageFragment.class.getName()));
    }
}
