package app.mireria.listener;

import android.app.Activity;
import android.content.Intent;

import ads.ActivityCallbacks;

import model.JunkFinderEntry;

import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;

import router.RouteManager;

/**
 * Ad callback for {@link PrepareScanJunkActivity}.
 *
 * <p>{@code onAdClosed} sets {@link PrepareScanJunkActivity#shouldOpenScanner}. {@code onAdFailedToShow}
 * logs the failure and then immediately opens {@code ScanJunkActivity} with the route args
 * ({@link JunkFinderEntry}) and finishes the prepare activity.
 */
public final class PrepareScanAdCallback implements ActivityCallbacks.Callback {

    public final PrepareScanJunkActivity prepareActivity;
    public final JunkFinderEntry router;

    public PrepareScanAdCallback(PrepareScanJunkActivity prepareActivity, JunkFinderEntry router) {
        this.prepareActivity = prepareActivity;
        this.router = router;
    }

    /** Marks that the scanner should be opened. */
    @Override
    public void onAdClosed() {
        // Only sets the flag; the scanner is opened by whatever reads it, not here.
        prepareActivity.shouldOpenScanner = true;
    }

    /**
     * Opens the junk scanner right away, since the ad never displayed.
     */
    @Override
    public void onAdFailedToShow(Activity currentActivity) {
        PrepareScanJunkActivity.LOG.error("==> onAdFailedToShow", null);
        Intent intent = new Intent(currentActivity, ScanJunkActivity.class);
        // The args are stored under this route before startActivity, so they are in place when
        // ScanJunkActivity starts.
        RouteManager.getInstance().putArgs(router, "mireria://junkfinder");
        currentActivity.startActivity(intent);
        // Finishing the prepare activity keeps it out of the back stack behind the scanner.
        prepareActivity.finish();
    }
}
