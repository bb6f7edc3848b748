/*
 * Runs one deferred call chosen by kind, with first and second cast to the types that kind
 * expects. Kind 0 hands a net-access ScanItem to the Wi-Fi security view, and it is what
 * NetAccessCheckTask posts through runOnUi. The other kinds forward the pair to the q2_2, z1_2 and
 * ad-load error helpers.
 */
package wifisecurity.task;

import com.applovin.impl.k2_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.z1_2;
import com.google.android.gms.ads.LoadAdError;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import player.ui.SettingsView;

import model.ScanItem;

public final class CallbackDispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public CallbackDispatchRunnable(int kind, Object first, Object second) {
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
         // A null view means no view is attached, and the result is dropped without error.
         if (view != null) {
            view.showNetAccessResult(item);
            return;
         }
         break;
      case 1:
         q2_2.p((k2_2)this.first, (String)this.second);
         break;
      case 2:
         z1_2.C((z1_2)this.first, (String)this.second);
         break;
      default:
         io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2)this.first,
                 (LoadAdError)this.second);
      }

   }
}
