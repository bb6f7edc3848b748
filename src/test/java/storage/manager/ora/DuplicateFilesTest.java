package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Duplicate files: groups of equal files from the tile; all but one of each are deleted. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesTest {

    /** The device's media store: the files on the storage it has indexed. */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : FILES) {
                if (file.length() >= Long.parseLong(args[0])) {
                    cursor.addRow(new Object[] {file.getPath(), file.length(), file.getName(),
                            file.lastModified() / 1000, null});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File media(File file, long modified) {
        file.setLastModified(modified);
        MediaStoreProvider.FILES.add(file);
        return file;
    }

    @Test
    public void keepsTheNewestOfEachGroupAndDeletesTheRest() throws Exception {
        TestDevice.storage();
        MediaStoreProvider.FILES.clear();
        File photo = media(TestDevice.file("DCIM/photo.jpg", 8000), 1_000_000_000_000L);
        File photoCopy = media(TestDevice.file("Download/photo.jpg", 8000), 1_100_000_000_000L);
        File photoKept = media(TestDevice.file("Pictures/photo (1).jpg", 8000), 1_200_000_000_000L);
        File doc = media(TestDevice.file("Download/report.pdf", 3000), 1_000_000_000_000L);
        File docKept = media(TestDevice.file("Documents/report.pdf", 3000), 1_100_000_000_000L);
        File other = media(TestDevice.file("Documents/other.pdf", 3000), 1_000_000_000_000L);
        // As large as the report, but with other content.
        Files.write(other.toPath(), "x".repeat(3000).getBytes());
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        ShadowChoreographer.setPaused(true);

        DuplicateFilesMainActivity activity = Robolectric.buildActivity(DuplicateFilesMainActivity.class,
                FileTools.tile("duplicate_files_cleaner", DuplicateFilesMainActivity.class)).setup().get();
        FileTools.settle();
        assertEquals(2, activity.adapter.items.size());
        assertEquals(3, activity.adapter.selectedCount);

        activity.deleteButton.performClick();
        FileTools.play(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FileTools.settle();
        assertEquals("Space freed: 19 kB", ShadowToast.getTextOfLatestToast());
        assertFalse(photo.exists() || photoCopy.exists() || doc.exists());
        assertTrue(photoKept.exists() && docKept.exists() && other.exists());
        assertEquals(0, activity.adapter.items.size());
        assertEquals(android.view.View.VISIBLE, activity.emptyView.getVisibility());
    }
}
