package contract;

import android.database.Cursor;
import mvpview.MvpView;

/**
 * The break-in alerts list as its presenter sees it.
 */
public interface BreakInAlertListView extends MvpView {
    void onAlertsLoaded(Cursor alertCursor);

    void onAlertsReset();
}
