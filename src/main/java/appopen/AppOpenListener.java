package appopen;

import ora.lib.main.ui.activity.BackToFrontLandingActivity;

/**
 * The app-open ad step of a return to the app, for the landing screen shown meanwhile.
 */
public final class AppOpenListener {
    public final BackToFrontLandingActivity activity;

    public AppOpenListener(BackToFrontLandingActivity activity) {
        this.activity = activity;
    }
}
