package com.ironsource;

import model.SecurityCheckItem;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Task by type: 5 shows the result of the SSL split check on the Wi-Fi security screen (a is the
 * activity, b the check item).
 */
public final class SslSplitResultTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public SslSplitResultTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        WifiSecurityMainActivity activity = (WifiSecurityMainActivity) a;
        SecurityCheckItem item = (SecurityCheckItem) b;
        WifiSecurityMainActivity.setSecurityState(activity.sslSplitStateView, false, item.status == 0);
    }
}
