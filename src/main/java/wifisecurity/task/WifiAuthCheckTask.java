/*
 * Rates the security of the connected Wi-Fi network by finding its SSID among the latest scan
 * results and reading their capabilities string. It reports one ScanItem to the view through
 * ResultUpdateRunnable kind 0 and to the collector. A null or empty scan list, or no conclusive
 * match, gives the unknown result.
 */
package wifisecurity.task;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import storage.manager.ora.R;

import model.ScanItem;

public final class WifiAuthCheckTask implements WifiSecurityMainPresenter.ScanCheck {
   public final WifiSecurityMainPresenter presenter;

   public WifiAuthCheckTask(WifiSecurityMainPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void scan(ScanResultCollector collector) {
      WifiSecurityMainPresenter presenter = this.presenter;
      Context context = presenter.scanEnv.context;
      WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
      // Quotes are stripped from this SSID and from each scan result's SSID, so a quoted name
      // still matches its bare form.
      String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
      List scanResults = wifiManager.getScanResults();
      if (scanResults != null && !scanResults.isEmpty()) {
         Iterator iterator = scanResults.iterator();
         String message = context.getString(R.string.text_wifi_auth_unknown);

         // the connected network's capabilities decide the result
         ScanItem item;
         while(true) {
            if (!iterator.hasNext()) {
               item = new ScanItem(1, 1, message);
               break;
            }

            ScanResult result = (ScanResult)iterator.next();
            if (Objects.equals(result.SSID.replace("\"", ""), ssid)) {
               String capabilities = result.capabilities;
               // WPA2 or WPA3 is checked first and gives the message-less ScanItem(1); only after
               // that does plain WPA, WEP or OPEN mark the network risky. For example,
               // [WPA2-PSK-CCMP][ESS] passes and [WEP][ESS] is risky. A bare [ESS] moves on to the
               // next entry with the same SSID, and the result is unknown if none follows.
               if (!capabilities.contains("WPA2") && !capabilities.contains("WPA3")) {
                  if (capabilities.contains("OPEN") || capabilities.contains("WPA") || capabilities.contains("WEP")) {
                     message = context.getString(R.string.text_wifi_auth_risky);
                     item = new ScanItem(1, 1, message);
                     break;
                  }
                  continue;
               }

               item = new ScanItem(1);
               break;
            }
         }

         presenter.runOnUi(new ResultUpdateRunnable(0, presenter, item));
         collector.accept(item);
      } else {
         String message = context.getString(R.string.text_wifi_auth_unknown);
         ScanItem item = new ScanItem(1, 1, message);
         presenter.runOnUi(new ResultUpdateRunnable(0, presenter, item));
         collector.accept(item);
      }

   }
}
