package callbacks;

import android.content.Intent;
import android.view.View;

import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;

/**
 * Buying the flash disk leads to the sold-out page, as the product cannot be bought.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final UsbFlashDiskAdActivity activity;
    public final int kind;

    public ConfirmClickListener(UsbFlashDiskAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.resultLauncher.launch(new Intent(activity, UsbFlashDiskSoldOutActivity.class));
    }
}
