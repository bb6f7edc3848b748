package fragmentargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/** Puts values into a fragment's arguments, creating them when it has none. */
public final class FragmentArgs {

    private FragmentArgs() {
    }

    public static void putParcelable(String key, Parcelable value, Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putParcelable(key, value);
    }
}
