package app.mireria.listener;

import ora.lib.junkclean.ui.activity.CleanJunkActivity;

/**
 * Holds a reference to a {@code CleanJunkActivity}.
 */
public final class CleanJunkActivityHolder {
    /**
     * Set once at construction; the holder never swaps the activity.
     */
    public final CleanJunkActivity activity;

    public CleanJunkActivityHolder(CleanJunkActivity activity) {
        this.activity = activity;
    }

}
