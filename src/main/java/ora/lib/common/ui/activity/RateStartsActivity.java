/*
 * Hosts a non-cancelable rating dialog. Its option selection is posted to the main looper, and its
 * dismissal finishes the host activity.
 */
package ora.lib.common.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import rating.OptionDialogFragment;

public class RateStartsActivity extends DialogFragmentActivity {
    @Override
    public final void showDialogFragment() {
        try {
            RateStarsDialogFragment fragment = new RateStarsDialogFragment();
            fragment.setCancelable(false);
            // show() throws IllegalStateException once the activity has saved its state; the
            // dialog is then simply not shown.
            fragment.show(getSupportFragmentManager(), "ActivityRateStarsDialogFragment");
        } catch (IllegalStateException ignored) {
            // ignore dialog show failure
        }
    }

    public static class RateStarsDialogFragment extends OptionDialogFragment {
        @Override
        public final void onOptionSelected(int which) {
            /* Deliver the selection on the main looper, skipped once the fragment is detached */
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting defers the base handling past the current click dispatch; by then the
            // fragment may have been detached, which the null check covers.
            handler.post(() -> {
                if (getActivity() == null) {
                    return;
                }
                super.onOptionSelected(which);
            });
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            Activity activity = getActivity();
            // The host is finished before the base dismissal runs, so it closes together with its
            // dialog; a detached fragment has no activity to finish.
            if (activity != null) {
                activity.finish();
            }
            super.onDismiss(dialog);
        }
    }
}
