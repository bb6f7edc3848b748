package uz;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ora.lib.selmemex.model.GameApp;
import selmemex.SelmeMexDatabase;
import selmemex.SelmeMexDatabaseHelper;

/**
 * The games of the game assistant, kept in the game_assistant_app table, and the installed apps
 * that could be added to them.
 */
public final class GameAppProvider {
    public final Context context;
    public final SelmeMexDatabaseHelper dao;

    private GameAppProvider(Context context) {
        this.context = context.getApplicationContext();
        if (SelmeMexDatabase.instance == null) {
            synchronized (SelmeMexDatabase.class) {
                if (SelmeMexDatabase.instance == null) {
                    SelmeMexDatabase.instance = new SelmeMexDatabase(this.context, "game_assistant.db", 1);
                }
            }
        }
        this.dao = new SelmeMexDatabaseHelper(this.context, SelmeMexDatabase.instance);
    }

    public static GameAppProvider create(Context context) {
        return new GameAppProvider(context);
    }

    /**
     * The added games, newest first.
     */
    public List<GameApp> getGames() {
        List<GameApp> games = new ArrayList<>();
        SQLiteDatabase db = dao.openHelper.getReadableDatabase();
        try (Cursor cursor = db.query("game_assistant_app", new String[]{"package_name", "activity_name"},
                null, null, null, null, "timestamp DESC")) {
            while (cursor.moveToNext()) {
                games.add(new GameApp(cursor.getString(0), cursor.getString(1)));
            }
        }
        return games;
    }

    public boolean isAdded(String packageName) {
        SQLiteDatabase db = dao.openHelper.getReadableDatabase();
        try (Cursor cursor = db.query("game_assistant_app", new String[]{"_id"}, "package_name = ?",
                new String[]{packageName}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    /**
     * Adds the game unless its package is already there; true when it was added.
     */
    public boolean addGame(GameApp app) {
        if (isAdded(app.packageName)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("timestamp", System.currentTimeMillis());
        values.put("package_name", app.packageName);
        values.put("activity_name", app.activityName);
        values.put("is_new", 1);
        return dao.openHelper.getWritableDatabase().insert("game_assistant_app", null, values) >= 0;
    }

    public void removeGame(String packageName) {
        dao.openHelper.getWritableDatabase().delete("game_assistant_app", "package_name = ?", new String[]{packageName});
    }

    /**
     * The launchable apps, one entry per launcher activity, leaving out this app.
     */
    public List<GameApp> getLaunchableApps() {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<GameApp> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.packageName.equals(context.getPackageName())) {
                apps.add(new GameApp(info.activityInfo.packageName, info.activityInfo.name));
            }
        }
        return apps;
    }

    /**
     * Whether the system lists the app as a game.
     */
    public boolean isGame(String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.category == ApplicationInfo.CATEGORY_GAME
                    || (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
