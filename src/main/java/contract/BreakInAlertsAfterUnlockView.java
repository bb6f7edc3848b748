package contract;

import mvpview.MvpView;

/**
 * The break-in alerts shown after unlock, as their presenter sees them.
 */
public interface BreakInAlertsAfterUnlockView extends MvpView {
}
