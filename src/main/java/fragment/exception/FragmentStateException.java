/*
 * An abstract FragmentException base whose constructor only forwards the fragment and message
 * upward.
 */
package fragment.exception;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateException extends FragmentException {
    public FragmentStateException(Fragment fragment, String str) {
        super(fragment, str);
    }
}
