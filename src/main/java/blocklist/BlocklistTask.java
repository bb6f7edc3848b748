package blocklist;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import browserdb.DatabaseProvider;
import manager.BrowserStateHolder;

/**
 * Site list work by type: 1 stores that the user allowed a site, which is then no longer blocked.
 */
public final class BlocklistTask implements Runnable {
    public final int type;
    public final BrowserStateHolder holder;
    public final String url;

    public BlocklistTask(int type, BrowserStateHolder holder, String url) {
        this.type = type;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        switch (type) {
            default: {
                SQLiteDatabase db = DatabaseProvider.getDatabaseHelper(holder.appContext).getWritableDatabase();
                db.delete("blocked_url", "url = ?", new String[] {url});
                ContentValues values = new ContentValues();
                values.put("url", url);
                db.insertWithOnConflict("allowed_url", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                break;
            }
        }
    }
}
