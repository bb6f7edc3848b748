/*
 * Kind 0 builds the list of networks that could be added to the white list. It loads the stored
 * entries, reads networks from WifiManager, and skips any whose SSID is already stored. The rest
 * are posted through the presenter's handler as WhiteListNotifyTask kind 0. Kind 1 and every other
 * kind pass the target to static helpers. This task has no payload field, and its constructor
 * takes target before kind.
 */
package wifisecurity.task;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.applovin.impl.i4_2;
import com.inmobi.media.l9_2;

import compat.ColorCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.WifiEntry;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

// Runs one of several deferred actions, chosen by kind.
public final class WifiScanTask implements Runnable {
    public final Object target;
    public final int kind;

    public WifiScanTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Collects nearby or saved networks that are not yet on the white list.
                WifiSecurityWhiteListPresenter presenter = (WifiSecurityWhiteListPresenter) this.target;
                // Keyed by SSID, so a name seen on several access points becomes one entry, and
                // the last one put wins.
                Map wifiMap = new HashMap<>();
                List<WifiEntry> whiteList = presenter.store.dao.getAll();
                // SSIDs of the stored entries, so each network can be skipped with a set lookup.
                Set whiteListSsids = new HashSet<>();
                int size = whiteList.size();
                int i = 0;
                while (i < size) {
                    whiteListSsids.add(((WifiEntry) whiteList.get(i)).ssid);
                    ++i;
                }
                WifiManager wifiManager = (WifiManager) presenter.store.context.getApplicationContext().getSystemService("wifi");
                // On API 29 and above, the latest scan results are read. Below that, the saved
                // network configurations are read, but only when both the location and Wi-Fi state
                // permissions are granted (checkSelfPermission returns 0).
                if (Build.VERSION.SDK_INT >= 29) {
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    if (scanResults != null) {
                        String ssid;
                        for (ScanResult result : scanResults) {
                            // Quotes are stripped so a name matches its stored SSID, and names
                            // that are empty after stripping are skipped.
                            ssid = result.SSID.replace("\"", "");
                            if (TextUtils.isEmpty(ssid) || whiteListSsids.contains(ssid)) {
                                continue;
                            }
                            WifiEntry entry = new WifiEntry(false, ssid, 0L, false, null);
                            wifiMap.put(ssid, entry);
                        }
                    }
                } else if (ColorCompat.checkSelfPermission(presenter.store.context, "android.permission.ACCESS_FINE_LOCATION") == 0 && ColorCompat.checkSelfPermission(presenter.store.context, "android.permission.ACCESS_WIFI_STATE") == 0) {
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null) {
                        for (WifiConfiguration configuration : configuredNetworks) {
                            // Configured SSIDs are normally quoted, hence the same stripping.
                            // Unlike the scan branch, this branch does not filter out empty names.
                            String ssid = configuration.SSID.replace("\"", "");
                            if (whiteListSsids.contains(ssid)) {
                                continue;
                            }
                            WifiEntry entry = new WifiEntry(false, ssid, 0L, false, null);
                            wifiMap.put(ssid, entry);
                        }
                    }
                }
                // The order follows HashMap iteration, not scan order.
                ArrayList unconnetedWifiEntries = new ArrayList<>(wifiMap.values());
                // If neither branch adds anything, for example when permissions are denied below
                // API 29, an empty list is still posted.
                presenter.handler.post(new WhiteListNotifyTask(0, presenter, unconnetedWifiEntries));
                return;
            }
            case 1:
                i4_2.r((i4_2) this.target);
                return;
            default:
                l9_2.c((l9_2) this.target);
                return;
        }
    }

}
