package com.applovin.impl.sdk.ad;

import app.antivirus.AntivirusManager;

import ora.lib.antivirus.ui.activity.AntivirusDeveloperActivity;

import zn.ThinkItem;

/** The antivirus developer screen's "Clean DB" row: empties the antivirus database. */
public final class h_2 implements ThinkItem.ClickListener {
    public final AntivirusDeveloperActivity activity;

    public h_2(AntivirusDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        if (id == 1) {
            AntivirusManager.getInstance(activity).dbHelper.helper.getWritableDatabase()
                    .delete("antivirus_ignore_app", null, null);
        }
    }
}
