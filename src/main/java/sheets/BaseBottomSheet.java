package sheets;

import androidx.fragment.app.FragmentActivity;

/** {@link bottomsheet.BaseBottomSheet} under the name the browser uses. */
public class BaseBottomSheet<A extends FragmentActivity> extends bottomsheet.BaseBottomSheet<A> {
}
