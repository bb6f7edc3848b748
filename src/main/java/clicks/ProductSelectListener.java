package clicks;

import android.content.Intent;
import android.view.View;

import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;

/**
 * Picking the flash disk product leads to the sold-out page, as the product cannot be bought.
 */
public final class ProductSelectListener implements View.OnClickListener {
    public final UsbFlashDiskAdActivity activity;
    public final int kind;

    public ProductSelectListener(UsbFlashDiskAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.resultLauncher.launch(new Intent(activity, UsbFlashDiskSoldOutActivity.class));
    }
}
