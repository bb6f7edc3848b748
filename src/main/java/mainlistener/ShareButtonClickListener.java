package mainlistener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import storage.manager.ora.R;

/** Share button of the share-app dialog: sends the "freed so much" text with the app's store link, then closes the dialog. */
public final class ShareButtonClickListener implements View.OnClickListener {

    public final DialogFragment dialog;
    public final String cleanJunkSize;

    public ShareButtonClickListener(DialogFragment dialog, String cleanJunkSize) {
        this.dialog = dialog;
        this.cleanJunkSize = cleanJunkSize;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = dialog.getActivity();
        if (activity == null) {
            return;
        }
        String text = activity.getString(R.string.msg_app_share_details,
                activity.getString(io.bidmachine.R.string.app_name), cleanJunkSize)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
        dialog.dismissAllowingStateLoss();
    }
}
