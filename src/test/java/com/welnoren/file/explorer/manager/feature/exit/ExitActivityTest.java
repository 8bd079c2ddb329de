/*
 * The exit screen, started with a plain explicit intent and run through its full setup, must
 * already be finishing when setup returns, so it closes its task without staying on screen.
 */
package com.welnoren.file.explorer.manager.feature.exit;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Test
    public void exitScreenClosesItsTaskAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class);
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
