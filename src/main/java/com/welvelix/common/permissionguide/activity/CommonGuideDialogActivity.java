package com.welvelix.common.permissionguide.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import storage.manager.ora.R;

/**
 * Shown over a system settings screen the app has just opened, telling the user what to do there.
 */
public class CommonGuideDialogActivity extends DialogFragmentActivity {
    /** Find the app in the settings list, then turn its switch on. */
    public static final int TYPE_FIND_AND_ENABLE = 3;

    public static void showGuide(int type, Context context) {
        Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        intent.putExtra("guide_type", type);
        start(context, intent);
    }

    public static void showGuide(Context context, String message) {
        Intent intent = new Intent(context, CommonGuideDialogActivity.class);
        intent.putExtra("message", message);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void showDialogFragment() {
        GuideDialogFragment fragment = new GuideDialogFragment();
        fragment.setArguments(getIntent().getExtras());
        fragment.showSafely(this, "GuideDialogFragment");
    }

    /** The guide: the given message, or the steps of the given guide type. */
    public static class GuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment<CommonGuideDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
            String message = arguments.getString("message");
            if (message == null) {
                String appName = getString(io.bidmachine.R.string.app_name);
                message = arguments.getInt("guide_type") == TYPE_FIND_AND_ENABLE
                        ? getString(R.string.dialog_msg_guide_find_and_enable, appName)
                        : getString(R.string.dialog_msg_guide_enable, appName);
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.got_it, null);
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
