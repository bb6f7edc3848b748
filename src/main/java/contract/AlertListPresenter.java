package contract;

import java.util.HashMap;

import mvp.Presenter;

/**
 * What the break-in alerts screen asks of its presenter.
 */
public interface AlertListPresenter extends Presenter {

    void deleteAlerts(HashMap hashMap);

    void deleteAlert(int position, long id, String path);

    void clearAlerts();

    void loadAlerts();
}
