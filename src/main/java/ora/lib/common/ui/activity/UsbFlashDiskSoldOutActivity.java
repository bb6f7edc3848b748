/*
 * Sold-out notice screen with a close icon and a confirm button. It logs a page view on first
 * creation, and a close event on every finish, whichever path triggers it.
 */
package ora.lib.common.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.CloseSoldOutOrEnableCleanerClickListener;

import analytics.Analytics;

import callbacks.CloseListener;

import mvp.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class UsbFlashDiskSoldOutActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    @Override
    public final void applyOverrideConfiguration(final Configuration overrideConfiguration) {
        // On Android 7.1 and below the override configuration is dropped without calling the base
        // method; later versions pass it through.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void finish() {
        // Logging in finish() rather than in the click handlers covers every way of closing,
        // including the default back handling, which calls finish().
        Analytics.getInstance().logEvent("OTH_USB_CloseFlashDiskSoldOutPage", null);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_flash_disk_sold_out);

        View closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseListener(this));

        View confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new CloseSoldOutOrEnableCleanerClickListener(this, 1));

        // A null saved state means first creation, so a recreation does not log another view.
        if (savedInstanceState == null) {
            Analytics.getInstance().logEvent("PGV_USB_FlashDiskSoldOutPage", null);
        }
    }
}
