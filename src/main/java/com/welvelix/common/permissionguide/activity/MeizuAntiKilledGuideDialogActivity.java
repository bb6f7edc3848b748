/*
 * Presents a dialog that cannot be cancelled and explains how to keep the app from being killed,
 * then finishes its host activity on dismissal. The dialog is built from the guide held by
 * GuideController. That one guide object supplies the app name placed into both message paragraphs
 * and is also handed to the custom header binder.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import guide.GuideController;

import helper.AccessPermissionHelper;

import io.bidmachine.u0_2;

import storage.manager.ora.R;

/**
 * This Activity will finish itself when the dialog is finished.
 */
public class MeizuAntiKilledGuideDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        MeizuAntiKilledGuideDialogFragment fragment = new MeizuAntiKilledGuideDialogFragment();
        fragment.setCancelable(false);
        // The tag is the same one every guide dialog activity in this package uses.
        fragment.showDialog(this, "HowToDoDialogFragment");
    }

    public static class MeizuAntiKilledGuideDialogFragment extends ThinkDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The cast requires the controller to currently hold an AccessPermissionHelper.Guide.
            // Any other guide type throws ClassCastException here, before any dialog exists.
            AccessPermissionHelper.Guide antiKilledGuide = (AccessPermissionHelper.Guide) GuideController.getInstance().getGuide();
            String appName = antiKilledGuide.getAppName();
            // The app name fills the format argument of both strings, so each paragraph names the
            // app. The <br> keeps them on separate lines once Html.fromHtml parses the result.
            String messageText = getString(R.string.dialog_msg_meizu_how_to_anti_killed_1, appName)
                    + "<br>"
                    + getString(R.string.dialog_msg_meizu_how_to_anti_killed_2, appName);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // Receives the same guide instance that supplied the app name and is wired in as the
            // binder for the custom title layout.
            u0_2 dialogView = new u0_2(antiKilledGuide);
            builder.customViewLayoutRes = R.layout.dialog_title_anti_killed_meizu;
            builder.customViewBinder = dialogView;
            builder.messageStyle = ThinkDialogFragment.MessageStyle.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(messageText);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // Skipped when the fragment is no longer attached, because getActivity then returns
            // null.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
