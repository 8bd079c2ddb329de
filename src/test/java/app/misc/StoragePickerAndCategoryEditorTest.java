/*
 * Tests two screens inside MainActivity with storage access granted: the storage picker for a copy
 * target, and the category editor opened from home's Other tile. settle advances the main looper
 * in steps, with short real sleeps between them. open adds a fragment to the main container at
 * once, tagged with its class name, and then settles. The first test checks the picker's first row
 * and that clicking it opens DetailFragment in copy mode. The second moves a category out of
 * home's row through the editor, saves, and then puts it back.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** The copy-target storage picker, opened in the main shell, and the category editor from home. */
@RunWith(RobolectricTestRunner.class)
public class StoragePickerAndCategoryEditorTest {
    private MainActivity main;

    /** Three seconds of app time, with time for the work on IO threads to finish between steps. */
    private static void settle() {
        // 12 steps of 250 ms make 3000 ms of looper time; the 20 ms sleeps add 240 ms of real time
        // in which other threads can post their results.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // settle declares no checked exceptions, so an interrupt is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    private <T extends Fragment> T open(T fragment) {
        // commitNow adds the fragment before returning, so the caller can use its binding as soon
        // as settle is done.
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.mainFrameLayoutContainer, fragment, fragment.getClass().getName()).commitNow();
        settle();
        return fragment;
    }

    @Before
    public void startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The "sdcard" external dir, the write permission and the all-files access op for this
        // app's uid are all set before the activity is built, so it starts with storage access.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // setup takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @Test
    public void pickingTheCurrentPathOpensItInCopyMode() {
        String current = Environment.getExternalStorageDirectory().getPath() + "/Download";
        SelectStorageFragment picker = open(SelectStorageFragment.newInstance(current, null));
        RecyclerView rows = picker.getMBinding().recyclerView;
        TextView firstTitle = rows.getChildAt(0).findViewById(R.id.itemSelectStorage_tvTitle);
        // The first row is the current path, titled with the text_current_path string.
        assertEquals(main.getString(R.string.text_current_path), firstTitle.getText().toString());

        rows.getChildAt(0).performClick();
        settle();
        DetailFragment detail = (DetailFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DetailFragment.class.getName());
        // DetailFragment is found by its class-name tag; an extend path of "_copy_path_" marks
        // copy mode.
        assertEquals("_copy_path_", detail.getExtendPath());
    }

    @Test
    public void homesOtherTileOpensTheEditorAndSavingChangesHomesRow() {
        com.welnoren.file.explorer.manager.FromHome fromHome = com.welnoren.file.explorer.manager.FromHome.INSTANCE;
        // Replaces the activity built in startMain with one that FromHome starts on home.
        main = fromHome.start(new android.content.Intent());
        fromHome.tap(fromHome.top(main).requireView(), main.getString(R.string.other));
        OtherCategoryFragment editor = (OtherCategoryFragment) fromHome.top(main);
        // A copy, so it keeps the order from before the tap while the adapter's own list changes.
        ArrayList<HomeListChildDto> before = new ArrayList<>(editor.currentCategoryAdapter.listData);
        assertFalse(before.isEmpty());
        HomeListChildDto moved = before.get(0);

        // A tap on a current category moves it to the other list; save closes the editor.
        editor.getMBinding().currentRecyclerView.getChildAt(0).performClick();
        fromHome.settle(3);
        assertFalse(editor.currentCategoryAdapter.listData.contains(moved));
        boolean inOther = false;
        for (HomeListChildDto item : editor.otherCategoryAdapter.listData) {
            // Matched by view type rather than by equals, so any item of the same type in the
            // other list counts.
            inOther |= item.getViewType() == moved.getViewType();
        }
        assertTrue(inOther);
        editor.getHeaderView().getBinding().rlHeaderOption.performClick();
        fromHome.settle(3);

        // Home's row follows the saved order: the moved category is gone, Other still ends it.
        assertTrue(fromHome.top(main) instanceof HomeFragment);
        java.util.List<String> row = fromHome.texts(fromHome.top(main).requireView());
        assertFalse(row.toString(), row.contains(moved.getTitle()));
        assertTrue(row.toString(), row.contains(main.getString(R.string.other)));

        // Putting the tile back gives home's default row again: the editor saves it.
        fromHome.tap(fromHome.top(main).requireView(), main.getString(R.string.other));
        editor = (OtherCategoryFragment) fromHome.top(main);
        // Taps the moved category's title in the other list to bring it back, then saves with the
        // header option.
        fromHome.tap(editor.getMBinding().otherRecyclerView, moved.getTitle());
        fromHome.click(editor.getHeaderView().getBinding().rlHeaderOption);
        assertTrue(fromHome.top(main) instanceof HomeFragment);
        row = fromHome.texts(fromHome.top(main).requireView());
        assertTrue(row.toString(), row.contains(moved.getTitle()));
    }
}
