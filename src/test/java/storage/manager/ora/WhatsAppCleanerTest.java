package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.test.core.app.ApplicationProvider;

import cleanermanager.RecycledFileManager;

import java.io.File;
import java.time.Duration;
import java.util.List;

import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.lib.whatsappcleaner.model.RecycledFile;
import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;
import ora.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The WhatsApp cleaner: its junk and media kinds from the tile, media cleaned into the recycle bin,
 * restored, previewed or deleted there, the bin's weekly job, and the developer screen's test junk.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppCleanerTest {

    private static void confirm() {
        FileTools.play(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The progress dialog the bin shows under the given tag. */
    private static Dialog progress(FileRecycleBinActivity bin, String tag) {
        bin.getSupportFragmentManager().executePendingTransactions();
        return ((DialogFragment) bin.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The recycle bin, emptied of what earlier tests left there (its database outlives a test). */
    private static RecycledFileManager emptyBin() {
        RecycledFileManager bin = new RecycledFileManager(ApplicationProvider.getApplicationContext());
        bin.getRecycledFiles().forEach(bin::deleteFile);
        return bin;
    }

    @Test
    public void cleansMediaIntoTheRecycleBinThenRestoresAndDeletes() throws Exception {
        FileTools.freshStorage();
        emptyBin();
        File photo = TestDevice.file("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", 3000);
        File photo2 = TestDevice.file("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/IMG-2.jpg", 3000);
        File video = TestDevice.file("WhatsApp/Media/WhatsApp Video/VID-1.mp4", 4000);
        TestDevice.file("WhatsApp/Media/WhatsApp Voice Notes/PTT-1.opus", 1000);
        File junk = TestDevice.file("WhatsApp/.trash/old.jpg", 700);
        ShadowChoreographer.setPaused(true);

        WhatsAppCleanerMainActivity main = Robolectric.buildActivity(WhatsAppCleanerMainActivity.class,
                FileTools.tile("whatsapp_cleaner", WhatsAppCleanerMainActivity.class)).setup().get();
        FileTools.settle();
        assertEquals("Files count 1", main.countText.getText().toString());
        assertEquals("Image: 6.0 kB", main.kindViews.get(0).getText().toString());
        assertEquals("Video: 4.0 kB", main.kindViews.get(1).getText().toString());
        assertEquals("Voice notes: 1.0 kB", main.kindViews.get(2).getText().toString());
        assertEquals("Document: 0 B", main.kindViews.get(4).getText().toString());
        // The junk goes for good; the media stays.
        main.cleanButton.performClick();
        FileTools.settle();
        assertEquals("Files count 0", main.countText.getText().toString());
        assertFalse(junk.exists());
        assertTrue(video.exists());

        main.kindViews.get(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        WhatsAppCleanerJunkMessageActivity junkMessages = Robolectric.buildActivity(
                WhatsAppCleanerJunkMessageActivity.class, next).setup().get();
        FileTools.settle();
        assertEquals(2, junkMessages.files.size());
        FileTools.row(junkMessages.recyclerView, 0).performClick();
        FileTools.row(junkMessages.recyclerView, 1).performClick();
        junkMessages.cleanButton.performClick();
        confirm();
        FileTools.settle();
        assertEquals("Files cleaned: 2", ShadowToast.getTextOfLatestToast());
        assertEquals(0, junkMessages.files.size());
        assertFalse(photo.exists());
        assertFalse(photo2.exists());

        FileRecycleBinActivity bin = Robolectric.buildActivity(FileRecycleBinActivity.class).setup().get();
        FileTools.settle();
        assertEquals(2, bin.adapter.items.size());
        assertFalse(RecentAppTest.screen(bin).contains("No files to recover"));
        // Nothing chosen: delete asks nothing.
        ShadowDialog.reset();
        bin.deleteButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // A long press opens the file's preview.
        FileTools.row(bin.recyclerView, 0).performLongClick();
        RecycledFilePreviewActivity preview = Robolectric.buildActivity(RecycledFilePreviewActivity.class,
                shadowOf(bin).getNextStartedActivity()).setup().get();
        assertEquals("2.9 KB", ((TextView) preview.findViewById(R.id.tv_size)).getText().toString());

        String restored = bin.adapter.items.get(0).sourcePath;
        FileTools.row(bin.recyclerView, 0).performClick();
        bin.restoreButton.performClick();
        Dialog restoring = progress(bin, "restore_photos_progress_dialog");
        FileTools.settle();
        FileTools.settle();
        // The dialog's frames hold the reload back until the next one.
        FileTools.play(Duration.ofMillis(100));
        assertTrue(new File(restored).exists());
        assertTrue(TestViews.texts(restoring.getWindow().getDecorView()).contains("Restoring…\n1/1\n"));
        assertFalse(restoring.isShowing());
        assertEquals(1, bin.adapter.items.size());

        String deleted = bin.adapter.items.get(0).sourcePath;
        FileTools.row(bin.recyclerView, 0).performClick();
        bin.deleteButton.performClick();
        confirm();
        Dialog deleting = progress(bin, "delete_photos_progress_dialog");
        FileTools.settle();
        FileTools.settle();
        FileTools.play(Duration.ofMillis(100));
        assertEquals(0, bin.adapter.items.size());
        assertTrue(TestViews.texts(deleting.getWindow().getDecorView()).contains("Deleting…\n1/1\n"));
        assertFalse(deleting.isShowing());
        assertTrue(RecentAppTest.screen(bin).containsAll(List.of("No files to recover",
                "Deleted files are kept here for 7 days")));
        assertFalse(new File(deleted).exists());
        assertEquals(0, new File(bin.getFilesDir(), "file_recycle_bin").list().length);
    }

    @Test
    public void recycleBinJobEmptiesEntriesOlderThanAWeek() throws Exception {
        FileTools.freshStorage();
        RecycledFileManager bin = emptyBin();
        bin.recycleFile(TestDevice.file("WhatsApp/Media/WhatsApp Images/old.jpg", 100));
        bin.recycleFile(TestDevice.file("WhatsApp/Media/WhatsApp Images/new.jpg", 100));
        // The first went to the bin eight days ago.
        bin.dao.dbHelper.getWritableDatabase().execSQL(
                "UPDATE file_recycle_bin SET deleted_time = deleted_time - ? WHERE source_path LIKE ?",
                new Object[] {Duration.ofDays(8).toMillis(), "%old.jpg"});

        // Opening the main screen enqueues this job (MainPresenter.scheduleBackgroundJobs, id 191111);
        // the system runs it.
        Robolectric.buildService(CleanFileRecycleBinJobIntentService.class).create().get().onHandleWork(new Intent());
        List<RecycledFile> left = bin.getRecycledFiles();
        assertEquals(1, left.size());
        assertTrue(left.get(0).sourcePath.endsWith("new.jpg"));
        assertEquals(1, bin.folder.list().length);
    }

    @Test
    public void developerScreenCreatesJunkTheCleanerFinds() throws Exception {
        // From the developer console's row, its only item fills every WhatsApp folder with a 10 MB file.
        FileTools.freshStorage();
        ShadowChoreographer.setPaused(true);
        DeveloperActivity console = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        ViewGroup list = console.findViewById(R.id.tl_main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestViews.texts(list.getChildAt(i)).startsWith("WhatsApp Cleaner")) {
                list.getChildAt(i).performClick();
            }
        }
        WhatsAppCleanerDeveloperActivity developer = Robolectric.buildActivity(WhatsAppCleanerDeveloperActivity.class,
                shadowOf(console).getNextStartedActivity()).setup().get();
        ((ViewGroup) developer.findViewById(R.id.tl_main)).getChildAt(0).performClick();
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 100 && !"Junks created".equals(ShadowToast.getTextOfLatestToast()); i++) {
            looper.poll(100);
            looper.idle();
        }

        WhatsAppCleanerMainActivity main = Robolectric.buildActivity(WhatsAppCleanerMainActivity.class).setup().get();
        FileTools.settle();
        assertEquals("WhatsApp cleaner\nRecycle bin\nFiles count 12\nClean\nImage: 31 MB\nVideo: 21 MB\nVoice notes: 21 MB\n"
                + "Audio: 21 MB\nDocument: 21 MB\n126 MB\n", TestViews.texts(main.findViewById(android.R.id.content)));
    }

    @Test
    public void binButtonsFollowTheSelection() throws Exception {
        FileTools.freshStorage();
        emptyBin().recycleFile(TestDevice.file("WhatsApp/Media/WhatsApp Images/a.jpg", 100));
        FileRecycleBinActivity bin = Robolectric.buildActivity(FileRecycleBinActivity.class).setup().get();
        FileTools.settle();
        assertFalse(bin.restoreButton.isEnabled());
        assertFalse(bin.deleteButton.isEnabled());
        FileTools.row(bin.recyclerView, 0).performClick();
        assertTrue(bin.restoreButton.isEnabled());
        FileTools.row(bin.recyclerView, 0).performClick();
        assertFalse(bin.deleteButton.isEnabled());
    }
}
