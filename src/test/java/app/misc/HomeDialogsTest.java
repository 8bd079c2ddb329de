/*
 * Each test builds a bare FragmentActivity host and shows the dialog through its fragment manager.
 * It idles the main looper so the dialog's view and binding exist, then presses one button through
 * the binding.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The shell's dialogs: the confirm dialog runs only the pressed button's action; agreeing to the terms is remembered. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @Test
    public void confirmRunsOnlyTheConfirmAction() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger ok = new AtomicInteger();
        AtomicInteger cancel = new AtomicInteger();
        // Each action counts its own calls, so the asserts can tell which one ran. The argument
        // between the two actions is null.
        ConfirmDialogs dialog = ConfirmDialogs.create("Title", "Message",
                new CommonAction("Cancel", () -> { cancel.incrementAndGet(); return kotlin.Unit.INSTANCE; }), null,
                new CommonAction("OK", () -> { ok.incrementAndGet(); return kotlin.Unit.INSTANCE; }));
        dialog.show(host.getSupportFragmentManager());
        // DialogFragment.show commits its transaction later, so without this idle getMBinding
        // would not yet hold the view.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getMBinding().confirmButton.performClick();
        assertEquals(1, ok.get());
        assertEquals(0, cancel.get());
    }

    @Test
    public void agreeingToTheTermsIsStored() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The callback does nothing and returns Unit, so only the stored flag is checked.
        TermsDialogs dialog = TermsDialogs.createDialog(() -> kotlin.Unit.INSTANCE);
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getMBinding().btnAgree.performClick();
        // The default false makes the assert fail if the flag was never written.
        assertTrue(CommonSharedPreferences.Companion.getInstance().getBoolean("KEY_TERM_AND_POLICY", false));
    }
}
