/*
 * Runnable that dispatches on an integer code. Code 0 refreshes the antivirus main view's scan
 * state, and code 2 fades in the guide description and then chains the guide animation. Code 1 and
 * every other code hand the target to a static method of its own class.
 */
package app.antivirus;

import antivirusui.AntivirusMainView;

import com.inmobi.media.T7;
import com.ironsource.Df;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.notificationclean.ui.activity.TelsaRaGuideActivity;

public final class GuideRunnable implements Runnable {

  public final int type;
  public final Object target;

  public GuideRunnable(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: {
        ScanTask state = (ScanTask) target;
        AntivirusMainPresenter.ScanConfig config = state.config;
        if (config != null) {
          AntivirusMainView view = (AntivirusMainView) config.this$0.view;
          if (view != null) {
            view.refreshScanState();
          }
        }
        return;
      }
      case 1:
        Df.f((Df) target);
        return;
      case 2: {
        TelsaRaGuideActivity present = (TelsaRaGuideActivity) target;
        present.guideDescView.animate().alpha(1.0f).translationY(0.0f).setDuration(495L).start();
        // Posting GuideAnimRunnable code 2 after 165 ms starts the animation while the 495 ms fade
        // is still running.
        present.handler.postDelayed(new GuideAnimRunnable(present, 2), 165L);
        return;
      }
      default:
        T7.a((T7) target);
    }
  }
}
