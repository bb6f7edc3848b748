package graffiti;

import android.view.View;

import model.CompressResultInfo;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.notificationclean.ui.view.GraffitiView;
import storage.manager.ora.R;

/**
 * The clean sweep over the notification list has ended: the result shows, then (after the
 * result interstitial) the clean result page.
 */
public final class GraffitiFinishListener implements GraffitiView.Listener {
    public final TelsaRaMainActivity activity;

    public GraffitiFinishListener(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGraffitiFinished() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.graffitiView.setVisibility(View.GONE);
        String message = activity.getString(R.string.text_notifications_cleaned);
        activity.compressResultInfo = new CompressResultInfo(activity.getString(R.string.title_notification_clean), message);
        activity.cleanResultText.setText(message);
        activity.cleanResultContainer.setVisibility(View.VISIBLE);
        activity.showInterstitialThen(activity::onResumeAction);
    }
}
