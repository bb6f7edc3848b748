// Stand-in for Google Play services base (com.google.android.gms:play-services-basement).
package com.google.android.gms.common.util;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
