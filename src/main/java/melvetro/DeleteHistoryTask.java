/*
 * Removes one browsing-history row by its id. It then tells the presenter's history callback that
 * the URL was deleted.
 */
package melvetro;

import logging.Logger;
import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

public final class DeleteHistoryTask implements Runnable {

    public final WebBrowserEditUrlPresenter presenter;
    public final long historyId;
    public final String url;

    public DeleteHistoryTask(WebBrowserEditUrlPresenter presenter, long historyId, String url) {
        this.presenter = presenter;
        this.historyId = historyId;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebBrowserEditUrlPresenter webBrowserEditUrlPresenter = this.presenter;
        // SQLiteDatabase.delete returns the number of rows removed, so zero means no row had this
        // id.
        boolean deleted = webBrowserEditUrlPresenter.historyManager.dao.dbHelper.getWritableDatabase().delete("browser_history", "_id=?", new String[]{String.valueOf(this.historyId)}) > 0;
        if (!deleted) {
            Logger logger = WebBrowserEditUrlPresenter.logger;
            logger.d("Fail to delete browser history, historyId: " + this.historyId, null);
        }
        // The callback runs whether or not a row was removed; a failed delete is only logged.
        webBrowserEditUrlPresenter.historyCallback.onHistoryDeleted(this.url);
    }
}
