package a00;

import ora.lib.selmemex.model.GameApp;
import java.util.List;
import mvpview.MvpView;

/**
 * The game booster screen as its presenter sees it.
 */
public interface SelmeMexMainView extends MvpView {
    void showGames(List<GameApp> games);
}
