package playerutil;

import android.os.Bundle;

import java.util.List;

import immutable.ArrayReadOnlyList;
import immutable.ReadOnlyCollection;
import mediacore.BundleConvertible;

/**
 * Rebuilds objects saved as a list of Bundles.
 */
public final class BundleListUtil {

    public static <T extends BundleConvertible> ReadOnlyCollection<T> fromBundleList(
            BundleConvertible.Creator<T> creator, List<Bundle> bundles) {
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = creator.fromBundle(bundles.get(i));
        }
        return new ArrayReadOnlyList<>(items);
    }
}
