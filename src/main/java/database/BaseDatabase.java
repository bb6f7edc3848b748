package database;

import android.content.Context;

/** An app database whose tables are registered by its subclass. */
public abstract class BaseDatabase extends BaseDatabaseHelper {

    /** Creates and upgrades one table. */
    public abstract static class TableCallback extends BaseDatabaseHelper.Callback {
    }

    public BaseDatabase(Context context, String name, int version) {
        super(context, name, version);
    }

    /** Adds the table callbacks of this database. */
    public abstract void registerTables();

    @Override
    public final void setupCallbacks() {
        registerTables();
    }

    public void addTableCallback(TableCallback callback) {
        addCallback(callback);
    }
}
