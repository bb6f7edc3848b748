package bundles;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import fragmentargs.FragmentArguments;

/** Puts a value into a fragment's arguments, creating them when it has none. */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static void putParcelableArgument(String key, Parcelable value, Fragment fragment) {
        FragmentArguments.putParcelable(key, value, fragment);
    }
}
