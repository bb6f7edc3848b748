package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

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
        String drafts = new File(root, "Docs/Drafts").getPath();
        List<String> shown = RecentAppTest.screen(scan);
        assertFalse(shown.contains("3 empty folders found"));
        assertEquals(List.of("3", "Empty folders", "Clean", "Check"), shown.subList(shown.indexOf("3"), shown.indexOf("3") + 4));
        scan.findViewById(R.id.tv_check).performClick();
        assertTrue(RecentAppTest.screen(scan).containsAll(List.of("3 empty folders found", drafts)));
        assertEquals(3, scan.mPathAdapter.getItemCount());
        scan.onBackPressed();
        assertFalse(RecentAppTest.screen(scan).contains(drafts));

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

    @Test
    public void withTheSettingOnAndroidDataIsScannedAndCleanedThroughTheGrant() throws Exception {
        File root = FileTools.freshStorage();
        for (File dir : root.listFiles()) {
            TestDevice.file(dir.getName() + "/kept.jpg", 10);
        }
        File save = TestDevice.file("Android/data/com.example.game/files/save.dat", 100);
        new File(root, "Android/data/com.example.game/cache/thumbs").mkdirs();
        new File(root, "Android/data/com.example.gone/files").mkdirs();
        StorageDocumentsProvider.serve();
        ShadowChoreographer.setPaused(true);
        // The user turns the setting on and grants the app Android/data in the system's picker.
        EmptyFolderSettingsActivity settings = Robolectric.buildActivity(EmptyFolderSettingsActivity.class)
                .setup().get();
        settings.mScanAndroidItem.performClick();
        FileTools.play(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse(
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")));
        shadowOf(settings).clearNextStartedActivities();

        EmptyFolderMainActivity scan = Robolectric.buildActivity(EmptyFolderMainActivity.class,
                FileTools.tile("empty_folder_cleaner", EmptyFolderMainActivity.class)).setup().get();
        FileTools.settle();
        // The walk through the grant can end after the last frame: its result waits for the next one.
        FileTools.play(Duration.ofMillis(100));
        assertEquals("2 empty folders found", scan.mFoundText.getText().toString());
        scan.findViewById(R.id.btn_clean).performClick();
        CleanEmptyFolderActivity clean = Robolectric.buildActivity(CleanEmptyFolderActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        FileTools.settle();
        FileTools.play(Duration.ofSeconds(5));
        assertEquals("2 empty folders cleaned", ((TextView) clean.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(new File(root, "Android/data/com.example.gone").exists());
        assertFalse(new File(root, "Android/data/com.example.game/cache").exists());
        assertTrue(save.exists());
    }

    /**
     * The system's documents provider of the shared storage, as far as a folder grant reaches it:
     * a document, a folder's children, and the delete call.
     */
    public static class StorageDocumentsProvider extends ContentProvider {

        static void serve() {
            Robolectric.setupContentProvider(StorageDocumentsProvider.class, "com.android.externalstorage.documents");
        }

        private static File file(String documentId) {
            return new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
        }

        private static void row(MatrixCursor rows, String documentId) {
            File file = file(documentId);
            rows.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                    .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                    .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE)
                    .add(Document.COLUMN_SIZE, file.length())
                    .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("children".equals(uri.getLastPathSegment())) {
                for (String name : file(documentId).list()) {
                    row(rows, documentId + "/" + name);
                }
            } else {
                row(rows, documentId);
            }
            return rows;
        }

        /** As the system's provider does, a deleted folder goes with all it holds. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if (!"android:deleteDocument".equals(method)) {
                throw new UnsupportedOperationException(method);
            }
            Uri uri = extras.getParcelable("uri");
            try (Stream<Path> paths = Files.walk(file(DocumentsContract.getDocumentId(uri)).toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
