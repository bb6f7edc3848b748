/*
 * Reports the outcome of consuming a purchase as a toast on the debug activity's application
 * context. A failure shows the billing error's message, and a success shows the SKU id captured at
 * construction.
 */
package app.license;

import android.widget.Toast;

import billing.BillingException;

import com.welvelix.license.ui.activity.LicenseDebugActivity;

import licensing.PurchaseController;

import model.ConsumeResult;

public final class PurchaseConsumeCallback implements PurchaseController.ConsumeCallback {
    public final LicenseDebugActivity activity;
    public final String skuId;

    public PurchaseConsumeCallback(LicenseDebugActivity licenseDebugActivity, String skuId) {
        this.activity = licenseDebugActivity;
        this.skuId = skuId;
    }

    @Override
    public final void onConsumeFailed(BillingException error) {
        // Duration 1 is Toast.LENGTH_LONG, the same as in the success toast.
        Toast.makeText(this.activity.getApplicationContext(), "Consume error " + error.getMessage(), 1).show();
    }

    @Override
    public final void onConsumeSucceeded(ConsumeResult result) {
        Toast.makeText(this.activity.getApplicationContext(), "Consume success, skuId: " + this.skuId, 1).show();
    }
}
