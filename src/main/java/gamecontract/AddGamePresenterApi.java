package gamecontract;

import mvp.Presenter;

/** What the add-games screen asks of its presenter. */
public interface AddGamePresenterApi extends Presenter {

    void startCacheScan();
}
