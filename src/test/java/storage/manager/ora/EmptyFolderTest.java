package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The empty folder cleaner, from its tile through the scan to the clean's count. */
@RunWith(RobolectricTestRunner.class)
public class EmptyFolderTest {

    @Test
    public void scanFindsEmptyFoldersAndCleanDeletesThem() throws Exception {
        File root = FileTools.freshStorage();
        for (File dir : root.listFiles()) {
            TestDevice.file(dir.getName() + "/kept.jpg", 10);
        }
        new File(root, "Old/Empty").mkdirs();
        new File(root, "Nested/a/b").mkdirs();
        TestDevice.file("Docs/notes.txt", 100);
        new File(root, "Docs/Drafts").mkdirs();
        ShadowChoreographer.setPaused(true);

        EmptyFolderMainActivity scan = Robolectric.buildActivity(EmptyFolderMainActivity.class,
                FileTools.tile("empty_folder_cleaner", EmptyFolderMainActivity.class)).setup().get();
        FileTools.settle();
        assertEquals("3 empty folders found", scan.mFoundText.getText().toString());
        scan.findViewById(R.id.tv_check).performClick();
        assertEquals(View.VISIBLE, scan.mPathsView.getVisibility());
        assertEquals(3, scan.mPathAdapter.getItemCount());

        scan.findViewById(R.id.btn_clean).performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(CleanEmptyFolderActivity.class.getName(), next.getComponent().getClassName());
        CleanEmptyFolderActivity clean = Robolectric.buildActivity(CleanEmptyFolderActivity.class, next)
                .setup().get();
        FileTools.settle();
        FileTools.play(Duration.ofSeconds(5));
        assertEquals("3 empty folders cleaned",
                ((TextView) clean.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(new File(root, "Old").exists());
        assertFalse(new File(root, "Nested").exists());
        assertFalse(new File(root, "Docs/Drafts").exists());
        assertTrue(new File(root, "Docs/notes.txt").exists());
    }

    @Test
    public void nothingToCleanGoesStraightToTheResult() throws Exception {
        File root = FileTools.freshStorage();
        for (File dir : root.listFiles()) {
            TestDevice.file(dir.getName() + "/kept.jpg", 10);
        }
        ShadowChoreographer.setPaused(true);
        EmptyFolderMainActivity scan = Robolectric.buildActivity(EmptyFolderMainActivity.class,
                FileTools.tile("empty_folder_cleaner", EmptyFolderMainActivity.class)).setup().get();
        FileTools.settle();
        assertTrue(scan.isFinishing());
        Intent next = shadowOf(scan).getNextStartedActivity();
        CleanEmptyFolderActivity clean = Robolectric.buildActivity(CleanEmptyFolderActivity.class, next)
                .setup().get();
        assertEquals("All empty folders cleaned",
                ((TextView) clean.findViewById(R.id.tv_title)).getText().toString());
    }
}
