package com.welvelix.common.appupdate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.ui.widget.ActionClickListener;

import storage.manager.ora.R;

/**
 * Told that an update downloaded from the store is ready: the user restarts the app into it now
 * or later.
 */
public class FlexibleUpdateByGpDialogActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        new UpdateDialogFragment().showSafely(this, "UpdateDialogFragment");
    }

    /** The ready-to-install dialog; its restart button completes the update. */
    public static class UpdateDialogFragment extends ThinkDialogFragment.HostedDialogFragment<FlexibleUpdateByGpDialogActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_flexible_update, null);
            view.findViewById(R.id.btn_restart).setOnClickListener(new ActionClickListener(this, 3));
            view.findViewById(R.id.btn_later).setOnClickListener(v -> dismissSafely(getActivity()));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.title_update_downloaded);
            builder.customView = view;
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
