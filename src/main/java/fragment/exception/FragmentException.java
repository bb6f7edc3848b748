package fragment.exception;

import androidx.fragment.app.Fragment;

/** A fragment was used in a way its state does not allow. Holds the fragment. */
public abstract class FragmentException extends RuntimeException {

    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
