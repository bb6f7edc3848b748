package k30;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import photo.recyclebin.PhotoGroup;
import photo.recyclebin.RecycleBinPhotoItem;

/**
 * Looks through the photos in shared storage off the main thread and groups the ones that look
 * alike: each photo gets a 64-bit difference hash of its 9x8 grey thumbnail, and photos whose
 * hashes differ in at most MAX_DISTANCE bits share a group. Each photo is scored by its pixel
 * count, so the group's best photo is its largest one.
 */
public class ScanSimilarTask extends AsyncTask<Void, Integer, List<PhotoGroup>> {
    /** Told about the scan on the main thread; every callback is optional. */
    public interface Listener {
        default void onScanStarted() {
        }

        default void onScanProgress(int scanned, int total) {
        }

        default void onScanFinished(long totalSize, List<PhotoGroup> groups) {
        }
    }

    public static final int MAX_DISTANCE = 10;

    public final Context context;
    public Listener listener;
    public long totalSize;

    public ScanSimilarTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onScanStarted();
        }
    }

    @Override
    protected List<PhotoGroup> doInBackground(Void... voids) {
        List<File> files = new ArrayList<>();
        collectPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collectPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);

        List<RecycleBinPhotoItem> photos = new ArrayList<>();
        List<Long> hashes = new ArrayList<>();
        int total = files.size();
        for (int i = 0; i < total && !isCancelled(); i++) {
            File file = files.get(i);
            Long hash = hashOf(file);
            publishProgress(i + 1, total);
            if (hash == null) {
                continue;
            }
            RecycleBinPhotoItem photo = new RecycleBinPhotoItem(file);
            photo.size = file.length();
            photo.createdTime = file.lastModified();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            photo.width = bounds.outWidth;
            photo.height = bounds.outHeight;
            photo.score = Math.max(0, bounds.outWidth) * Math.max(0, bounds.outHeight);
            photos.add(photo);
            hashes.add(hash);
        }

        List<PhotoGroup> groups = new ArrayList<>();
        boolean[] grouped = new boolean[photos.size()];
        totalSize = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (grouped[i]) {
                continue;
            }
            PhotoGroup group = null;
            for (int j = i + 1; j < photos.size(); j++) {
                if (!grouped[j] && Long.bitCount(hashes.get(i) ^ hashes.get(j)) <= MAX_DISTANCE) {
                    if (group == null) {
                        group = new PhotoGroup(photos.get(i).getName());
                        group.items.add(photos.get(i));
                        grouped[i] = true;
                    }
                    group.items.add(photos.get(j));
                    grouped[j] = true;
                }
            }
            if (group != null) {
                Collections.sort(group.items);
                for (Object item : group.items) {
                    totalSize += ((RecycleBinPhotoItem) item).size;
                }
                groups.add(group);
            }
        }
        Collections.sort(groups);
        return groups;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onScanProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(List<PhotoGroup> groups) {
        if (listener != null) {
            listener.onScanFinished(totalSize, groups);
        }
    }

    private static void collectPhotos(File dir, List<File> out) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    collectPhotos(child, out);
                }
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                    out.add(child);
                }
            }
        }
    }

    /** The difference hash of the photo, or null when it can't be decoded. */
    static Long hashOf(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= 32 && bounds.outHeight / (sample * 2) >= 32) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(decoded, 9, 8, true);
        long hash = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                hash <<= 1;
                if (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y))) {
                    hash |= 1;
                }
            }
        }
        if (small != decoded) {
            small.recycle();
        }
        decoded.recycle();
        return hash;
    }

    private static int grey(int color) {
        return (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114) / 1000;
    }
}
