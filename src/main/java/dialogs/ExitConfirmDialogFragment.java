package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import ora.lib.securebrowser.service.WebBrowserHouseKeepService;
import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import storage.manager.ora.R;

/** Asks before leaving the secure browser, which then clears its tabs, history and site data. */
public class ExitConfirmDialogFragment extends ThinkDialogFragment.HostedDialogFragment<WebBrowserActivity> {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
        builder.setTitle(R.string.title_secure_browser);
        builder.setMessage(R.string.dialog_msg_confirm_exit_secure_browser);
        builder.setPositiveButton(R.string.exit, (dialog, which) -> {
            WebBrowserActivity activity = (WebBrowserActivity) getActivity();
            if (activity != null) {
                JobIntentService.enqueueWork(activity, WebBrowserHouseKeepService.class, 180908,
                        new Intent().putExtra("clear_all", true));
                activity.finish();
            }
        }, true);
        builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
        return builder.create();
    }
}
