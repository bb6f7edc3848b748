package utils;

import java.text.Normalizer;

/**
 * Keys that sort names alphabetically whatever their accents.
 */
public final class SortKeyUtils {

    /**
     * The name with accents removed, so "Éclair" sorts with the E names.
     */
    public static String toSortKey(String name) {
        if (name == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "");
    }
}
