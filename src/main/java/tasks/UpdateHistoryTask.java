package tasks;

import android.content.ContentValues;
import android.text.TextUtils;

import manager.HistoryManager;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;
import contract.WebBrowserTabView;

/**
 * Gives the history entry of a page the title the page reported once it loaded. An empty title
 * changes nothing.
 */
public final class UpdateHistoryTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final String title;
    public final String url;

    public UpdateHistoryTask(WebBrowserTabPresenter presenter, String title, String url) {
        this.presenter = presenter;
        this.title = title;
        this.url = url;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return;
        }
        Object view = presenter.view;
        if (!(view instanceof WebBrowserTabView)) {
            return;
        }
        HistoryManager history = HistoryManager.getInstance(((WebBrowserTabView) view).getContext());
        ContentValues values = new ContentValues();
        values.put("title", title);
        history.dao.dbHelper.getWritableDatabase().update("browser_history", values, "url = ?", new String[]{url});
    }
}
