/*
 * Checks whether the device can reach a host read from remote config. It reports one ScanItem to
 * the view, through a CallbackDispatchRunnable of kind 0, and to the collector. The name lookup
 * and the probe block, so scan runs off the UI thread and reaches the view only through runOnUi.
 */
package wifisecurity.task;

import java.io.IOException;
import java.net.InetAddress;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import storage.manager.ora.R;

import controller.ScanEnv;

import model.ScanItem;

import app.core.RemoteConfig;

public final class NetAccessCheckTask implements WifiSecurityMainPresenter.ScanCheck {
   public final WifiSecurityMainPresenter presenter;

   public NetAccessCheckTask(WifiSecurityMainPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void scan(ScanResultCollector collector) {
      WifiSecurityMainPresenter presenter = this.presenter;
      ScanEnv env = presenter.scanEnv;
      env.getClass();
      boolean reachable = false;

      // This makes up to five probes of 3000 ms each. An IOException, such as a failed name
      // lookup, is logged and leaves reachable false, so five failures give the not-accessible
      // result.
      for(int attempt = 0; attempt < 5; ++attempt) {
         try {
            reachable = InetAddress.getByName(RemoteConfig.getInstance().getString("NetAccessibleTestAddress", "www.google.com")).isReachable(3000);
            if (reachable) {
               break;
            }
         } catch (IOException e) {
            ScanEnv.LOG.warn("==> scanNetAccess check reachable failed");
         }
      }

      ScanItem item;
      if (reachable) {
         item = new ScanItem(2);
         presenter.runOnUi(new CallbackDispatchRunnable(0, presenter, item));
         collector.accept(item);
      } else {
         String message = env.context.getString(R.string.text_network_not_access);
         item = new ScanItem(1, 2, message);
         presenter.runOnUi(new CallbackDispatchRunnable(0, presenter, item));
         collector.accept(item);
      }

   }
}
