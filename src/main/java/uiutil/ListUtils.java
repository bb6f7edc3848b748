package uiutil;

import java.util.List;

/**
 * List checks that accept null.
 */
public final class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
