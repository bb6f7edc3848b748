package photoprivacydata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.util.ArrayList;

import app.browser.model.ImageInfo;

/**
 * Finds the photos on the device whose EXIF data holds the place they were taken.
 */
public final class PhotoPrivacyModel {
    @SuppressLint("StaticFieldLeak")
    public static volatile PhotoPrivacyModel instance;

    public final Context context;

    public PhotoPrivacyModel(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The photos that carry a location, with latitude and longitude in their location.
     */
    public ArrayList<ImageInfo> loadPhotosWithLocation() {
        ArrayList<ImageInfo> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return photos;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                double[] location = readLocation(path);
                if (location == null) {
                    continue;
                }
                photos.add(new ImageInfo(cursor.getLong(0), cursor.getString(1), path, cursor.getLong(3) * 1000L,
                        cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), location));
            }
        }
        return photos;
    }

    private static double[] readLocation(String path) {
        if (path == null) {
            return null;
        }
        try {
            return new ExifInterface(path).getLatLong();
        } catch (Exception e) {
            return null;
        }
    }
}
