package viewlisteners;

import android.content.Intent;
import android.view.View;

import ora.lib.selmemex.ui.activity.GameBoxActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

/** Clicks on the game assistant page; type 1 is the game box entry and opens the game box. */
public final class ActivityViewClickListener implements View.OnClickListener {
    public final SelmeMexMainActivity activity;
    public final int type;

    public ActivityViewClickListener(SelmeMexMainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            activity.startActivity(new Intent(activity, GameBoxActivity.class));
        }
    }
}
