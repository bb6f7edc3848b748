package ora.lib.emptyfolder.ui.activity.sd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import sdprompt.OpenUrlListener;
import sdprompt.SetResultOkListener;

import storage.manager.ora.R;

/**
 * Hosts the dialog telling the user that cleaning the SD card needs the system document picker,
 * with a link to the help page. Dismissing the dialog finishes the activity; "Got it" sets the
 * result to OK first.
 */
public class RequireDocumentApiForSDCardActivity extends EFCBaseWithProfileIdActivity {
    public static final String HELP_URL = "https://support.google.com/android/answer/9064445";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment manager restores the dialog after recreation, so it is added only once.
        if (bundle == null) {
            RequireDocumentApiDialogFragment dialogFragment = new RequireDocumentApiDialogFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "RequireDocumentApiDialogFragment");
        }
    }

    public static class RequireDocumentApiDialogFragment extends ThinkDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            Builder builder = new Builder(getActivity());
            builder.setTitle(R.string.dialog_title_make_sdcard_writable);

            // The whole message is one link to the help page.
            String message = getString(R.string.msg_request_sdcard_permission, getString(io.bidmachine.R.string.app_name));
            SpannableString text = new SpannableString(message);
            text.setSpan(new LinkClickableSpan(this, new OpenUrlListener(HELP_URL), text), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView messageView = new TextView(getActivity());
            int padding = getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal);
            messageView.setPadding(padding, 0, padding, 0);
            messageView.setText(text);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            builder.customView = messageView;

            builder.positiveButtonText = getString(R.string.got_it);
            builder.positiveButtonListener = new SetResultOkListener(this);
            builder.dismissOnPositive = true;
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            Dialog dialog = builder.build();
            dialog.setCancelable(false);
            return dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
