package fragmentargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/** Puts a value into a fragment's arguments, creating them when it has none. */
public final class FragmentArguments {

    private FragmentArguments() {
    }

    public static void putParcelable(String key, Parcelable value, Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putParcelable(key, value);
        fragment.setArguments(arguments);
    }

    public static void put(String key, Parcelable value, Fragment fragment) {
        putParcelable(key, value, fragment);
    }
}
