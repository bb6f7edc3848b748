package app.mireria.listener;

import android.view.View;

import ora.lib.junkclean.ui.activity.ScanJunkActivity;

/**
 * Click listener for a button of {@link ScanJunkActivity.AllFilesAccessDialogFragment}: it runs
 * the fragment's {@code dismissSafely(Activity)} with the fragment's host activity.
 */
public final class RescanClickListener implements View.OnClickListener {

    public final ScanJunkActivity.AllFilesAccessDialogFragment scanOwner;

    public RescanClickListener(ScanJunkActivity.AllFilesAccessDialogFragment scanOwner) {
        this.scanOwner = scanOwner;
    }

    @Override
    public void onClick(View v) {
        // The host activity is fetched at click time rather than captured when the listener is
        // built.
        scanOwner.dismissSafely(scanOwner.getActivity());
    }
}
