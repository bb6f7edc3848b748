package imagemeta;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Carries a photo's Exif metadata (date, camera, place, orientation) over to its compressed copy. */
public final class MetadataCopier {
    private static final String[] TAGS = {
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_OFFSET_TIME,
            ExifInterface.TAG_OFFSET_TIME_ORIGINAL,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_F_NUMBER,
            ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_ISO_SPEED_RATINGS,
            ExifInterface.TAG_FLASH,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP,
    };

    private MetadataCopier() {
    }

    /** The metadata of the photo at the path; empty when it has none or can't be read. */
    public static Map<String, String> read(String path) {
        Map<String, String> values = new HashMap<>();
        try {
            ExifInterface exif = new ExifInterface(path);
            for (String tag : TAGS) {
                String value = exif.getAttribute(tag);
                if (value != null) {
                    values.put(tag, value);
                }
            }
        } catch (IOException e) {
            return values;
        }
        return values;
    }

    /** Writes the metadata into the file; returns whether it was saved. */
    public static boolean write(File file, Map<String, String> values) {
        if (values == null || values.isEmpty()) {
            return false;
        }
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            for (Map.Entry<String, String> entry : values.entrySet()) {
                exif.setAttribute(entry.getKey(), entry.getValue());
            }
            exif.saveAttributes();
            return true;
        } catch (IOException | UnsupportedOperationException e) {
            return false;
        }
    }
}
