package wifisecuritydata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import dao.WifiScanDao;
import dao.WifiScanDatabase;
import model.WifiEntry;

/** The wifi security store: every network seen, and which of them the user trusts (white list). */
public final class WifiSecurityManager {
    /** {@link WifiScanDao} plus the query for the white-listed networks only. */
    public static final class WhiteListDao extends WifiScanDao {
        public WhiteListDao(Context context, SQLiteOpenHelper openHelper) {
            super(context, openHelper);
        }

        /** The white-listed networks, most recently updated first. */
        public ArrayList<WifiEntry> queryAll() {
            ArrayList<WifiEntry> result = new ArrayList<>();
            for (WifiEntry entry : getAll()) {
                if (entry.whiteListed) {
                    result.add(entry);
                }
            }
            return result;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile WifiSecurityManager instance;

    public final Context context;
    public final WhiteListDao whiteListDao;
    /** The same store as {@link #whiteListDao}, for code that needs only the plain DAO. */
    public final WifiScanDao dao;

    private WifiSecurityManager(Context context) {
        this.context = context.getApplicationContext();
        this.whiteListDao = new WhiteListDao(this.context, new WifiScanDatabase(this.context));
        this.dao = whiteListDao;
    }

    public static WifiSecurityManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiSecurityManager.class) {
                if (instance == null) {
                    instance = new WifiSecurityManager(context);
                }
            }
        }
        return instance;
    }
}
