package app.ui.callback;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

import permission.PermissionHelper;

/**
 * Storage permission answer before a virus scan: granted starts the scan, denied closes the page.
 */
public final class PreScanCallback implements PermissionHelper.Callback {
    public final PrepareScanVirusActivity activity;

    public PreScanCallback(PrepareScanVirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        activity.startScanOrFinish(granted);
    }
}
