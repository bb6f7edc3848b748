/*
 * When a filter popup is dismissed, rotates the anchor view back to 0 degrees over 300 ms.
 */
package elvifen.ui.callback;

import android.view.View;
import android.widget.PopupWindow;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int position;
    public final View anchorView;
    public final ElviFenMainActivity activity;

    public PopupDismissListener(ElviFenMainActivity ac, View anchor, int position)
    {
        activity = ac;
        this.anchorView = anchor;
        this.position = position;
    }

    @Override
    public final void onDismiss() {
        // Undoes the rotation of the anchor view, for example an arrow icon, that was applied
        // while the popup was open.
        anchorView.animate().rotation(0.0F).setDuration(300L).start();
        // The delay equals the animation length, so the marker is cleared only once the rotation
        // has had time to finish.
        anchorView.postDelayed(new ResetSelectionRunnable(activity, position), 300L);
    }
}
