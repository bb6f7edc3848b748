package com.welvelix.common.runtimepermissionguide.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import storage.manager.ora.R;

/**
 * Shown when a runtime permission was denied for good: explains that it can only be granted in
 * the app's settings now, and opens them.
 */
public class RuntimePermissionGuideActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        new GuideDialogFragment().showSafely(this, "GuideDialogFragment");
    }

    /** The explanation, with a button to the app's settings page. */
    public static class GuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment<RuntimePermissionGuideActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(R.string.dialog_msg_guide_runtime_permission);
            builder.setPositiveButton(R.string.dialog_button_go_settings, (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().getPackageName(), null));
                startActivity(intent);
            });
            builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
