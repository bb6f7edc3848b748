package b00;

import ora.lib.selmemex.ui.presenter.SelmeMexMainPresenter;
import vz.RemoveGamesTask;

/**
 * Reloads the game assistant's games once games were removed from it.
 */
public final class RemoveGamesListener implements RemoveGamesTask.RemoveListener {
    public final SelmeMexMainPresenter presenter;

    public RemoveGamesListener(SelmeMexMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRemoveComplete() {
        presenter.loadGames();
    }
}
