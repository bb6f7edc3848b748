/*
 * Runs one deferred step chosen by kind. Kind 0 saves a white-listed copy of an entry, then posts
 * MainActivityUpdateTask kind 0 so the presenter's view removes the entry. Kind 4 passes the
 * observer's current network type to a bandwidth listener. Any other kind updates the
 * network-access state view from a check item's status, and kinds 1 to 3 pass their objects to
 * static helpers.
 */
package wifisecurity.task;

import media.bandwidth.BandwidthMeterNetworkListener;

import com.applovin.impl.h3_2;
import com.applovin.impl.i5_2;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.f3_2;
import com.unity3d.ironsourceads.banner.BannerAdView;

import dao.WifiScanDao;

import model.SecurityCheckItem;
import model.WifiEntry;

import androidx.media3.common.util.NetworkTypeObserver;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

// Runs one of several deferred actions, chosen by kind.
public final class WhiteListToggleTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public WhiteListToggleTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Marks the entry as white-listed and stores it.
                WifiSecurityWhiteListPresenter target = (WifiSecurityWhiteListPresenter) this.target;
                WifiEntry payload = (WifiEntry) this.payload;
                // The flag is set on the object clone() returns. The original payload, not that
                // object, is posted for removal.
                WifiEntry clone = payload.clone();
                clone.whiteListed = true;
                WifiScanDao dao = target.store.dao;
                // Upserts by SSID: a row for that SSID is updated if one exists, and a new row is
                // inserted otherwise.
                if (dao.exists(clone.ssid)) {
                    dao.update(clone);
                } else {
                    dao.insert(clone);
                }
                // Posted on the presenter's handler only after the store write has returned.
                target.handler.post(new MainActivityUpdateTask(0, target, payload));
                return;
            }
            case 1:
                i5_2.e((i5_2) this.target, (h3_2) this.payload);
                return;
            case 2:
                f3_2.c((BannerAdView) this.target, (f3_2) this.payload);
                return;
            case 3:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.b_2) this.target,
                        (RewardedAd) this.payload);
                return;
            case 4: {
                NetworkTypeObserver target = (NetworkTypeObserver) this.target;
                BandwidthMeterNetworkListener payload = (BandwidthMeterNetworkListener) this.payload;
                // Reads the observer's current network type and passes it straight to the
                // listener.
                payload.onNetworkTypeChanged(target.getNetworkType());
                return;
            }
            default: {
                WifiSecurityMainActivity target = (WifiSecurityMainActivity) this.target;
                SecurityCheckItem payload = (SecurityCheckItem) this.payload;
                // Status 0 passes true as the third argument and any other status passes false.
                WifiSecurityMainActivity.setSecurityState(target.netAccessStateView, false, payload.status == 0);
                return;
            }
        }
    }
}
