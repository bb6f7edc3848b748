package gamecontract;

import java.util.List;

import a00.SelmeMexMainView;
import ora.lib.selmemex.model.GameApp;

/** The game assistant's main screen: it shows the games its presenter hands it as showGames. */
public interface IGameAssistantMainView extends SelmeMexMainView {

    void showGameApps(List<GameApp> list);

    /** Loads the games again. */
    void refreshData();

    @Override
    default void showGames(List<GameApp> games) {
        showGameApps(games);
    }
}
