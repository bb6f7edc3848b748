package util;

/**
 * Sort keys of names, {@link utils.SortKeyUtils} under this package's name.
 */
public final class SortKeyUtils {

    public static String getSortKey(String name) {
        return utils.SortKeyUtils.toSortKey(name);
    }
}
