package ora.lib.applock.ui.activity;

import java.util.HashMap;

import analytics.Analytics;

/**
 * Reports the break-in alert list being opened.
 */
public final class BreakInAlertListHelper {
    private static final BreakInAlertListHelper INSTANCE = new BreakInAlertListHelper();

    private BreakInAlertListHelper() {
    }

    public static BreakInAlertListHelper getInstance() {
        return INSTANCE;
    }

    public void onListCreated() {
        Analytics.getInstance().sendEvent("break_in_alert_list_created", new HashMap<>());
    }
}
