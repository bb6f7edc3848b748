package selection;

import ry.SelectableAdapter;

/**
 * Follows a list's selection.
 */
public final class SelectionController {
    private SelectionController() {
    }

    /**
     * Told when the selection of a list in edit mode changes.
     */
    public interface Listener extends SelectableAdapter.EditModeListener {
    }
}
