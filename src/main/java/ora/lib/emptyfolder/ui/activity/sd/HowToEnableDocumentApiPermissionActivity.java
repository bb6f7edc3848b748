/*
 * Shows a single non-cancelable dialog that explains how to make the SD card writable, with a
 * picture chosen by device maker. Dismissing the dialog finishes the hosting activity, so the
 * screen lasts only as long as the dialog.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import device.EmuiHelper;
import device.OppoHelper;
import device.SamsungHelper;

import storage.manager.ora.R;

public class HowToEnableDocumentApiPermissionActivity extends EFCBaseWithProfileIdActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The dialog is shown only on a fresh start. After recreation the fragment manager
        // restores the existing dialog, and showing it again would add a second copy.
        if (bundle == null) {
            RequestSdcardPermissionDialog requestSdcardPermissionDialog = new RequestSdcardPermissionDialog();
            requestSdcardPermissionDialog.setArguments(new Bundle());
            requestSdcardPermissionDialog.setCancelable(false);
            requestSdcardPermissionDialog.show(getSupportFragmentManager(), "RequestSdcardPermissionDialogFragment");
        }
    }

    public static class RequestSdcardPermissionDialog extends ThinkDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Builder builder = new Builder(getActivity());
            builder.setTitle(R.string.dialog_title_make_sdcard_writable);
            builder.positiveButtonText = getString(R.string.got_it);
            // With no listener, Got it only dismisses the dialog, and onDismiss then closes the
            // activity.
            builder.positiveButtonListener = null;
            builder.dismissOnPositive = true;
            View contentView = View.inflate(getActivity(), R.layout.dialog_grant_sdcard_write_permission, null);
            ImageView imageView = contentView.findViewById(R.id.iv_image);
            // The checks run in the order EMUI, Oppo, Samsung, and the first match picks the
            // image. Any other device gets the generic picture.
            imageView.setImageResource(EmuiHelper.isEmui()? R.drawable.img_sdcard_grant_permission_emui_v5_en : OppoHelper.isOppo()? R.drawable.img_sdcard_grant_permission_oppo_v3_1_en : SamsungHelper.isSamsung()? R.drawable.img_sdcard_grant_permission_samsung_v7_0_en : R.drawable.img_sdcard_grant_permission_v7_0_en);
            ((TextView) contentView.findViewById(R.id.tv_message)).setText(getString(R.string.msg_request_sdcard_permission, getString(io.bidmachine.R.string.app_name)));
            builder.customView = contentView;
            Dialog dialog = builder.build();
            // This is set on the dialog as well as the fragment, so the back key cannot close it
            // and only the button dismisses it.
            dialog.setCancelable(false);
            return dialog;
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            // getActivity returns null once the fragment is detached, and then there is nothing to
            // finish.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
