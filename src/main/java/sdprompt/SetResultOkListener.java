package sdprompt;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** Marks the hosting activity's result as OK; the dialog's dismissal then closes the activity. */
public final class SetResultOkListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;

    public SetResultOkListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
    }
}
