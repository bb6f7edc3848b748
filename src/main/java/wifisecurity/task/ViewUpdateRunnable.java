package wifisecurity.task;

import com.ironsource.La;
import com.ironsource.LevelPlayInitReporter;
import com.unity3d.mediation.LevelPlayInitListener;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import player.ui.SettingsView;

import model.ScanItem;

/**
 * kind 0 shows an SSL split result and any other kind runs the LevelPlayInitReporter call; the casts of first and
 * second depend on kind.
 */
public final class ViewUpdateRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public ViewUpdateRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         WifiSecurityMainPresenter presenter = (WifiSecurityMainPresenter)this.first;
         ScanItem item = (ScanItem)this.second;
         SettingsView view = (SettingsView)presenter.view;
         // A detached view skips only the display; collecting the result is unaffected.
         if (view != null) {
            view.showSslSplitResult(item);
            return;
         }
         break;
      default:
         LevelPlayInitReporter.e((LevelPlayInitListener)this.first, (La)this.second);
      }

   }
}
