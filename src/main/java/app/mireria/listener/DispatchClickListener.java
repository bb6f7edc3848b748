package app.mireria.listener;

import android.view.View;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;

/**
 * Generic {@code View.OnClickListener} that forwards the click to {@code target}, depending on
 * {@code type}:
 * <ul>
 *   <li>{@code type == 0} — calls {@code dismissSafely(activity)} on the
 *   {@code ScanJunkActivity.AllFilesAccessDialogFragment} target.</li>
 *   <li>otherwise — calls {@code ShredFileActivity#showCancelDialog()}.</li>
 * </ul>
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // The cast depends on type 0 always being paired with an
                // AllFilesAccessDialogFragment target. A mismatched pair throws ClassCastException
                // on click.
                final ScanJunkActivity.AllFilesAccessDialogFragment owner = (ScanJunkActivity.AllFilesAccessDialogFragment) target;
                owner.dismissSafely(owner.getActivity());
                return;
            default:
                // Every type other than 0 treats the target as a ShredFileActivity.
                final ShredFileActivity shredFileActivity = (ShredFileActivity) target;
                shredFileActivity.showCancelDialog();
        }
    }
}
