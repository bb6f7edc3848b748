package on;

import androidx.fragment.app.FragmentActivity;

/** {@link bottomsheet.BaseBottomSheetFragment} under the name the app manager uses. */
public class BaseBottomSheetFragment<A extends FragmentActivity> extends bottomsheet.BaseBottomSheetFragment<A> {
}
