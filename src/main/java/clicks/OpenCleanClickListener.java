package clicks;

import android.content.Intent;
import android.view.View;

import ora.lib.notificationclean.ui.activity.TelsaRaGuideActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;

import telsara.NotificationHelper;

/**
 * The button of the notification cleaner guide: turns the cleaner on, opens it and closes the guide.
 */
public final class OpenCleanClickListener implements View.OnClickListener {
    public final TelsaRaGuideActivity activity;
    public final int kind;

    public OpenCleanClickListener(TelsaRaGuideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NotificationHelper.setEnabled(activity, true);
        activity.startActivity(new Intent(activity, TelsaRaMainActivity.class));
        activity.finish();
    }
}
