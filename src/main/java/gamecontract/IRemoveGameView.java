package gamecontract;

import android.app.Activity;

import java.util.List;

import a00.RemoveGameView;
import ora.lib.selmemex.model.GameApp;

/** The remove-games screen: it lists the games its presenter hands it, and closes once they are removed. */
public interface IRemoveGameView extends RemoveGameView {

    void showRemovableGames(List<GameApp> games);

    @Override
    default void showGames(List<GameApp> games) {
        showRemovableGames(games);
    }

    @Override
    default void onGamesRemoved() {
        ((Activity) this).finish();
    }
}
