package e20;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jalrivia.JalriViaController;
import l20.PhotoCompressingView;
import logging.Logger;
import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import y10.ImageCompressor;

/**
 * Compresses the photos one by one on a worker thread. A compressed copy replaces its original
 * only when it is smaller; the screen is told the progress and the sizes before and after.
 */
public final class CompressPhotosTask implements Runnable {
    public static final Logger logger = new Logger("CompressPhotosTask");

    public final PhotoCompressingPresenter presenter;

    public final long[] photoIds;

    public final int quality;

    public CompressPhotosTask(PhotoCompressingPresenter presenter, long[] photoIds, int quality) {
        this.presenter = presenter;
        this.photoIds = photoIds;
        this.quality = quality;
    }

    @Override
    public void run() {
        PhotoCompressingPresenter.CancelToken token = presenter.new CancelToken();
        presenter.cancelToken = token;
        Object screen = presenter.getView();
        if (presenter.imageCompressor == null && screen instanceof PhotoCompressingView) {
            presenter.imageCompressor = ImageCompressor.getInstance(((PhotoCompressingView) screen).getContext());
        }
        if (presenter.imageCompressor == null) {
            return;
        }
        Context context = presenter.imageCompressor.appContext;
        int total = photoIds.length;
        presenter.totalCount = total;
        presenter.state = PhotoCompressingPresenter.State.COMPRESSING;
        post(view -> view.onCompressStarted(total));
        File outputDir = presenter.imageCompressor.getOutputDir();
        int compressed = 0;
        int done = 0;
        long originalSum = 0;
        long compressedSum = 0;
        for (long id : photoIds) {
            if (token.cancelled) {
                return;
            }
            String[] info = query(context, id);
            if (info != null) {
                File original = new File(info[0]);
                long originalSize = original.length();
                File target = new File(outputDir, original.getName());
                Bitmap.CompressFormat format = "image/jpeg".equals(info[1]) || info[1] == null
                        ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.WEBP;
                long size = originalSize;
                if (JalriViaController.compressImage(original.getAbsolutePath(), quality, target, format)
                        && target.length() > 0 && target.length() < originalSize) {
                    File backup = new File(outputDir, "backup_" + original.getName());
                    boolean backedUp = false;
                    boolean restored = true;
                    try {
                        copy(original, backup);
                        backedUp = true;
                        copy(target, original);
                        size = original.length();
                        compressed++;
                        MediaScannerConnection.scanFile(context, new String[]{original.getAbsolutePath()}, null, null);
                    } catch (IOException e) {
                        logger.error("Fail to replace " + original, e);
                        if (backedUp) {
                            try {
                                copy(backup, original);
                            } catch (IOException restoreError) {
                                restored = false;
                                logger.error("Fail to restore " + original + " from " + backup, restoreError);
                            }
                        }
                    }
                    if (restored) {
                        backup.delete();
                    }
                }
                target.delete();
                originalSum += originalSize;
                compressedSum += size;
            }
            done++;
            presenter.compressedCount = done;
            int progress = done;
            post(view -> view.onProgressChanged(total, progress));
        }
        int compressedCount = compressed;
        presenter.state = PhotoCompressingPresenter.State.FINISHED;
        long originalTotal = originalSum;
        long compressedTotal = compressedSum;
        post(view -> view.onCompressionFinished(total, compressedCount, originalTotal, compressedTotal));
    }

    /** The file path and MIME type of a photo, or null when it is gone. */
    private static String[] query(Context context, long id) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.getString(0) == null) {
                return null;
            }
            return new String[]{cursor.getString(0), cursor.getString(1)};
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private interface ViewCall {
        void on(PhotoCompressingView view);
    }

    /** Runs the call on the main thread if the screen is still there. */
    private void post(ViewCall call) {
        presenter.mainHandler.post(() -> {
            Object view = presenter.getView();
            if (view instanceof PhotoCompressingView) {
                call.on((PhotoCompressingView) view);
            }
        });
    }
}
