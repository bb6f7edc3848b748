package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import ora.lib.swipeclean.ui.activity.SwipeCleanMainActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanOperationActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Swipe clean: from its tile, swipe a month's photos, undo one, and clear the bin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwipeCleanTest {

    private static void swipe(SwipeCleanOperationActivity operation, int button) {
        operation.findViewById(button).performClick();
        // The card's animation ends and hands the choice to the executor, whose work the next
        // cards wait 100 ms for: that wait passes on the test's clock, so the executor goes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        PhotoCompressTest.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PhotoCompressTest.idle();
    }

    @Test
    public void swipedPhotosAreKeptOrBinnedAndTheBinDeletesThem() throws Exception {
        TestDevice.storage();
        File[] photos = new File[3];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", PhotoCompressTest.photo(i));
        }
        SwipeCleanMainActivity main = PhotoCompressTest.openTile("swipe_clean", SwipeCleanMainActivity.class);
        RecyclerView albums = main.findViewById(R.id.rv_albums);
        // The albums show once a least loading time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, albums.getAdapter().getItemCount());
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();

        SwipeCleanOperationActivity operation = PhotoCompressTest.next(main, SwipeCleanOperationActivity.class);
        swipe(operation, R.id.iv_delete);
        swipe(operation, R.id.iv_keep);
        swipe(operation, R.id.btn_undo);
        swipe(operation, R.id.iv_delete);
        swipe(operation, R.id.iv_keep);

        SwipeCleanRecycleBinActivity bin = PhotoCompressTest.next(operation, SwipeCleanRecycleBinActivity.class);
        RecyclerView binned = bin.findViewById(R.id.rv_photos);
        PhotoCompressTest.idleUntil(() -> binned.getAdapter().getItemCount() == 2);
        bin.findViewById(R.id.btn_delete).performClick();
        PhotoCompressTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PhotoCompressTest.idle();
        int left = 0;
        for (File photo : photos) {
            left += photo.exists() ? 1 : 0;
        }
        assertEquals(1, left);
    }
}
