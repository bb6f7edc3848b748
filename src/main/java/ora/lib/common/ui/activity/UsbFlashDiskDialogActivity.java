/*
 * Hosts a non-cancelable dialog advertising the USB flash disk. The dialog is built from a custom
 * layout with an enable button and a close icon, and logs a view event each time it starts.
 * Results of activities launched through purchaseLauncher go to ActivityResultListener.
 */
package ora.lib.common.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import ui.shred.ShredClickListener;

import analytics.Analytics;

import clicks.EnableUsbListener;

import mvp.PhotoCompressSelectPresenter;

import results.ActivityResultListener;

import storage.manager.ora.R;

public class UsbFlashDiskDialogActivity extends DialogFragmentActivity<PhotoCompressSelectPresenter> {

    /**
     * Registered as a field initialiser because registration has to happen before the activity
     * reaches the started state.
     */
    public final ActivityResultLauncher<Intent> purchaseLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this, 3));

    @Override
    public final void showDialogFragment() {
        try {
            UsbFlashDiskDialogFragment fragment = new UsbFlashDiskDialogFragment();
            fragment.setCancelable(false);
            // A show after state save throws and is caught here; the host is then left without a
            // dialog.
            fragment.show(getSupportFragmentManager(), "UsbFlashDiskDialogActivity");
        } catch (IllegalStateException ignored) {
            // show fragment may fail
        }
    }

    public static class UsbFlashDiskDialogFragment extends ThinkDialogFragment.HostedDialogFragment<UsbFlashDiskDialogActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_suggest_usb_flash_disk_ad, null);
            view.findViewById(R.id.btn_enable).setOnClickListener(new EnableUsbListener(this, 1));
            view.findViewById(R.id.iv_close).setOnClickListener(new ShredClickListener(this, 1));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // The custom view supplies the whole dialog content, so the builder is given no title
            // or message.
            builder.customView = view;
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Logged in onStart rather than in onCreateDialog, so it fires again each time the
            // dialog becomes visible, for example after returning from another app.
            Analytics.getInstance().logEvent("PGV_USB_FlashDiskDialog", null);
        }
    }
}
