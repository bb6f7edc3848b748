/*
 * Recompresses an image file into a new file and picks the output format from the image's MIME
 * type. compressImage decodes the source into a bitmap, prepares an empty target file and writes
 * the bitmap at the given quality. When that write succeeds, it copies the source metadata onto
 * the result, and it then recycles the bitmap. The controller itself is a lazily created
 * process-wide singleton holding only the application context.
 */
package jalrivia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import compressutil.BitmapFileHelper;

import imagemeta.MetadataCopier;

import utils.IoUtils;

import logging.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import format.NumberFormatter;

import ora.lib.jalrivia.ui.models.ImageModel;

public final class JalriViaController {

    public static final Logger logger = new Logger("JalriViaController");
    public static volatile JalriViaController instance;
    public final Context context;

    public JalriViaController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true only when the bitmap was written to compressedImageFile. A null path, an
     * undecodable file, a zero-sized or recycled bitmap, a target that cannot be prepared, or an
     * I/O error all yield false. Quality is passed straight to Bitmap.compress, which takes 0 to
     * 100.
     */
    public static boolean compressImage(String originalImagePath, int quality, File compressedImageFile, Bitmap.CompressFormat compressFormat) {
        Bitmap srcBitmap;
        boolean compressed = false;
        if (originalImagePath != null) {
            srcBitmap = BitmapFactory.decodeFile(originalImagePath);
            if (srcBitmap != null) {
                logger.info("CompressImage, srcBitmap.memorySize: " + NumberFormatter.formatSize(3, srcBitmap.getByteCount()));
                if (srcBitmap.getWidth() != 0 && srcBitmap.getHeight() != 0 && !srcBitmap.isRecycled()) {
                    // Replace any existing target file and make sure its parent directory exists.
                    boolean isFileReady;
                    // An existing target must be deleted first because createNewFile returns false
                    // for a file that already exists.
                    if (!compressedImageFile.exists() || compressedImageFile.delete()) {
                        File parentFile = compressedImageFile.getParentFile();
                        // The parent must already be a directory or be created with mkdirs; a
                        // parent that exists as a plain file fails the check.
                        if (parentFile != null
                                && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                            try {
                                isFileReady = compressedImageFile.createNewFile();
                            } catch (IOException e) {
                                BitmapFileHelper.logger.error(null, e);
                                isFileReady = false;
                            }
                        } else {
                            isFileReady = false;
                        }
                    } else {
                        isFileReady = false;
                    }
                    if (isFileReady) {
                        BufferedOutputStream outputStream = null;
                        try {
                            outputStream = new BufferedOutputStream(new FileOutputStream(compressedImageFile));
                            compressed = srcBitmap.compress(compressFormat, quality, outputStream);
                        } catch (IOException e) {
                            BitmapFileHelper.logger.error(null, e);
                        } finally {
                            // Closing here flushes the buffered stream, and it runs even when
                            // opening the stream or compress throws.
                            IoUtils.closeQuietly(outputStream);
                        }
                    }
                }
                if (compressed) {
                    // Carry the source image's metadata over to the compressed file.
                    MetadataCopier.write(compressedImageFile, MetadataCopier.read(originalImagePath));
                }
                // Once decoded, the bitmap is recycled whether or not compression succeeded, so
                // its pixel memory is released right away.
                if (!srcBitmap.isRecycled()) {
                    srcBitmap.recycle();
                }
            }
        }
        return compressed;
    }

    /**
     * A switch on a String throws NullPointerException when mimeType is null, so the model must
     * carry one. JPEG stays JPEG, while PNG, WebP and any unknown type are written as WebP.
     */
    public static Bitmap.CompressFormat toCompressFormat(ImageModel imageModel) {
        String str = imageModel.mimeType;
        switch (str) {
            case "image/jpeg":
                return Bitmap.CompressFormat.JPEG;
            case "image/webp":
            case "image/png":
                // Below API 30 the single WEBP format is used; from API 30 the explicitly lossy
                // variant is chosen.
                if (Build.VERSION.SDK_INT < 30) {
                    return Bitmap.CompressFormat.WEBP;
                }
                return Bitmap.CompressFormat.WEBP_LOSSY;
            default:
                // Unknown types are logged and then handled exactly like PNG and WebP.
                logger.error("Unexpected mimeType: " + imageModel.mimeType, null);
                if (Build.VERSION.SDK_INT < 30) {
                    return Bitmap.CompressFormat.WEBP;
                }
                return Bitmap.CompressFormat.WEBP_LOSSY;
        }
    }

    public static JalriViaController getInstance(Context context) {
        if (instance == null) {
            synchronized (JalriViaController.class) {
                if (instance == null) {
                    instance = new JalriViaController(context);
                }
            }
        }
        return instance;
    }
}
