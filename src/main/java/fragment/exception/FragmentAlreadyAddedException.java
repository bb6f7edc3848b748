/*
 * A final FragmentException subtype that forwards its fragment and message unchanged to the parent
 * constructor.
 */
package fragment.exception;

import androidx.fragment.app.Fragment;

public final class FragmentAlreadyAddedException extends FragmentException {
    public FragmentAlreadyAddedException(Fragment fragment, String str) {
        super(fragment, str);
    }
}
