package io.bidmachine;

import ora.lib.common.ui.activity.BaseScanActivity;

import permissions.TitledProgressDialog;

/** Passes the storage permission answer to the scan screen that asked for it. */
public final class ScanPermissionResultCallback implements TitledProgressDialog.Callback {
    public final Object a;

    public ScanPermissionResultCallback(Object a) {
        this.a = a;
    }

    @Override
    public void onResult(boolean granted) {
        ((BaseScanActivity) a).handlePermissionResult(granted);
    }
}
