/*
 * Shows a how-to dialog that cannot be cancelled. Its custom header is bound from the guide
 * currently held by GuideController, and its message consists of two fixed strings joined as HTML.
 * Dismissing the dialog finishes the host activity, so the activity and the dialog end together.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import com.applovin.impl.sdk.ad.GuideAppIconBinderOrResetLockListener;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import guide.GuideController;

import app.layout.NodeArrayUtils;

import storage.manager.ora.R;

/**
 * This Activity will finish itself when the dialog is finished.
 */
public class VivoAntiKilledGuideDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        VivoAntiKilledGuideDialogFragment dialogFragment = new VivoAntiKilledGuideDialogFragment();
        dialogFragment.setCancelable(false);
        // The dialog is shown under the same tag used by the other guide dialog activities in this
        // package.
        dialogFragment.showDialog(this, "HowToDoDialogFragment");
    }

    public static class VivoAntiKilledGuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The guide keeps its declared type with no cast, so any guide the controller holds is
            // accepted and passed on to the header binder.
            NodeArrayUtils nodeArrayUtils = GuideController.getInstance().getGuide();
            // Neither string takes the app name. The <br> provides the paragraph break after
            // Html.fromHtml parses the joined text.
            String message = getString(R.string.dialog_msg_vivo_how_to_anti_killed_1) + "<br>" + getString(R.string.dialog_msg_vivo_how_to_anti_killed_2);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // Built from the guide and set as the builder's customViewBinder for the title layout
            // assigned on the next line.
            GuideAppIconBinderOrResetLockListener dialogView = new GuideAppIconBinderOrResetLockListener(nodeArrayUtils);
            builder.customViewLayoutRes = R.layout.dialog_title_anti_killed_vivo;
            builder.customViewBinder = dialogView;
            builder.messageStyle = ThinkDialogFragment.MessageStyle.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            // The got-it button is the user's only way to close this dialog, because cancelling
            // was disabled in showDialogFragment.
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                // Reached only when getActivity is non-null; a detached fragment skips the finish.
                activity.finish();
            }
        }
    }
}
