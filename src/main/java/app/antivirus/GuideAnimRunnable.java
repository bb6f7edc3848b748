/*
 * Runnable that performs one of four UI actions chosen by an integer code, casting the stored
 * target to the type that code expects: a server-error toast, opening a toolbar overflow menu,
 * starting the notification-clean guide animation, or refreshing a browser's tab list. Code 2 is
 * posted by GuideRunnable's code 2 after the guide text fades in. A target whose type does not
 * match its code fails with ClassCastException.
 */
package app.antivirus;

import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.telsara.handler.GuideAnimatorListener;

import contract.TabsView;

import manager.TabIdUtil;

import com.airbnb.lottie.LottieAnimationView;

import ora.lib.notificationclean.ui.activity.TelsaRaGuideActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;

import utils.DateUtils2;

public final class GuideAnimRunnable implements Runnable {

  public final int type;
  public final Object target;

  public GuideAnimRunnable(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: {
        ScanTask.ServerCallback callback = (ScanTask.ServerCallback) target;
        Toast.makeText(callback.this$0.context, "Server Corrupted!!", Toast.LENGTH_LONG).show();
        return;
      }
      case 1: {
        Toolbar toolbar = (Toolbar) target;
        toolbar.showOverflowMenu();
        return;
      }
      case 2: {
        final TelsaRaGuideActivity present = (TelsaRaGuideActivity) target;
        boolean isDark = DateUtils2.isNightMode(present);
        if (isDark) {
          // Night mode picks the night asset set. The image folder is set before the animation so
          // the animation's images resolve from the matching folder.
          present.guideAnimationView.setImageAssetsFolder("lottie/notification_clean/guide_night/images");
          present.guideAnimationView.setAnimation("lottie/notification_clean/guide_night/data.json");
        } else {
          present.guideAnimationView.setImageAssetsFolder("lottie/notification_clean/guide/images");
          present.guideAnimationView.setAnimation("lottie/notification_clean/guide/data.json");
        }
        present.guideAnimationView.playAnimation();
        // attach the guide listener to the animation
        LottieAnimationView lottie = present.guideAnimationView;
        GuideAnimatorListener listener = new GuideAnimatorListener(present);
        lottie.addAnimatorListener(listener);
        return;
      }
      default: {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        TabsView tabsView = (TabsView) presenter.view;
        // With no view attached the tab list is left unchanged.
        if (tabsView != null) {
          tabsView.updateTabs(presenter.tabManager.getTabs(), TabIdUtil.idOf(presenter.tabManager.currentTab), null);
        }
      }
    }
  }
}
