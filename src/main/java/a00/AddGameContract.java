package a00;

import ora.lib.selmemex.model.GameApp;
import mvp.Presenter;

/**
 * What the add-game screen asks of its presenter.
 */
public interface AddGameContract extends Presenter, gamecontract.AddGamePresenterApi {
    void startCacheScan();

    void cancelTasks();

    void addGame(GameApp g);
}
