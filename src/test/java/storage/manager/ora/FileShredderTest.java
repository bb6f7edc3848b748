package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import shredfragment.ShredResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The file shredder: files picked from the tile's screen are overwritten and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FileShredderTest {

    private static Uri document(String path) {
        return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + path);
    }

    /** Opens the shredder from its tile, picks the given files, and confirms: the shredding screen. */
    private static ShredFileActivity shred(Runnable beforeShredding, String... paths) throws Exception {
        ShadowChoreographer.setPaused(true);
        FileShredderMainActivity main = Robolectric.buildActivity(FileShredderMainActivity.class,
                FileTools.tile("file_shredder", FileShredderMainActivity.class)).setup().get();
        FileTools.settle();
        // Nothing picked yet: the welcome shows, without the Shred button, and shredding asks nothing.
        assertFalse(RecentAppTest.screen(main).contains("Shred"));
        main.shredButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        main.findViewById(R.id.btn_select_files).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        ClipData picked = ClipData.newRawUri(null, document(paths[0]));
        for (int i = 1; i < paths.length; i++) {
            picked.addItem(new ClipData.Item(document(paths[i])));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result);
        FileTools.settle();
        assertEquals(paths.length, main.adapter.items.size());
        List<String> shown = RecentAppTest.screen(main);
        assertTrue(shown.toString(), shown.contains("Shred (" + paths.length + ")") && !shown.contains("Select files"));
        shadowOf(main).clearNextStartedActivities();
        beforeShredding.run();

        main.shredButton.performClick();
        FileTools.play(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FileTools.play(Duration.ofMillis(100));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShredFileActivity.class.getName(), next.getComponent().getClassName());
        ShredFileActivity shred = Robolectric.buildActivity(ShredFileActivity.class, next).setup().get();
        FileTools.settle();
        FileTools.play(Duration.ofSeconds(4));
        assertTrue(main.isFinishing());
        return shred;
    }

    @Test
    public void shredsThePickedFiles() throws Exception {
        TestDevice.storage();
        File diary = TestDevice.file("Documents/diary.txt", 5000);
        File scan = TestDevice.file("Download/passport.jpg", 20000);

        ShredFileActivity shred = shred(() -> { }, "Documents/diary.txt", "Download/passport.jpg");
        assertEquals("2 files shredded", ((TextView) shred.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(diary.exists());
        assertFalse(scan.exists());
    }

    @Test
    public void aFileThatCannotBeShreddedShowsAmongTheFailed() throws Exception {
        TestDevice.storage();
        File notes = TestDevice.file("Documents/notes.txt", 3000);
        File gone = TestDevice.file("Documents/moved.txt", 3000);

        // The second file is gone by the time the shredder reaches it.
        ShredFileActivity shred = shred(gone::delete, "Documents/notes.txt", "Documents/moved.txt");
        assertFalse(notes.exists());
        // The result page comes after the completion animation, and lists what failed.
        FileTools.play(Duration.ofSeconds(6));
        Fragment result = shred.getSupportFragmentManager().findFragmentById(R.id.main);
        assertTrue(result instanceof ShredResultFragment);
        assertTrue(TestViews.texts(result.getView()).contains("1 file shredded\n1 files failed to shred\n"
                + gone.getAbsolutePath() + "\n"));
        // On a phone's screen the page has the room of it.
        RecentAppTest.screen(shred);
        assertTrue(result.getView().getGlobalVisibleRect(new Rect()));
        assertTrue(result.getView().getHeight() > 1500);
    }

    @Test
    public void startButtonOpensOnePicker() throws Exception {
        TestDevice.storage();
        FileShredderMainActivity main = Robolectric.buildActivity(FileShredderMainActivity.class,
                FileTools.tile("file_shredder", FileShredderMainActivity.class)).setup().get();
        FileTools.settle();
        main.startButton.performClick();
        FileTools.play(Duration.ofSeconds(1));
        int pickers = 0;
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            pickers += Intent.ACTION_OPEN_DOCUMENT.equals(started.getAction()) ? 1 : 0;
        }
        assertEquals(1, pickers);
    }

    @Test
    public void progressLabelCountsTheFilesDone() throws Exception {
        TestDevice.storage();
        TestDevice.file("Documents/a.txt", 100);
        TestDevice.file("Documents/b.txt", 100);
        ShredFileActivity shred = shred(() -> { }, "Documents/a.txt", "Documents/b.txt");
        shred.updateProgress(1, 2, new ArrayList<>(), false);
        assertEquals("1/2", shred.tv_shredding_progress.getText().toString());
    }
}
