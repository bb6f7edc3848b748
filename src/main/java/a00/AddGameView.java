package a00;

import java.util.List;

import ora.lib.selmemex.model.GameApp;
import mvpview.MvpView;

/**
 * The add-game screen as its presenter sees it.
 */
public interface AddGameView extends MvpView {
    void onLoadStart(String pkgName);

    void onSizeResult(String pkgName, long cacheSize);

    void onLoadCompleted(List<GameApp> apps);

    void onAdded(GameApp g);

    void onAddFailed(GameApp g);
}
