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
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.time.Duration;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.fileshredder.ui.activity.ShredFileActivity;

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

    @Test
    public void shredsThePickedFiles() throws Exception {
        TestDevice.storage();
        File diary = TestDevice.file("Documents/diary.txt", 5000);
        File scan = TestDevice.file("Download/passport.jpg", 20000);
        ShadowChoreographer.setPaused(true);

        FileShredderMainActivity main = Robolectric.buildActivity(FileShredderMainActivity.class,
                FileTools.tile("file_shredder", FileShredderMainActivity.class)).setup().get();
        FileTools.settle();
        // Nothing picked yet: shredding asks nothing.
        main.shredButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        main.findViewById(R.id.btn_select_files).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        ClipData picked = ClipData.newRawUri(null, document("Documents/diary.txt"));
        picked.addItem(new ClipData.Item(document("Download/passport.jpg")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result);
        FileTools.settle();
        assertEquals(2, main.adapter.items.size());
        shadowOf(main).clearNextStartedActivities();

        main.shredButton.performClick();
        FileTools.play(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FileTools.play(Duration.ofMillis(100));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShredFileActivity.class.getName(), next.getComponent().getClassName());
        ShredFileActivity shred = Robolectric.buildActivity(ShredFileActivity.class, next).setup().get();
        FileTools.settle();
        FileTools.play(Duration.ofSeconds(4));
        assertEquals("2 files shredded", ((TextView) shred.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(diary.exists());
        assertFalse(scan.exists());
        assertTrue(main.isFinishing());
    }
}
