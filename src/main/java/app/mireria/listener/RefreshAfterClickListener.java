package app.mireria.listener;

import android.view.View;

import ora.lib.junkclean.ui.activity.ScanJunkActivity;

/**
 * Button listener of {@link ScanJunkActivity.UsageAccessDialogFragment}.
 *
 * <p>On click it resolves the host {@code ScanJunkActivity}, dismisses the fragment via
 * {@code dismissSafely(Activity)}, and then, only when {@code refreshAfterClick} is true, calls
 * {@code ScanJunkActivity.startClearCache()}.
 */
public final class RefreshAfterClickListener implements View.OnClickListener {

    public final ScanJunkActivity.UsageAccessDialogFragment owner;
    public final boolean refreshAfterClick;

    public RefreshAfterClickListener(ScanJunkActivity.UsageAccessDialogFragment owner, boolean refreshAfterClick) {
        this.owner = owner;
        this.refreshAfterClick = refreshAfterClick;
    }

    @Override
    public void onClick(View v) {
        ScanJunkActivity scanJunkActivity = (ScanJunkActivity) owner.getActivity();
        // A detached fragment has no host, so the click is ignored and the dialog stays.
        if (scanJunkActivity == null) {
            return;
        }
        // Dismisses before starting the cache clear. Both steps use the same resolved activity.
        owner.dismissSafely(scanJunkActivity);
        if (refreshAfterClick) {
            scanJunkActivity.startClearCache();
        }
    }
}
