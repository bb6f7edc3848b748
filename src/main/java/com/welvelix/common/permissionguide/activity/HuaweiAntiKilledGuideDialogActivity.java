/*
 * Shows a how-to dialog that the user cannot cancel, then closes the host activity once the dialog
 * goes away. showDialogFragment creates the fragment, and its onCreateDialog reads the current
 * guide from the GuideController singleton. That guide feeds the custom header view, and two
 * message strings are joined as HTML below it.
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

import io.bidmachine.media3.exoplayer.k;

import app.layout.NodeArrayUtils;

import storage.manager.ora.R;

/**
 * This Activity will finish itself when the dialog is finished.
 */
public class HuaweiAntiKilledGuideDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        HuaweiAntiKilledGuideDialogFragment dialogFragment = new HuaweiAntiKilledGuideDialogFragment();
        // With cancel turned off, back presses and outside taps do nothing, so the user leaves
        // through the got-it button, which leads to onDismiss below.
        dialogFragment.setCancelable(false);
        dialogFragment.showDialog(this, "HowToDoDialogFragment");
    }

    public static class HuaweiAntiKilledGuideDialogFragment extends ThinkDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            NodeArrayUtils nodeArrayUtils = GuideController.getInstance().getGuide();
            // A <br> tag joins the two strings because the text is parsed by Html.fromHtml, where
            // a plain newline would collapse into a space.
            String message = getString(R.string.dialog_msg_huawei_how_to_anti_killed_1) + "<br>" + getString(R.string.dialog_msg_huawei_how_to_anti_killed_2);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // Built from the guide and installed as the builder's customViewBinder for the custom
            // title layout set on the next line.
            k dialogView = new k(nodeArrayUtils);
            builder.customViewLayoutRes = R.layout.dialog_title_anti_killed_huawei;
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
            // getActivity returns null once the fragment is detached, so the finish is skipped
            // then instead of throwing.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
