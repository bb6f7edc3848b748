package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService;
import ora.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zn.ThinkTextItem;

/** Similar photos: from its tile, find the look-alike photos, bin all but the best, restore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPhotoTest {

    /** A scene of grey blocks drawn from the seed, at the given size. */
    static Bitmap scene(long seed, int width, int height) {
        Random random = new Random(seed);
        int[] blocks = new int[9 * 8];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = random.nextInt(256);
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int grey = blocks[i / width * 8 / height * 9 + i % width * 9 / width];
            pixels[i] = Color.rgb(grey, grey, grey);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void similarPhotosButTheBestAreBinnedAndTheBinRestoresAndDeletes() throws Exception {
        TestDevice.storage();
        File[] binned = new File[3];
        for (int i = 0; i < binned.length; i++) {
            Bitmap touched = scene(1, 320, 240).copy(Bitmap.Config.ARGB_8888, true);
            touched.setPixel(i, i, Color.RED);
            binned[i] = TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", touched);
        }
        File best = TestDevice.picture("DCIM/Camera/IMG_best.jpg", scene(1, 640, 480));
        File other = TestDevice.picture("Pictures/other.jpg", scene(2, 320, 240));

        SimilarPhotoMainActivity main = PhotoCompressTest.openTile("similar_photos", SimilarPhotoMainActivity.class);
        // One group of four; all but the largest are chosen.
        assertEquals(1, main.photoAdapter.items.size());
        assertEquals(3, main.photoAdapter.getSelectedPhotos().size());
        main.cleanButton.performClick();
        PhotoCompressTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhotoCompressTest.idle();
        assertEquals(main.getString(R.string.desc_clean_similar_photos_success, 3), ShadowToast.getTextOfLatestToast());
        assertTrue(best.exists() && other.exists());
        for (File photo : binned) {
            assertFalse(photo.exists());
        }

        // The daily cleanup, enqueued as the main screen does, empties what was binned a week ago.
        Context app = ApplicationProvider.getApplicationContext();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("photo_recycle_bin.db").getPath(), null, 0);
        db.execSQL("UPDATE recycled_photo SET deleted_time = ? WHERE _id = 1",
                new Object[] {System.currentTimeMillis() - 8 * 86400000L});
        db.close();
        Intent work = new Intent(app, CleanPhotoRecycleBinJobIntentService.class);
        JobIntentService.enqueueWork(app, CleanPhotoRecycleBinJobIntentService.class, 180907, work);
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(CleanPhotoRecycleBinJobIntentService.class.getName(),
                scheduler.getPendingJob(180907).getService().getClassName());
        Robolectric.buildService(CleanPhotoRecycleBinJobIntentService.class, work).create().get().onHandleWork(work);

        ArrayList<View> buttons = new ArrayList<>();
        main.findViewById(R.id.title_bar).findViewsWithText(buttons, "Recycle bin", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        SimilarPhotoRecycleBinActivity bin = PhotoCompressTest.next(main, SimilarPhotoRecycleBinActivity.class);
        RecyclerView photos = bin.findViewById(R.id.trv_recycled_photos);
        // A day's header and the two photos left.
        PhotoCompressTest.idleUntil(() -> photos.getAdapter().getItemCount() == 3);
        assertFalse(RecentAppTest.screen(bin).contains("No files to recover"));

        // Nothing chosen: delete asks nothing.
        bin.deleteButton.performClick();
        PhotoCompressTest.idle();
        assertNull(bin.getSupportFragmentManager().findFragmentByTag("ConfirmDeletePhotosPermanentlyDialogFragment"));

        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        bin.restoreButton.performClick();
        PhotoCompressTest.idleUntil(() -> photos.getAdapter().getItemCount() == 2);
        assertEquals(1, count(binned));

        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        bin.deleteButton.performClick();
        PhotoCompressTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhotoCompressTest.idleUntil(() -> photos.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, bin.emptyView.getVisibility());
        assertTrue(RecentAppTest.screen(bin).containsAll(List.of("No files to recover",
                "Deleted files are kept here for 7 days")));
        assertEquals(1, count(binned));
        assertEquals(0, new File(app.getFilesDir(), "photo_recycle_bin").list().length);
    }

    @Test
    public void cleanIsOffWhileNoPhotoIsTicked() throws Exception {
        TestDevice.storage();
        for (int i = 0; i < 3; i++) {
            Bitmap touched = scene(1, 320, 240).copy(Bitmap.Config.ARGB_8888, true);
            touched.setPixel(i, i, Color.RED);
            TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", touched);
        }
        SimilarPhotoMainActivity main = PhotoCompressTest.openTile("similar_photos", SimilarPhotoMainActivity.class);
        RecyclerView photos = main.findViewById(R.id.rv_photos);
        // The group's header unticks its photos; then one photo is ticked again.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, main.photoAdapter.getSelectedPhotos().size());
        assertFalse(main.cleanButton.isEnabled());
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(main.cleanButton.isEnabled());
    }

    private static int count(File[] files) {
        int count = 0;
        for (File file : files) {
            count += file.exists() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theDeveloperSwitchShowsTheFindTimeAndNoLookAlikesShowNothingToClean() throws Exception {
        TestDevice.storage();
        TestDevice.picture("DCIM/Camera/IMG_1.jpg", scene(1, 320, 240));
        TestDevice.picture("DCIM/Camera/IMG_2.jpg", scene(2, 320, 240));
        DeveloperActivity console = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        ViewGroup list = console.findViewById(R.id.tl_main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ThinkTextItem
                    && "Similar Photos".equals(((ThinkTextItem) list.getChildAt(i)).titleView.getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        SimilarPhotoDeveloperActivity developer = PhotoCompressTest.next(console, SimilarPhotoDeveloperActivity.class);
        ((ViewGroup) developer.findViewById(R.id.tl_main)).getChildAt(0).performClick();

        SimilarPhotoMainActivity main = PhotoCompressTest.openTile("similar_photos", SimilarPhotoMainActivity.class);
        assertEquals(View.VISIBLE, main.emptyView.getVisibility());
        assertEquals(View.GONE, main.bottomBar.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Find Complete, "));
    }
}
