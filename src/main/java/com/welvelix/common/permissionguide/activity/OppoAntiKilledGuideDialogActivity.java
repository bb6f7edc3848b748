/*
 * Shows a dialog that cannot be cancelled, whose second paragraph depends on the platform version.
 * Both paragraphs include the app name from the current AccessPermissionHelper.Guide. That guide
 * also goes to the custom header binder. Dismissing the dialog finishes the host activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import com.applovin.impl.sdk.ad.e_2;
import io.bidmachine.StringBuilders;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import guide.GuideController;

import helper.AccessPermissionHelper;

import storage.manager.ora.R;

/**
 * This Activity will finish itself when the dialog is finished.
 */
public class OppoAntiKilledGuideDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        OppoAntiKilledGuideDialogFragment dialogFragment = new OppoAntiKilledGuideDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.showDialog(this, "HowToDoDialogFragment");
    }

    public static class OppoAntiKilledGuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment<OppoAntiKilledGuideDialogActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The cast needs the controller's current guide to be an AccessPermissionHelper.Guide;
            // any other type throws here.
            AccessPermissionHelper.Guide gpsWhiteListGuide = (AccessPermissionHelper.Guide) GuideController.getInstance().getGuide();

            String appName = gpsWhiteListGuide.getAppName();
            // The first paragraph and its <br> separator are built once. Only the appended second
            // paragraph varies with the platform version.
            StringBuilder messageBuilder = new StringBuilder(getString(R.string.dialog_msg_oppo_how_to_anti_killed_1, appName));
            messageBuilder.append("<br>");

            String message;
            // API level 26 is Android 8.0. On API 25 the _2_1 string is appended, while on API 26
            // and above the _2_2 string is used. Both receive the app name as their format
            // argument.
            if (Build.VERSION.SDK_INT < 26) {
                message = StringBuilders.a(messageBuilder.toString()).append(getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_1, appName)).toString();
            } else {
                message = StringBuilders.a(messageBuilder.toString()).append(getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_2, appName)).toString();
            }

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // Receives the same guide that supplied the app name and is installed as the binder
            // for the title layout.
            e_2 dialogView = new e_2(gpsWhiteListGuide);
            builder.customViewLayoutRes = R.layout.dialog_title_anti_killed_oppo;
            builder.customViewBinder = dialogView;
            builder.messageStyle = ThinkDialogFragment.MessageStyle.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            // The combined text is parsed as HTML here, which is what turns the <br> into a line
            // break.
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                // Guarded because a detached fragment returns null from getActivity.
                activity.finish();
            }
        }
    }
}
