package a00;

import ora.lib.selmemex.model.GameApp;
import java.util.List;
import mvpview.MvpView;

/**
 * The remove-game screen as its presenter sees it.
 */
public interface RemoveGameView extends MvpView {
    void showLoading();

    void showGames(List<GameApp> games);

    void onGamesRemoved();
}
