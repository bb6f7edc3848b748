package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.time.Duration;

import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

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
        // The completion animation, then the result page in its container, on screen.
        FileTools.play(Duration.ofSeconds(3));
        RecentAppTest.screen(clean);
        assertTrue(clean.cleanFragment.getView().findViewById(R.id.tv_result_message).getGlobalVisibleRect(new Rect()));
        TitleBar bar = clean.findViewById(io.bidmachine.R.id.title_bar);
        assertNotEquals(bar.backgroundColor, bar.titleTextColor);
    }

    @Test
    public void settingsAskForTheAndroidFolderAndTurnOffWhenAnotherIsPicked() throws Exception {
        FileTools.freshStorage();
        ShadowChoreographer.setPaused(true);
        EmptyFolderMainActivity scan = Robolectric.buildActivity(EmptyFolderMainActivity.class,
                FileTools.tile("empty_folder_cleaner", EmptyFolderMainActivity.class)).setup().get();
        FileTools.settle();
        ((TitleBar) scan.findViewById(io.bidmachine.R.id.title_bar)).titleButtons.get(0).clickListener.onClick(null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(EmptyFolderSettingsActivity.class.getName(), next.getComponent().getClassName());
        EmptyFolderSettingsActivity settings = Robolectric.buildActivity(EmptyFolderSettingsActivity.class, next)
                .setup().get();
        SharedPreferences prefs = settings.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);

        settings.mScanAndroidItem.performClick();
        FileTools.play(Duration.ofSeconds(1));
        assertTrue(prefs.getBoolean("need_to_scan_android_folder_v2", false));
        Dialog grant = ShadowDialog.getLatestDialog();
        grant.findViewById(R.id.btn_positive).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(43, picker.requestCode);
        // The user picks another folder than Android/data: the setting goes off again.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADCIM")));
        assertFalse(prefs.getBoolean("need_to_scan_android_folder_v2", true));
        assertFalse(settings.mScanAndroidItem.toggleButton.toggledOn);
    }
}
