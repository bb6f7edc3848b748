/*
 * Reacts to the pre-scan ad. Closing the ad marks the scan as ready; if the ad fails to show, the
 * app moves straight on to the engine-ready screen.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import ads.ActivityCallbacks;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

public final class PreScanAdListener implements ActivityCallbacks.Callback {

    public final PrepareScanVirusActivity activity;

    public PreScanAdListener(PrepareScanVirusActivity th) {
        activity = th;
    }

    @Override
    public void onAdClosed() {
        activity.isScanReady = true;
    }

    @Override
    public void onAdFailedToShow(final Activity v) {
        PrepareScanVirusActivity.log.d("==> onAdFailedToShow", null);
        // The intent uses the activity reported by the ad as its context; the prepare screen then
        // finishes so it leaves the back stack.
        final Intent intent = new Intent(v, AntivirusEngineReadyActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
