package dialog;

import java.util.ArrayList;

/** A dialog that asks the user to confirm before the screen behind it acts. */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    /** The screen that hosts the confirm dialog: its title bar buttons and whether it may clean. */
    public interface Callback {
        ArrayList buildTitleBarItems();

        boolean isCleanEnabled();
    }
}
