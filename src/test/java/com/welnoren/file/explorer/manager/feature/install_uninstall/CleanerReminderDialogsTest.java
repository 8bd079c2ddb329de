/*
 * Checks two cleaning reminder dialogs, each started with a KEY_NOTIFICATION_ID extra built by
 * reminder. The junk dialog shows its title and an upper-cased action label. Clicking that label
 * starts SplashActivity with FUNCTION.JUNK_FILE in its open-screen bundle. The day dialog shows
 * how many whole days have passed since the stored last clean time and finishes when closed.
 */
package com.welnoren.file.explorer.manager.feature.install_uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanerReminderDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent reminder(Class<?> activity, int notificationId) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("KEY_NOTIFICATION_ID", notificationId);
    }

    @Test
    public void junkReminderShowsItsTextsAndItsButtonOpensTheJunkCleaner() {
        DialogNotifyActivity dialog = Robolectric.buildActivity(DialogNotifyActivity.class,
                reminder(DialogNotifyActivity.class, 10007)).setup().get();
        TextView title = dialog.findViewById(R.id.notificationDialogNative_appName);
        TextView action = dialog.findViewById(R.id.notificationDialogNative_action);
        assertEquals(app.getString(R.string.junk_has_been_found), title.getText().toString());
        // The label is compared upper-cased with Locale.ROOT, so the result does not depend on the
        // device locale.
        assertEquals(app.getString(R.string.clean_up_now).toUpperCase(Locale.ROOT), action.getText().toString());

        action.performClick();
        // The launch caused by the click is read from the application's shadow, which records
        // started activities.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("KEY_OPEN_SCREEN_BUNDLE");
        assertEquals(FUNCTION.JUNK_FILE, bundle.getParcelable("KEY_OPEN_SCREEN_FROM_NOTI"));
    }

    @Test
    public void dayReminderCountsTheDaysSinceTheLastCleanAndCloses() {
        // three and a half days ago: whole days, rounded down
        CommonSharedPreferences.Companion.getInstance().putLong("KEY_LAST_TIME_CLEAN_APP_FOR_DAY",
                System.currentTimeMillis() - 302_400_000L);
        // The stored time must be written before the activity is built, because the message is
        // already in place when setup returns.
        NotifyCleanHourDayAB dialog = Robolectric.buildActivity(NotifyCleanHourDayAB.class,
                reminder(NotifyCleanHourDayAB.class, 22000)).setup().get();
        TextView message = dialog.findViewById(R.id.hourDayNotifyDialog_tvTitle);
        // 302,400,000 ms divided by 86,400,000 ms per day is 3.5, so 3 is the expected count.
        String days = String.format(app.getString(R.string.text_more_day), 3L);
        assertTrue(message.getText().toString(), message.getText().toString().contains(days));

        dialog.findViewById(R.id.hourDayNotifyDialog_close).performClick();
        assertTrue(dialog.isFinishing());
    }
}
