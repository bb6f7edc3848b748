package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import melvetro.RestoreTabSettingsTask;

import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/**
 * Background task by type: 2 looks up whether the url a tab opened with is bookmarked and, with the
 * stored text zoom, hands both to the tab's view.
 */
public final class b_2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public b_2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                WebBrowserTabPresenter presenter = (WebBrowserTabPresenter) first;
                String url = (String) second;
                boolean bookmarked = url != null && presenter.bookmarkManager.dao.findByUrl(url) != null;
                SharedPreferences preferences = presenter.tabManager.appContext
                        .getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                int textZoom = preferences != null ? preferences.getInt("web_text_zoom", 100) : 100;
                presenter.handler.post(new RestoreTabSettingsTask(presenter, bookmarked, textZoom));
                break;
        }
    }
}
