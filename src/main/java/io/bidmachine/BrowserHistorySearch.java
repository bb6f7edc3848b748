/*
 * One adapter whose behaviour depends on what its constructor received. As an Rx Function it
 * searches the browser history table for URLs containing a query string. As a lazy value it picks
 * one of two computations by kind. As a media listener event it passes a player state to a
 * listener. Only get reads kind; apply and invoke rely on the runtime type of target.
 */
package io.bidmachine;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.AppLockDatabaseHelper;

import browserhistory.BrowserHistoryItem;

import io.reactivex.rxjava3.functions.Function;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import androidx.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;

import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import textutil.StringConcat;

public final class BrowserHistorySearch implements LazyValue, ListenerSet.Event, Function {
    public final int kind;
    public final Object target;

    public BrowserHistorySearch(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        // apply requires target to be a WebBrowserEditUrlPresenter, and it reaches the DAO through
        // that presenter's history manager.
        AppLockDatabaseHelper appLockDatabaseHelper = ((WebBrowserEditUrlPresenter) this.target).historyManager.dao;
        String str = (String) obj;
        // getClass() works as a null check, so a null dao throws NullPointerException before any
        // database work.
        appLockDatabaseHelper.getClass();
        // A null input becomes an empty string, so the LIKE argument is always built from a
        // non-null value.
        if (str == null) {
            str = "";
        }
        SQLiteDatabase readableDatabase = appLockDatabaseHelper.openHelper.getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        // Only _id, url and title are read, newest first by last_visit_time_utc, and at most 2000
        // rows are returned. The text is passed as a bound argument rather than placed in the SQL,
        // but any % or _ in it still acts as a LIKE wildcard.
        Cursor query = readableDatabase.query("browser_history", new String[]{"_id", "url", "title"}, "url LIKE ?", new String[]{StringConcat.concat("%", str, "%")}, null, null, "last_visit_time_utc DESC", String.valueOf(2000L));
        if (query != null) {
            try {
                // When the cursor is empty, the column lookup is skipped and the method returns an
                // empty list.
                if (query.moveToFirst()) {
                    // Column indexes are found once, before the loop; getColumnIndexOrThrow throws
                    // if a column is missing.
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("url");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("title");
                    do {
                        arrayList.add(new BrowserHistoryItem(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
                    } while (query.moveToNext());
                }
            } catch (Throwable th) {
                // On failure the cursor is closed, and any error from close is attached as
                // suppressed, so the original exception is the one that propagates.
                try {
                    query.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
                throw th;
            }
        }
        // On success the cursor is closed here, after the try block.
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        // kind 0 goes to the network registry and any other value to the adaptive rendering path.
        // target must have the type that the chosen branch casts to.
        switch (this.kind) {
            case 0:
                return NetworkRegistry.b_2.a((NetworkAdapter) this.target);
            default:
                return AdaptiveRenderingParams.l((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) this.target);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        SimpleBasePlayer.Z((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }
}
