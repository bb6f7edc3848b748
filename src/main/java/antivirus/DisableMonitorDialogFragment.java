package antivirus;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.lock.listener.DialogPositiveActionListener;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.dialog.c_2;

import storage.manager.ora.R;

/**
 * Asks before real-time protection is turned off; the positive button turns it off.
 */
public class DisableMonitorDialogFragment extends c_2.c_3<FragmentActivity> {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
        builder.setTitle(R.string.text_realtime_protection);
        builder.setMessage(R.string.dialog_msg_disable_realtime_protection);
        builder.setPositiveButton(R.string.disable, new DialogPositiveActionListener(this, 1), true);
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
