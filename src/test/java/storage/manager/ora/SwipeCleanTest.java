package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import fenbevex.FenbeVexController;

import ora.lib.common.ui.activity.RateStartsActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanCompletedActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanMainActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import swipecleandb.FenbeVexDbHelper;

/** Swipe clean: from its tile, swipe a month's photos, undo one, clear the bin, and see the result page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwipeCleanTest {

    /** The controller and its database helper hold the previous test's application. */
    @Before
    public void forgetSwipeCleanSingletons() throws ReflectiveOperationException {
        TestDevice.forgetInstances(FenbeVexController.class, FenbeVexDbHelper.class);
    }

    private static void swipe(SwipeCleanOperationActivity operation, int button) {
        operation.findViewById(button).performClick();
        // The card's animation ends and hands the choice to the executor, whose work the next
        // cards wait 100 ms for: that wait passes on the test's clock, so the executor goes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        PhotoCompressTest.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PhotoCompressTest.idle();
    }

    /** Swipe clean's tile, as the user opens it, once its albums show. */
    private static SwipeCleanMainActivity openTile() {
        SwipeCleanMainActivity main = PhotoCompressTest.openTile("swipe_clean", SwipeCleanMainActivity.class);
        // The albums show once a least loading time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** Opens the newest album for swiping. */
    private static SwipeCleanOperationActivity openAlbum(SwipeCleanMainActivity main) {
        ((RecyclerView) main.findViewById(R.id.rv_albums)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return PhotoCompressTest.next(main, SwipeCleanOperationActivity.class);
    }

    /** Swipes every photo of the album to the bin, which then opens. */
    private static SwipeCleanRecycleBinActivity binAll(SwipeCleanOperationActivity operation, int photos) {
        for (int i = 0; i < photos; i++) {
            swipe(operation, R.id.iv_delete);
        }
        return PhotoCompressTest.next(operation, SwipeCleanRecycleBinActivity.class);
    }

    private static void deleteTicked(SwipeCleanRecycleBinActivity bin) {
        bin.findViewById(R.id.btn_delete).performClick();
        PhotoCompressTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete runs on the pool, then posts its end after the progress's least showing time.
        PhotoCompressTest.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PhotoCompressTest.idle();
    }

    @Test
    public void swipedPhotosAreKeptOrBinnedAndTheBinDeletesThem() throws Exception {
        TestDevice.storage();
        File[] photos = new File[3];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", PhotoCompressTest.photo(i));
        }
        SwipeCleanMainActivity main = openTile();
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_albums)).getAdapter().getItemCount());
        SwipeCleanOperationActivity operation = openAlbum(main);
        swipe(operation, R.id.iv_delete);
        swipe(operation, R.id.iv_keep);
        swipe(operation, R.id.btn_undo);
        swipe(operation, R.id.iv_delete);
        swipe(operation, R.id.iv_keep);

        SwipeCleanRecycleBinActivity bin = PhotoCompressTest.next(operation, SwipeCleanRecycleBinActivity.class);
        RecyclerView binned = bin.findViewById(R.id.rv_photos);
        PhotoCompressTest.idleUntil(() -> binned.getAdapter().getItemCount() == 2);
        deleteTicked(bin);
        int left = 0;
        for (File photo : photos) {
            left += photo.exists() ? 1 : 0;
        }
        assertEquals(1, left);
    }

    @Test
    public void aPhotoRestoredFromTheBinLeavesItAndDeleteTakesOnlyTheTickedOnes() throws Exception {
        TestDevice.storage();
        for (int i = 0; i < 3; i++) {
            TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", PhotoCompressTest.photo(i));
        }
        SwipeCleanRecycleBinActivity bin = binAll(openAlbum(openTile()), 3);
        RecyclerView binned = bin.findViewById(R.id.rv_photos);
        PhotoCompressTest.idleUntil(() -> binned.getAdapter().getItemCount() == 3);
        File restored = new File(bin.recycleBinState.items.get(0).path);
        binned.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_restore).performClick();
        PhotoCompressTest.idle();
        assertEquals(2, binned.getAdapter().getItemCount());
        // The user unticks one of the two left and deletes the other.
        File unticked = new File(bin.recycleBinState.items.get(0).path);
        binned.findViewHolderForAdapterPosition(0).itemView.performClick();
        File ticked = new File(bin.recycleBinState.items.get(1).path);
        deleteTicked(bin);
        assertTrue(restored.exists());
        assertTrue(unticked.exists());
        assertFalse(ticked.exists());

        // Opened again, the album's bin holds the unticked photo alone: the restored one was kept.
        SwipeCleanMainActivity main = openTile();
        ((RecyclerView) main.findViewById(R.id.rv_albums)).findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView again = PhotoCompressTest.next(main, SwipeCleanRecycleBinActivity.class).findViewById(R.id.rv_photos);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void theCompletedScreenListsTheAlbumsLeftAndOpensTheRateDialog() throws Exception {
        TestDevice.storage();
        for (int i = 0; i < 2; i++) {
            TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", PhotoCompressTest.photo(i));
        }
        // A photo of two months ago makes a second album, which stays unfinished.
        File older = TestDevice.file("DCIM/Camera/IMG_old.jpg", 1000);
        older.setLastModified(System.currentTimeMillis() - Duration.ofDays(62).toMillis());
        TestDevice.media(older, "image/jpeg", 320, 240);
        // The user has seen enough result pages to be asked for a rating, and no battery tip is due.
        ApplicationProvider.getApplicationContext().getSharedPreferences("main", 0).edit()
                .putInt("task_result_show_times", 3).commit();

        SwipeCleanRecycleBinActivity bin = binAll(openAlbum(openTile()), 2);
        deleteTicked(bin);
        bin.findViewById(R.id.btn_done).performClick();
        SwipeCleanCompletedActivity completed = PhotoCompressTest.next(bin, SwipeCleanCompletedActivity.class);
        String shown = TestViews.texts(completed.findViewById(R.id.main));
        String left = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(new Date(older.lastModified()));
        assertTrue(shown, shown.contains(left + "\n0/1 photo"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(RateStartsActivity.class.getName(),
                shadowOf(completed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSwipeScreensShowNoPlaceholderWordsAndTheResultPageOneTitleBar() throws Exception {
        TestDevice.storage();
        TestDevice.picture("DCIM/Camera/IMG_0.jpg", PhotoCompressTest.photo(0));
        SwipeCleanOperationActivity operation = openAlbum(openTile());
        String swiping = TestViews.texts(operation.getWindow().getDecorView());
        assertFalse(swiping, swiping.contains("label") || swiping.contains("hint"));
        SwipeCleanRecycleBinActivity bin = binAll(operation, 1);
        String binned = TestViews.texts(bin.getWindow().getDecorView());
        assertFalse(binned, binned.contains("Progress") || binned.contains("Select"));

        deleteTicked(bin);
        bin.findViewById(R.id.btn_done).performClick();
        SwipeCleanCompletedActivity completed = PhotoCompressTest.next(bin, SwipeCleanCompletedActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The result page's title bar covers the screen's own instead of showing under it.
        int[] screen = new int[2];
        int[] page = new int[2];
        completed.findViewById(R.id.title_bar).getLocationInWindow(screen);
        completed.findViewById(R.id.main).findViewById(R.id.title_bar).getLocationInWindow(page);
        assertEquals(screen[1], page[1]);
    }
}
