package gamecontract;

import java.util.List;

import ora.lib.selmemex.model.GameApp;

/**
 * The add-games screen. Its presenter reports the scan and the adds as a00.AddGameView tells
 * them: a started scan shows the loading state, a finished one its apps, and an added game leaves
 * the list.
 */
public interface AddGameView extends a00.AddGameView {

    void showApps(List<GameApp> apps);

    void showLoading();

    void removeApp(GameApp app);

    @Override
    default void onLoadStart(String pkgName) {
        showLoading();
    }

    @Override
    default void onSizeResult(String pkgName, long cacheSize) {
    }

    @Override
    default void onLoadCompleted(List<GameApp> apps) {
        showApps(apps);
    }

    @Override
    default void onAdded(GameApp g) {
        removeApp(g);
    }

    @Override
    default void onAddFailed(GameApp g) {
    }
}
