package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;

import eo.FileSizeFormatter;
import eo.RouteManager;

import jalrivia.ui.preview.GalleryFragment;
import jalrivia.ui.preview.JalriViaPreviewFragment;

import ora.clean.record.FeatureAvailability;
import ora.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Photo compress: from its tile, pick pictures, preview and compress them for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressTest {

    /** The screen the tile of the key opens, started as the app starts it. */
    static <T extends Activity> T openTile(String key, Class<T> type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FeatureAvailability.dialog(key, host, null));
        return next(host, type);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper and waits for the app's executor until both are quiet. */
    static void idle() {
        TestDevice.settle(Duration.ZERO);
    }

    /** Idles the app until the condition holds, for work on executors of the screen's own. */
    static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.onSpinWait();
            idle();
        }
    }

    /** A noisy photo-like picture, so that a lower quality makes a smaller file. */
    static Bitmap photo(long seed) {
        Random random = new Random(seed);
        int[] pixels = new int[320 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), i % 320 % 256, i / 320);
        }
        return Bitmap.createBitmap(pixels, 320, 240, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void selectedPhotosAreCompressedAndTheSavedSpaceShown() throws Exception {
        TestDevice.storage();
        File[] photos = new File[3];
        long before = 0;
        for (int i = 0; i < photos.length; i++) {
            photos[i] = TestDevice.picture("DCIM/Camera/IMG_" + i + ".jpg", photo(i));
            before += photos[i].length();
        }
        Activity welcome = openTile("photo_compress", JalriViaWelcomeActivity.class);
        welcome.findViewById(R.id.btn_start).performClick();
        JalriViaSelectActivity select = next(welcome, JalriViaSelectActivity.class);

        GalleryFragment gallery = (GalleryFragment) select.getSupportFragmentManager()
                .findFragmentByTag("gallery_fragment");
        // The gallery opens on the recent photos, as its title says.
        assertEquals("Recently", gallery.titleView.getText().toString());
        // Nothing selected yet: nothing to go on with.
        assertFalse(gallery.continueButton.isEnabled());
        RecyclerView images = gallery.getView().findViewById(R.id.rv_images);
        // Tapping a photo itself, not its tick, opens it full screen: the second of three, its
        // details those of the tapped photo.
        View tapped = images.findViewHolderForAdapterPosition(2).itemView;
        tapped.performClick();
        idle();
        View viewer = gallery.getChildFragmentManager().findFragmentByTag("PhotoViewFragment").getView();
        assertTrue(TestViews.texts(viewer).contains("2/3\n"));
        ArrayList<View> info = new ArrayList<>();
        viewer.findViewsWithText(info, select.getString(R.string.detail_info), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        info.get(0).performClick();
        assertEquals(((TextView) tapped.findViewById(R.id.tv_size)).getText().toString(),
                ((TextView) viewer.findViewById(R.id.tv_file_size_value)).getText().toString());
        select.getOnBackPressedDispatcher().onBackPressed();
        idle();
        for (int position = 1; position <= 2; position++) {
            images.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_select).performClick();
        }
        assertEquals("Continue (2)", gallery.continueButton.getText().toString());
        gallery.continueButton.performClick();
        idle();

        JalriViaPreviewFragment preview = (JalriViaPreviewFragment) select.getSupportFragmentManager()
                .findFragmentByTag("preview_fragment");
        // The before/after view leaves room for the sizes and the Compress button below it.
        Rect shown = new Rect();
        View compress = preview.getView().findViewById(R.id.btn_compress);
        assertTrue(compress.getGlobalVisibleRect(shown) && shown.height() == compress.getHeight());
        compress.performClick();
        idle();
        DialogFragment confirm = (DialogFragment) preview.getChildFragmentManager()
                .findFragmentByTag("ConfirmCompressDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        PhotoCompressingActivity compressing = next(select, PhotoCompressingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        idle();
        long after = 0;
        for (File photo : photos) {
            after += photo.length();
        }
        assertTrue(after < before);
        // The result page names the space the smaller files gave back.
        assertEquals(FileSizeFormatter.format(3, before - after) + " freed", ((TextView) compressing.cleanFragment
                .getView().findViewById(R.id.tv_result_message)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void theResultPageShowsOverTheCompressingScreen() throws Exception {
        TestDevice.storage();
        File file = TestDevice.file("DCIM/Camera/IMG_0.jpg", 0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo(0).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The ids of the picked photos come by route, as the preview's confirm hands them over.
        RouteManager.getInstance().put(new long[] {TestDevice.media(file, "image/jpeg", 320, 240)}, "photo_compress://images");
        PhotoCompressingActivity compressing = Robolectric.buildActivity(PhotoCompressingActivity.class,
                new Intent().putExtra("CompressQuality", 50)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idle();

        // The page lies over the whole screen, hiding the compressing title and progress, and its
        // message and cards are in view.
        View page = compressing.cleanFragment.getView();
        assertEquals(compressing.findViewById(R.id.root).getHeight(), page.getHeight());
        assertEquals(PixelFormat.OPAQUE, page.getBackground().getOpacity());
        Rect shown = new Rect();
        assertTrue(page.findViewById(R.id.tv_result_message).getGlobalVisibleRect(shown));
        assertTrue(page.findViewById(R.id.ll_cards).getGlobalVisibleRect(shown) && shown.height() > 100);
    }
}
