/*
 * Host activity that only shows a share-suggestion dialog. The junk size from the
 * "clean_junk_size" extra becomes a fragment argument, which is used in the dialog message and
 * passed to the share button's listener. Dismissing the dialog finishes the host activity, so the
 * two close together.
 */
package ora.lib.main.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.moloco.sdk.internal.publisher.nativead.ui.ClickActionListener;
import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.c_2;

import mainlistener.ShareButtonClickListener;

import storage.manager.ora.R;

public class AppShareActivity extends DialogFragmentActivity {

    @Override
    public void showDialogFragment() {
        Intent intent = getIntent();
        // With no intent, no dialog is shown and nothing here finishes the activity.
        if (intent != null) {
            // If the extra is absent, null is passed along, and the formatted message then shows
            // the text "null".
            String cleanJunkSize = intent.getStringExtra("clean_junk_size");
            AppShareDialogFragment dialogFragment = new AppShareDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("clean_junk_size", cleanJunkSize);
            dialogFragment.setArguments(bundle);
            dialogFragment.v(this, "AppShareDialogFragment");
        }
    }

    public static class AppShareDialogFragment extends c_2.c_3<AppShareActivity> {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_suggest_share_app, container);
            // The fragment relies on its arguments having been set, as showDialogFragment does;
            // building it any other way leaves getArguments null.
            String cleanJunkSize = getArguments().getString("clean_junk_size");
            Button btnShare = view.findViewById(R.id.btn_share);
            ImageView ivClose = view.findViewById(io.bidmachine.R.id.iv_close);
            TextView tvDetail = view.findViewById(R.id.tv_details);
            // The message is formatted with two arguments in order: the app name, then the junk
            // size.
            tvDetail.setText(getString(R.string.msg_app_share_details, getString(io.bidmachine.R.string.app_name), cleanJunkSize));
            btnShare.setOnClickListener(new ShareButtonClickListener(this, cleanJunkSize));
            // The close icon gets its own listener; dismissal then reaches onDismiss below.
            ivClose.setOnClickListener(new ClickActionListener(this, 2));
            return view;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity ownerActivity = getActivity();
            // Finishing the host in onDismiss closes the activity with the dialog; the isFinishing
            // check skips a second finish while it is already closing.
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                ownerActivity.finish();
            }
        }
    }
}
