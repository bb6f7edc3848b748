package com.applovin.impl;

import android.content.Context;

import java.util.HashSet;

import manager.BrowserStateHolder;

/**
 * Background task by type: 1 saves the browser's blocked sites after a url was added to them
 * (first is the browser state holder, second the url).
 */
public final class SaveBlockedUrlsTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public SaveBlockedUrlsTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                BrowserStateHolder holder = (BrowserStateHolder) first;
                HashSet<String> urls;
                holder.lock.lock();
                try {
                    urls = new HashSet<>(holder.blockedUrls);
                } finally {
                    holder.lock.unlock();
                }
                holder.appContext.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).edit()
                        .putStringSet("blocked_urls", urls).apply();
                break;
        }
    }
}
