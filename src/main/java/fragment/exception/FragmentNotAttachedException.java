/*
 * A final FragmentException subtype that passes its fragment and message straight to the parent
 * constructor.
 */
package fragment.exception;

import androidx.fragment.app.Fragment;

public final class FragmentNotAttachedException extends FragmentException {
    public FragmentNotAttachedException(Fragment fragment, String str) {
        super(fragment, str);
    }
}
