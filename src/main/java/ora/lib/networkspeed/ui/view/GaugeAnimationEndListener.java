/*
 * Runs when a GaugeView animation ends: it calls GaugeView.finishAnimation, and then, if a gauge
 * listener is set, reaches the hosting activity's presenter through its delegate and calls
 * showEmptyState followed by refreshList. With the speed-test presenter, that order installs the
 * tester callback before the download phase starts. The listener is cast to GaugeEndHandler, so
 * any other listener type fails with ClassCastException.
 */
package ora.lib.networkspeed.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import app.scan.ui.ScanView2;

import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity.GaugeEndHandler;

import mvp.PresenterDelegate;

public final class GaugeAnimationEndListener extends AnimatorListenerAdapter {
    public final GaugeView gaugeView;

    public GaugeAnimationEndListener(GaugeView gaugeView) {
        this.gaugeView = gaugeView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        GaugeView.finishAnimation(this.gaugeView);
        GaugeView.GaugeListener listener = this.gaugeView.gaugeListener;
        if(listener != null) {
            PresentableBaseActivity activity = ((GaugeEndHandler)listener).activity;
            int unused = NetworkSpeedTestMainActivity.INDEX_UNUSED;
            PresenterDelegate delegate = activity.presenterDelegate;
            ((ScanView2) delegate.getPresenter()).showEmptyState();
            ((ScanView2) delegate.getPresenter()).refreshList();
        }
    }
}
