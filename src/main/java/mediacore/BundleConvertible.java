package mediacore;

import android.os.Bundle;

/** An object that can be saved to a Bundle and rebuilt from one. */
public interface BundleConvertible {

    Bundle toBundle();

    /** Rebuilds an object from the Bundle its toBundle made. */
    interface Creator<T extends BundleConvertible> {
        T fromBundle(Bundle bundle);
    }
}
