package handlers;

import android.app.Activity;
import android.content.Intent;

import com.google.android.ump.UserMessagingPlatform;

import ora.lib.main.ui.activity.PrivacyPolicyActivity;
import zn.ThinkItem;

/** Rows of the privacy page: 1 opens the privacy policy, 2 the consent (privacy options) form. */
public final class PolicyItemClickListener implements ThinkItem.ClickListener {

    public final Activity activity;

    public PolicyItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        if (id == 1) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        } else if (id == 2) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> { });
        }
    }
}
