/*
 * Handles the remove-ads button: it flags the request, pauses a running countdown and sends result
 * 258.
 */
package ora.photo.ui;

import android.os.Bundle;
import android.view.View;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final InterstitialLoadingDialog dialog;
    public final Bundle savedState;

    public RemoveAdsClickListener(InterstitialLoadingDialog dialog, Bundle savedState) {
        this.dialog = dialog;
        this.savedState = savedState;
    }

    @Override
    public final void onClick(View v) {
        dialog.adRemovalRequested = true;
        if (dialog.countdownAnimator != null && dialog.countdownAnimator.isRunning()) {
            dialog.countdownAnimator.pause();
        }
        dialog.sendResult(258);
        // savedState is the bundle given to onCreateDialog, so the dialog becomes cancelable here
        // only when it was recreated from saved state.
        if (savedState != null) {
            dialog.setCancelable(true);
        }
    }
}
