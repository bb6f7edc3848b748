/*
 * Handles clicks for three unrelated views through one listener, chosen by action. Action 0
 * removes a shred list row, action 1 closes the USB flash disk dialog and finishes its activity,
 * and any other value hides a web view's custom view. target must be the object expected for that
 * action, or the cast throws ClassCastException.
 */
package ui.shred;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import io.bidmachine.ToolkitFeatureClickListener;

import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;
import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.securebrowser.ui.view.TabWebView;

public final class ShredClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ShredClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                ShredAdapter.ItemViewHolder adapter = (ShredAdapter.ItemViewHolder) this.target;
                int data = adapter.getBindingAdapterPosition();
                // NO_POSITION means the holder has no binding position right now, and in that case
                // the click does nothing.
                if (data == RecyclerView.NO_POSITION) break;
                ShredAdapter adapter1 = adapter.getOwnerAdapter();
                // The int cast selects remove(int index) rather than remove(Object), so the row at
                // that position is removed.
                adapter1.items.remove((int) data);
                adapter1.notifyItemRemoved((int) data);
                ToolkitFeatureClickListener callback = adapter1.callback;
                // Without a callback the row is still removed, but nothing else is notified.
                if (callback == null) break;
                ((FileShredderMainActivity) callback.a).updateSelectionView();
                return;
            }
            case 1: {
                UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment prompt = (UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment) this.target;
                // The close event is sent before the activity is checked, so it is recorded even
                // when the fragment has no activity.
                Analytics.getInstance().sendEvent("ACT_USB_CloseFlashDiskDialog", null);
                FragmentActivity activity = prompt.getActivity();
                if (activity == null) break;
                prompt.close(activity);
                activity.finish();
                return;
            }
            default: {
                ((TabWebView.TabChromeClient) this.target).onHideCustomView();
                return;
            }
        }
    }
}
