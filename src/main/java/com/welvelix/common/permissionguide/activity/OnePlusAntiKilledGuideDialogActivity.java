/*
 * Displays a how-to dialog that cannot be cancelled. Its header view is bound from the guide
 * currently held by GuideController, and its message is made of two fixed strings with no app
 * name. When the dialog is dismissed, the fragment finishes the activity that hosts it, so the
 * activity lives exactly as long as the dialog.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import jalrivia.ui.preview.ForwardingCallback;

import guide.GuideController;

import app.layout.NodeArrayUtils;

import storage.manager.ora.R;

/**
 * This Activity will finish itself when the dialog is finished.
 */
public class OnePlusAntiKilledGuideDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        OnePlusAntiKilledGuideDialogFragment dialogFragment = new OnePlusAntiKilledGuideDialogFragment();
        dialogFragment.setCancelable(false);
        // The shared tag names the fragment in the fragment manager; the dialog runs entirely
        // inside this activity.
        dialogFragment.showDialog(this, "HowToDoDialogFragment");
    }

    public static class OnePlusAntiKilledGuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The guide is used with its declared type and is not cast, so this dialog does not
            // depend on the guide being an AccessPermissionHelper.Guide.
            NodeArrayUtils nodeArrayUtils = GuideController.getInstance().getGuide();
            // Neither string takes a format argument. The <br> tag keeps the two paragraphs on
            // separate lines after Html.fromHtml parses them.
            String message = getString(R.string.dialog_msg_oneplus_how_to_anti_killed_1) + "<br>" + getString(R.string.dialog_msg_oneplus_how_to_anti_killed_2);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // The guide is passed to the object that becomes the builder's customViewBinder for
            // the title layout below.
            ForwardingCallback dialogView = new ForwardingCallback(nodeArrayUtils);
            builder.customViewLayoutRes = R.layout.dialog_title_anti_killed_oneplus;
            builder.customViewBinder = dialogView;
            builder.messageStyle = ThinkDialogFragment.MessageStyle.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                // getActivity is null after detachment, in which case there is nothing to finish.
                activity.finish();
            }
        }
    }
}
