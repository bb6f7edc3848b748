/*
 * Builds a dialog that cannot be cancelled and shows a fixed illustration instead of a bound
 * custom layout. Its single message string embeds the app name taken from the current guide.
 * Dismissing the dialog finishes the hosting activity, so the activity lives exactly as long as
 * the dialog.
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

import androidx.core.content.ContextCompat;

import storage.manager.ora.R;

/**
 * This Activity will finish itself when the dialog is finished.
 */
public class MiuiAntiKilledGuideDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        MiuiAntiKilledGuideDialogFragment fragment = new MiuiAntiKilledGuideDialogFragment();
        fragment.setCancelable(false);
        // The hosting activity's only visible content is this dialog, shown under the shared guide
        // tag.
        fragment.showDialog(this, "HowToDoDialogFragment");
    }

    public static class MiuiAntiKilledGuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment<MiuiAntiKilledGuideDialogActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Casting to AccessPermissionHelper.Guide requires the controller's current guide to
            // be that type; otherwise this line throws before the builder is created.
            String appName = ((AccessPermissionHelper.Guide) GuideController.getInstance().getGuide()).getAppName();
            String message = getString(R.string.dialog_msg_miui_how_to_anti_killed_new, appName);
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // Only a drawable is supplied here, so no layout resource or view binder is set,
            // unlike the other guide dialogs.
            builder.customViewDrawable = ContextCompat.getDrawable(getContext(), R.drawable.img_miui_anti_kill);
            builder.messageStyle = ThinkDialogFragment.MessageStyle.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            // fromHtml lets any markup in the translated string take effect, and it also collapses
            // plain newlines into spaces.
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(R.string.got_it, null, true);
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // A detached fragment has no activity, so the null check avoids a crash during late
            // dismissal.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
