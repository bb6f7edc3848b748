/*
 * Removes the codecs-string entry from a MediaFormat, leaving its other keys untouched.
 */
package app.graphics;

import android.media.MediaFormat;

public final class MediaFormatUtils {

    public static void removeCodecsString(MediaFormat format) {
        format.removeKey("codecs-string");
    }
}
