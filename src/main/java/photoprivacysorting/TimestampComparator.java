package photoprivacysorting;

import java.util.Comparator;

import app.browser.model.ImageInfo;

/**
 * Orders photos newest first.
 */
public final class TimestampComparator implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((ImageInfo) second).lastModified, ((ImageInfo) first).lastModified);
    }
}
