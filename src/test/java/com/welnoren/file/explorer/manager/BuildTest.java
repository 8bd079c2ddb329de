package com.welnoren.file.explorer.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.misc.DisplayUtils;
import com.exfile.explorer.filemanager.fileexplorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildTest {
    @Test
    public void resourcesAndCodeComeFromTheBuild() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("File Manager", context.getString(R.string.app_name));
        // 160 dpi is the default density of Robolectric's screen: 1 dp is 1 px there.
        assertEquals(16f * context.getResources().getDisplayMetrics().densityDpi / 160, DisplayUtils.dpToPx(16f, context), 0.01f);
    }
}
