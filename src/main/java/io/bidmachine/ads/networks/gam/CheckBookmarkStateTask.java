package io.bidmachine.ads.networks.gam;

import android.content.ContentValues;
import android.text.TextUtils;

import ora.lib.securebrowser.model.BookmarkInfo;

import melvetro.NotifyBookmarkStateTask;

import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/**
 * Background task by type: 1 checks whether the page's url is bookmarked, keeps the bookmark's
 * title in step with the page's new title, and shows the result.
 */
public final class CheckBookmarkStateTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final String title;
    public final String url;
    public final int type;

    public CheckBookmarkStateTask(WebBrowserTabPresenter presenter, String title, String url, int type) {
        this.presenter = presenter;
        this.title = title;
        this.url = url;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                BookmarkInfo bookmarkInfo = presenter.bookmarkManager.dao.findByUrl(url);
                if (bookmarkInfo != null && !TextUtils.isEmpty(title) && !title.equals(bookmarkInfo.title)) {
                    ContentValues values = new ContentValues();
                    values.put("title", title);
                    presenter.bookmarkManager.dao.dbHelper.getWritableDatabase()
                            .update("web_url", values, "_id=?", new String[]{String.valueOf(bookmarkInfo.bookmarkId)});
                }
                presenter.handler.post(new NotifyBookmarkStateTask(presenter, bookmarkInfo != null));
                break;
        }
    }
}
