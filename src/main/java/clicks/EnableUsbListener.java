package clicks;

import android.content.Intent;
import android.view.View;

import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;

/**
 * Opens the flash disk offer page from the suggestion dialog.
 */
public final class EnableUsbListener implements View.OnClickListener {
    public final UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment fragment;
    public final int kind;

    public EnableUsbListener(UsbFlashDiskDialogActivity.UsbFlashDiskDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UsbFlashDiskDialogActivity activity = fragment.getHostActivity();
        if (activity == null) {
            return;
        }
        activity.purchaseLauncher.launch(new Intent(activity, UsbFlashDiskAdActivity.class));
    }
}
