/*
 * Pairs a name string with an int index and defines the two static string keys for those fields.
 */
package app.config;

import androidx.media3.common.util.Util;

public final class NameIndexPair implements ConfigEntry {
    public final int index;
    public final String name;

    public static final String KEY_INDEX;
    public static final String KEY_NAME;

    static {
        int i = Util.SDK_INT;
        // Keys are the field indices written in base 36.
        KEY_NAME = Integer.toString(0, 36);
        // Worked out, base 36 gives "0" for the name key and "1" for the index key, since both
        // numbers are single digits.
        KEY_INDEX = Integer.toString(1, 36);
    }

    public NameIndexPair(String str, int i) {
        this.name = str;
        this.index = i;
    }
}
