/*
 * Shows a dialog asking the user to enable the file explorer on MIUI. Its positive button runs
 * SetResultOkListener. Either button dismisses the dialog, and dismissal finishes the hosting
 * activity.
 */
package ora.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import sdprompt.SetResultOkListener;

import storage.manager.ora.R;

public class HowToEnableDocumentUIActivity extends EFCBaseWithProfileIdActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EnableExplorerForMiuiDialog enableExplorerForMiuiDialog = new EnableExplorerForMiuiDialog();
        enableExplorerForMiuiDialog.setArguments(new Bundle());
        enableExplorerForMiuiDialog.show(this, "EnableExplorerForMiuiDialogFragment");
    }

    public static class EnableExplorerForMiuiDialog extends ThinkDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Builder builder = new Builder(getActivity());
            builder.setTitle(R.string.dialog_title_enable_explorer_for_miui);
            builder.setMessage(R.string.dialog_msg_enable_explorer_for_miui);
            String string = getString(R.string.got_it);
            // The listener receives this fragment, so it can act on its host when Got it is
            // pressed.
            SetResultOkListener setResultOkListener = new SetResultOkListener(this);
            builder.positiveButtonText = string;
            builder.positiveButtonListener = setResultOkListener;
            builder.dismissOnPositive = true;
            // With a null listener, Cancel only dismisses the dialog, but onDismiss still finishes
            // the activity, so both buttons end the screen.
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            // The dialog is left cancelable, so back also dismisses it, and that dismissal ends
            // the screen as well.
            return builder.build();
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
