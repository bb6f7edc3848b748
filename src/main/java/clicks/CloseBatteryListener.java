package clicks;

import android.view.View;

import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;

/**
 * Closes the battery optimization suggestion and its page.
 */
public final class CloseBatteryListener implements View.OnClickListener {
    public final SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment fragment;
    public final int kind;

    public CloseBatteryListener(SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SuggestIgnoreBatteryActivity activity = fragment.getHostActivity();
        if (activity == null) {
            return;
        }
        fragment.dismissSafely(activity);
        activity.finish();
    }
}
