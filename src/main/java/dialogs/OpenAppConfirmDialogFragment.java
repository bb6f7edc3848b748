package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import storage.manager.ora.R;

/** Asks before a page opens another app, naming the app. */
public class OpenAppConfirmDialogFragment extends ThinkDialogFragment.HostedDialogFragment<WebBrowserActivity> {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Intent intent = args.getParcelable("intent");
        String packageName = args.getString("package_name");
        CharSequence appName = packageName;
        PackageManager packageManager = requireContext().getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            appName = packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            // An app that is not installed is named by its package.
        }
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
        builder.setTitle(getString(R.string.dialog_title_open_app, appName));
        builder.setMessage(R.string.dialog_msg_open_app);
        builder.setPositiveButton(R.string.open, (dialog, which) -> {
            WebBrowserActivity activity = (WebBrowserActivity) getActivity();
            if (activity != null) {
                activity.startActivitySafely(intent);
            }
        }, true);
        builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
        return builder.create();
    }
}
