/*
 * Builds a FragmentException whose message names both the fragment and the container it was aimed
 * at. It also keeps that container on a public field for whoever catches it.
 */
package fragment.exception;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentContainerException extends FragmentException {

    /**
     * May be null; string concatenation then prints "null" for it in the message.
     */
    @Nullable
    public final ViewGroup container;

    public FragmentContainerException(@NotNull Fragment fragment, @Nullable ViewGroup viewGroup) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
        this.container = viewGroup;
    }
}
