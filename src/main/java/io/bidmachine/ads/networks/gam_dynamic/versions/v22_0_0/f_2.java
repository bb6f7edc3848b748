package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import android.content.ContentValues;

import app.antivirus.AntivirusManager;

import mvpview.MvpView;

import ora.lib.antivirus.model.RiskThreatData;

/**
 * Worker task by type: 2 settles a risk the user chose to fix by putting its app on the antivirus
 * ignore list, so later scans no longer report it (first is the main antivirus view).
 */
public final class f_2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public f_2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                RiskThreatData data = (RiskThreatData) second;
                AntivirusManager manager = AntivirusManager.getInstance(((MvpView) first).getContext());
                ContentValues values = new ContentValues();
                values.put("package_name", data.a);
                values.put("timestamp", System.currentTimeMillis());
                manager.ignoreAppDao.openHelper.getWritableDatabase().insert("antivirus_ignore_app", null, values);
                break;
        }
    }
}
