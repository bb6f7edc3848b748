package sheet;

import androidx.fragment.app.FragmentActivity;

/** {@link bottomsheet.BaseBottomSheetFragment} under the name the notification cleaner uses. */
public class BaseSheetFragment<A extends FragmentActivity> extends bottomsheet.BaseBottomSheetFragment<A> {
}
