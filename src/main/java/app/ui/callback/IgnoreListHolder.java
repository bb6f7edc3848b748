/*
 * Holds a final reference to the antivirus ignore list screen, set once at construction.
 */
package app.ui.callback;

import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;

public final class IgnoreListHolder {
    public final AntivirusIgnoreListMainActivity activity;

    public IgnoreListHolder(final AntivirusIgnoreListMainActivity a) {
        activity = a;
    }
}
