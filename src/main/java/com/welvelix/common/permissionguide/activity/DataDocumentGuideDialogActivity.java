package com.welvelix.common.permissionguide.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import storage.manager.ora.R;

/**
 * Shown over the system folder picker opened at Android/data, telling the user to allow access to
 * that folder.
 */
public class DataDocumentGuideDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        new GuideDialogFragment().showSafely(this, "GuideDialogFragment");
    }

    /** The steps: use this folder, then allow. */
    public static class GuideDialogFragment extends ThinkDialogFragment.HostedDialogFragment<DataDocumentGuideDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(R.string.dialog_msg_guide_data_document);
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
