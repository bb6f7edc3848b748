package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Big files: the scan from the tile, the type filter, and deleting the chosen files. */
@RunWith(RobolectricTestRunner.class)
public class BigFilesTest {
    private static final int MB = 1024 * 1024;

    private static List<String> names(ElviFenMainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object file : activity.fileAdapter.filteredFiles) {
            names.add(((FileInfo) file).getName());
        }
        return names;
    }

    @Test
    public void findsBigFilesFiltersByTypeAndDeletesTheChosenOne() throws Exception {
        FileTools.freshStorage();
        File trip = TestDevice.file("Movies/trip.mp4", 12 * MB);
        File video = TestDevice.file("DCIM/Camera/clip.mp4", 11 * MB);
        TestDevice.file("Download/backup.zip", 14 * MB);
        TestDevice.file("Download/notes.pdf", MB);
        ShadowChoreographer.setPaused(true);

        ElviFenMainActivity activity = Robolectric.buildActivity(ElviFenMainActivity.class,
                FileTools.tile("big_files", ElviFenMainActivity.class)).setup().get();
        FileTools.settle();
        FileTools.play(Duration.ofSeconds(5));
        assertEquals(List.of("backup.zip", "trip.mp4", "clip.mp4"), names(activity));
        assertTrue(RecentAppTest.screen(activity).containsAll(List.of("All types", "Larger than 10 MB", "All time")));
        int[] filter = new int[2], list = new int[2];
        activity.typeText.getLocationInWindow(filter);
        activity.fileListView.getLocationInWindow(list);
        assertTrue(filter[1] < list[1] && !activity.scanAnimationView.isShown());
        // Nothing chosen yet: there is nothing to delete.
        assertFalse(activity.deleteButton.isEnabled());

        activity.findViewById(R.id.ll_type).performClick();
        PopupWindow popup = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        FileTools.play(Duration.ofMillis(100));
        RecyclerView types = ((filterpopup.FilterPopupWindow<?>) popup).recyclerView;
        FileTools.row(types, 2).performClick();
        assertEquals("Video", activity.typeText.getText().toString());
        FileTools.play(Duration.ofMillis(100));
        assertEquals(List.of("trip.mp4", "clip.mp4"), names(activity));

        FileTools.row(activity.fileListView, 1).findViewById(R.id.cb_select).performClick();
        assertEquals("Delete (11.0 MB)", activity.deleteButton.getText().toString());
        activity.deleteButton.performClick();
        FileTools.play(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FileTools.settle();
        assertFalse(video.exists());
        assertEquals(List.of("trip.mp4"), names(activity));
        assertTrue(trip.exists());
    }
}
