package a00;

import java.util.HashSet;
import ora.lib.selmemex.model.GameApp;
import mvp.Presenter;

/**
 * What the game booster screen asks of its presenter.
 */
public interface SelmeMexContract extends Presenter, gamecontract.IGameAssistantMainPresenter {
    void loadGames();

    void loadGameDetail(GameApp app);

    void cancelTasks();

    void removeGames(HashSet<GameApp> apps);
}
