package formatting;

import pairs.Pair;
import ui.scroller.FastScrollerUtils;

/** A size as a number and its unit, shown in two text views. */
public final class SizeTextUtils {

    private SizeTextUtils() {
    }

    public static Pair<String, String> formatSizePair(long size) {
        androidx.core.util.Pair<String, String> pair = FastScrollerUtils.formatFileSize(size);
        return new Pair<>(pair.first, pair.second);
    }
}
