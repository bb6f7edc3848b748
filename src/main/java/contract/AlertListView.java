package contract;

import android.database.Cursor;

/**
 * The break-in alerts screen as its presenter sees it.
 */
public interface AlertListView extends BreakInAlertListView {
    void onAlertRemoved(Cursor alertCursor, int itemPosition);

    void onAlertsCursorLoaded(Cursor alertCursor);
}
