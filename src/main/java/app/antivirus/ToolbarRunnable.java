/*
 * Runnable that dispatches on an integer code. Code 0 updates the antivirus main view's threat
 * count from a scan, and any code above 4 collapses a toolbar's expanded action view. Codes 1
 * through 4 forward the target to a completion callback or to static helpers.
 */
package app.antivirus;

import androidx.appcompat.widget.Toolbar;

import antivirusui.AntivirusMainView;

import com.ironsource.E9;
import com.ironsource.wf_2;
import com.unity3d.ironsourceads.InitListener;

import io.bidmachine.rendering.ad.view.AdView;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

public final class ToolbarRunnable implements Runnable {

  public final int type;
  public final Object target;

  public ToolbarRunnable(Object target, int type) {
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
          // Nothing is updated unless the scan has a config, and threats must then be non-null.
          int size = state.threats.size();
          AntivirusMainView view = (AntivirusMainView) config.this$0.view;
          if (view != null) {
            view.updateThreatCount(size);
          }
        }
        return;
      }
      case 1:
        ((com.facebook.internal.n_2.a_2) target).onCompleted();
        return;
      case 2:
        E9.c((InitListener) target);
        return;
      case 3:
        wf_2.c((wf_2) target);
        return;
      case 4:
        AdView.i((AdView) target);
        return;
      default: {
        ((Toolbar) target).collapseActionView();
      }
    }
  }
}
