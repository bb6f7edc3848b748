package bottomsheet;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's bottom sheet, under this name.
 */
public class BaseBottomSheet<A extends FragmentActivity> extends BaseBottomSheetFragment<A> {
}
