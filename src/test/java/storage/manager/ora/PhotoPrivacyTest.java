package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.Locale;

import ora.lib.photoprivacy.ui.activity.PhotoPrivacyLocationActivity;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;
import ora.photo.ui.PhotoViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import photoprivacyadapter.PhotoAdapter;

/** Photo privacy: from its tile, find the photos that tell where they were taken, show where, clear it. */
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

        PhotoAdapter.PhotoViewHolder row = null;
        for (int i = 0; row == null; i++) {
            if (main.recyclerView.findViewHolderForAdapterPosition(i) instanceof PhotoAdapter.PhotoViewHolder) {
                row = (PhotoAdapter.PhotoViewHolder) main.recyclerView.findViewHolderForAdapterPosition(i);
            }
        }
        // A photo opens full screen over the list, paging through the found photos, its details
        // hidden until asked for.
        row.itemView.performClick();
        PhotoCompressTest.idle();
        PhotoViewFragment viewer = (PhotoViewFragment) main.getSupportFragmentManager().findFragmentByTag("PhotoViewFragment");
        assertEquals(2, viewer.screenshotPager.getAdapter().getItemCount());
        assertFalse(viewer.detailView.isShown());
        assertEquals(PixelFormat.OPAQUE, viewer.getView().getBackground().getOpacity());
        main.getOnBackPressedDispatcher().onBackPressed();
        PhotoCompressTest.idle();

        // A photo's pin opens its location sheet, and the sheet's map the full map page.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
        row.locationView.performClick();
        PhotoCompressTest.idle();
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("LocationDetailDialogFragment");
        sheet.getView().findViewById(R.id.iv_location).performClick();
        PhotoPrivacyLocationActivity map = PhotoCompressTest.next(main, PhotoPrivacyLocationActivity.class);
        ShadowWebView page = shadowOf(map.webView);
        assertEquals("file:///android_asset/photo_privacy/map.html", page.getLastLoadedUrl());
        try (InputStream html = map.getAssets().open("photo_privacy/map.html")) {
            assertTrue(new String(html.readAllBytes()).contains("function showMap(latitude, longitude, image)"));
        }
        // A phone set to German writes decimals with a comma; the script still gets points.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            page.getWebViewClient().onPageFinished(map.webView, page.getLastLoadedUrl());
            PhotoCompressTest.idleUntil(() -> page.getLastEvaluatedJavascript() != null);
        } finally {
            Locale.setDefault(before);
        }
        double[] where = new ExifInterface(map.getIntent().getStringExtra("photo_path")).getLatLong();
        assertTrue(page.getLastEvaluatedJavascript().startsWith(String.format(Locale.US,
                "showMap(%f, %f, 'data:image/png;base64,", where[0], where[1])));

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

    @Test
    public void theToastCountsRemovedAndFailedPhotosAndTheListShowsWhatIsLeft() throws Exception {
        TestDevice.storage();
        File[] located = new File[3];
        for (int i = 0; i < located.length; i++) {
            located[i] = TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", PhotoCompressTest.photo(i));
            ExifInterface exif = new ExifInterface(located[i].getAbsolutePath());
            exif.setLatLong(48.8584 + i, 2.2945);
            exif.saveAttributes();
        }
        PhotoPrivacyMainActivity main = PhotoCompressTest.openTile("photo_privacy", PhotoPrivacyMainActivity.class);
        assertEquals(3, main.adapter.photoItems.size());
        // Another app deletes one of the photos before the user clears them all.
        assertTrue(located[2].delete());
        main.findViewById(R.id.v_select_all_area).performClick();
        main.findViewById(R.id.btn_clear).performClick();
        PhotoCompressTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhotoCompressTest.idle();
        assertEquals("2 removed, 1 failed", ShadowToast.getTextOfLatestToast());
        // No photo with a location is left to list, nor to select or clear.
        assertFalse(main.recyclerView.isShown());
        assertTrue(main.emptyView.isShown());
        assertTrue(RecentAppTest.screen(main).contains(main.getString(R.string.text_photo_privacy_empty)));
        assertFalse(main.clearButton.isShown());
        assertFalse(main.findViewById(R.id.v_select_all_area).isShown());
    }
}
