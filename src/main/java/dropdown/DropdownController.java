package dropdown;

import android.widget.AutoCompleteTextView;

/**
 * Follows the dropdown popup of an AutoCompleteTextView: the view shows as activated while its
 * popup is open.
 */
public class DropdownController {
    public final AutoCompleteTextView autoCompleteView;
    /** Whether the popup showed at the last check. */
    public boolean wasPopupShowing;

    public DropdownController(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    public void onPopupStateChanged(boolean popupShowing) {
        autoCompleteView.setActivated(popupShowing);
    }
}
