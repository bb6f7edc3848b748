package policy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.main.ui.activity.PrivacyPolicyActivity;

/**
 * Opens the privacy policy page from the activity that shows the link.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public PrivacyPolicyClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
