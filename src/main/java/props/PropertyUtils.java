package props;

import android.util.Pair;

import java.util.List;

/**
 * Builds the global property lists handed to the track handlers.
 */
public final class PropertyUtils {

    public static void add(String key, String value, List list) {
        list.add(new Pair<>(key, value));
    }
}
