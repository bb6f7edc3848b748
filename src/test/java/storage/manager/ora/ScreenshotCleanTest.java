package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ora.lib.screenshotclean.ui.activity.ScreenshotMainActivity;
import ora.lib.screenshotclean.ui.activity.ScreenshotRecycleBinActivity;

import screenshotadapter.ScreenshotAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Screenshot clean: from its tile, pick screenshots, move them to the bin and restore one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotCleanTest {

    @Test
    public void pickedScreenshotsGoToTheBinAndComeBack() throws Exception {
        TestDevice.storage();
        File[] shots = new File[3];
        for (int i = 0; i < shots.length; i++) {
            shots[i] = TestDevice.picture("Pictures/Screenshots/Screenshot_" + i + ".jpg",
                    Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888));
        }
        TestDevice.picture("DCIM/Camera/IMG_1.jpg", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        ScreenshotMainActivity main = PhotoCompressTest.openTile("screenshot_clean", ScreenshotMainActivity.class);
        assertTrue(main.summaryView.getText().toString().startsWith("3 screenshots"));

        // Nothing picked: the screen asks for a pick and moves nothing.
        main.deleteButton.performClick();
        assertEquals("Select the screenshots to delete first", ShadowToast.getTextOfLatestToast());
        ((CheckBox) main.groupsView.getChildAt(1)).setChecked(true);
        ((CheckBox) main.groupsView.getChildAt(2)).setChecked(true);
        main.deleteButton.performClick();
        PhotoCompressTest.idle();
        assertTrue(main.summaryView.getText().toString().startsWith("1 screenshot,"));
        int left = 0;
        for (File shot : shots) {
            left += shot.exists() ? 1 : 0;
        }
        assertEquals(1, left);

        main.findViewById(R.id.btn_recycle_bin).performClick();
        ScreenshotRecycleBinActivity bin = PhotoCompressTest.next(main, ScreenshotRecycleBinActivity.class);
        assertEquals(2, bin.adapter.screenshots.size());
        assertFalse(bin.restoreButton.isEnabled());
        RecyclerView grid = bin.findViewById(R.id.rv_recycled_screenshots);
        // Taps right after the day folds, before the next layout, find no row and change nothing.
        ScreenshotAdapter.HeaderViewHolder day = (ScreenshotAdapter.HeaderViewHolder) grid.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder thumb = grid.findViewHolderForAdapterPosition(1);
        day.titleView.performClick();
        thumb.itemView.performClick();
        day.itemView.performClick();
        PhotoCompressTest.idle();
        assertTrue(bin.adapter.getSelectedScreenshots().isEmpty());
        day.titleView.performClick();
        PhotoCompressTest.idle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        bin.restoreButton.performClick();
        PhotoCompressTest.idle();
        assertEquals(1, bin.adapter.screenshots.size());
        left = 0;
        for (File shot : shots) {
            left += shot.exists() ? 1 : 0;
        }
        assertEquals(2, left);
    }

    @Test
    public void theDeleteProgressCountsWhatIsBeingMoved() throws Exception {
        TestDevice.storage();
        for (int i = 0; i < 3; i++) {
            TestDevice.picture("Pictures/Screenshots/Screenshot_" + i + ".jpg",
                    Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888));
        }
        ScreenshotMainActivity main = PhotoCompressTest.openTile("screenshot_clean", ScreenshotMainActivity.class);
        List<String> shown = new ArrayList<>();
        main.summaryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                shown.add(text.toString());
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        ((CheckBox) main.groupsView.getChildAt(1)).setChecked(true);
        ((CheckBox) main.groupsView.getChildAt(2)).setChecked(true);
        main.deleteButton.performClick();
        // Unticking one while the two are moved changes nothing of the running delete.
        ((CheckBox) main.groupsView.getChildAt(2)).setChecked(false);
        PhotoCompressTest.idle();
        assertEquals(List.of("Deleting 0/2", "Deleting 1/2", "Deleting 2/2"), shown.subList(0, 3));
    }
}
