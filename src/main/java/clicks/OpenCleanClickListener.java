package clicks;

import android.content.Intent;
import android.view.View;

import ora.lib.notificationclean.ui.activity.TelsaRaGuideActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;

/**
 * The button of the notification cleaner guide: opens the cleaner and closes the guide.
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
        activity.startActivity(new Intent(activity, TelsaRaMainActivity.class));
        activity.finish();
    }
}
