package callbacks;

import android.view.View;

import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;

/**
 * Closes the flash disk sold-out page.
 */
public final class CloseListener implements View.OnClickListener {
    public final UsbFlashDiskSoldOutActivity activity;

    public CloseListener(UsbFlashDiskSoldOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
