package a00;

import java.util.HashSet;
import ora.lib.selmemex.model.GameApp;
import mvp.Presenter;

/**
 * What the remove-game screen asks of its presenter.
 */
public interface RemoveGameContract extends Presenter, gamecontract.IRemoveGamePresenter {
    void loadGames();

    void cancelTasks();

    void removeGames(HashSet<GameApp> apps);
}
