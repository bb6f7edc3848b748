package contract;

import java.util.HashMap;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface BreakInAlertListContract extends Presenter, AlertListPresenter {
    void deleteAlerts(HashMap hashMap);

    void loadAlerts();

    void deleteAlert(int position, long id, String path);

    void clearAlerts();
}
