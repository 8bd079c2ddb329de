package com.welnoren.file.explorer.manager.feature.exit;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The plain Application stands in for MyApp while MyApp is still on the left-out list.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitActivityTest {
    @Test
    public void exitScreenClosesItsTaskAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class);
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
