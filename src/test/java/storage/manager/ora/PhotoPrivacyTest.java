package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.time.Duration;

import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Photo privacy: from its tile, find the photos that tell where they were taken and clear that. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPrivacyTest {

    @Test
    public void photosWithALocationAreFoundAndTheLocationRemoved() throws Exception {
        TestDevice.storage();
        File[] located = new File[2];
        for (int i = 0; i < located.length; i++) {
            located[i] = TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", PhotoCompressTest.photo(i));
            ExifInterface exif = new ExifInterface(located[i].getAbsolutePath());
            exif.setLatLong(48.8584 + i, 2.2945);
            exif.saveAttributes();
        }
        TestDevice.picture("DCIM/Camera/IMG_plain.jpg", PhotoCompressTest.photo(9));
        PhotoPrivacyMainActivity main = PhotoCompressTest.openTile("photo_privacy", PhotoPrivacyMainActivity.class);
        assertEquals(2, main.adapter.photoItems.size());

        main.findViewById(R.id.v_select_all_area).performClick();
        main.findViewById(R.id.btn_clear).performClick();
        PhotoCompressTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhotoCompressTest.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (File photo : located) {
            assertNull(new ExifInterface(photo.getAbsolutePath()).getLatLong());
        }
        assertEquals(main.getString(R.string.location_remove_success), ShadowToast.getTextOfLatestToast());
    }
}
