/*
 * Runs one deferred call chosen by kind, with first and second cast to that kind's types. Kind 0
 * shows an SSL strip ScanItem, and it is what SslStripCheckTask posts. Kind 4 hands an output
 * value to a holder's handler, and the default marks the activity's Wi-Fi auth state view from an
 * item's status. Kinds 1 to 3 forward to ad callbacks.
 */
package wifisecurity.task;

import android.os.Handler;

import com.applovin.impl.DeliverOutputTask;
import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.ads.AdValue;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import player.ui.SettingsView;

import v4.Holder;
import v4.Output;
import v4.OutputRenderer;

import model.ScanItem;

public final class ViewDispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public ViewDispatchRunnable(int kind, Object first, Object second) {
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
         if (view != null) {
            view.showSslStripResult(item);
            return;
         }
         break;
      case 1:
         q2_2.o((AppLovinNativeAdEventListener)this.first, (AppLovinNativeAd)this.second);
         break;
      case 2:
         AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)this.first, (AppLovinAd)this.second);
         break;
      case 3:
         io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2)this.first,
                 (AdValue)this.second);
         break;
      case 4:
         Output.Source source = (Output.Source)this.first;
         Output.Value value = (Output.Value)this.second;
         // The holder is reached through the binding's owner, so first must be an
         // OutputRenderer.Binding even though it is typed Output.Source.
         Holder holder = ((OutputRenderer.Binding)source).owner.state;
         Handler handler = holder.handler;
         // With no handler the value is dropped; otherwise the handler delivers it later inside a
         // DeliverOutputTask of kind 2.
         if (handler != null) {
            handler.post(new DeliverOutputTask(2, holder, value));
         }
         break;
      default:
         WifiSecurityMainActivity activity = (WifiSecurityMainActivity)this.first;
         ScanItem scanItem = (ScanItem)this.second;
         // Status 0 passes true as the last argument and any other status passes false; the middle
         // argument is the constant false.
         WifiSecurityMainActivity.setSecurityState(activity.wifiAuthStateView, false, scanItem.status == 0);
      }

   }
}
