/*
 * Runs one deferred step chosen by kind. Kind 0 deletes the entry's row from the
 * wifi_security_scan table by SSID. Only if a row was removed does it post WhiteListItemTask kind
 * 0 on the presenter's handler to show the entry in the view. The other kinds pass target and
 * payload to static helpers.
 */
package wifisecurity.task;

import android.net.Uri;

import com.google.android.gms.ads.AdValue;
import com.inmobi.media.l9_2;
import com.ironsource.environment.thread.IronSourceThreadManager;

import java.util.concurrent.CountDownLatch;

import model.WifiEntry;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

// Runs one of several deferred actions, chosen by kind.
public final class WhiteListDeleteTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public WhiteListDeleteTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WifiSecurityWhiteListPresenter target = (WifiSecurityWhiteListPresenter) this.target;
                WifiEntry payload = (WifiEntry) this.payload;
                // delete returns the number of rows removed, so 0 means no row matched the SSID
                // and the view is left unchanged.
                if (target.store.dao.dbHelper.getReadableDatabase().delete("wifi_security_scan", "SSID=? ", new String[]{payload.ssid}) > 0) {
                    target.handler.post(new WhiteListItemTask(0, target, payload));
                    return;
                }
                return;
            }
            case 1:
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.payload);
                return;
            case 2:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.c_3.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c_2.c_3) this.target,
                        (AdValue) this.payload);
                return;
            default:
                l9_2.a((l9_2) this.target, (Uri) this.payload);
                return;
        }
    }

}
