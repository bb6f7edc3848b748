package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.time.Duration;

import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The WhatsApp cleaner: its media from the tile, cleaned into the recycle bin, restored or deleted there. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppCleanerTest {

    private static void confirm() {
        FileTools.play(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cleansMediaIntoTheRecycleBinThenRestoresAndDeletes() throws Exception {
        FileTools.freshStorage();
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
        FileTools.settle();
        FileTools.settle();
        assertTrue(new File(restored).exists());
        assertEquals(1, bin.adapter.items.size());

        String deleted = bin.adapter.items.get(0).sourcePath;
        FileTools.row(bin.recyclerView, 0).performClick();
        bin.deleteButton.performClick();
        confirm();
        FileTools.settle();
        FileTools.settle();
        assertEquals(0, bin.adapter.items.size());
        assertFalse(new File(deleted).exists());
        assertEquals(0, new File(bin.getFilesDir(), "file_recycle_bin").list().length);
    }
}
