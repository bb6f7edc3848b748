package gameui;

import android.view.View;

import java.util.HashSet;

import a00.RemoveGameContract;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.RemoveGameActivity;

/** The remove button: the selected games leave the game assistant. */
public final class RemoveButtonClickListener implements View.OnClickListener {

    public final RemoveGameActivity activity;

    public RemoveButtonClickListener(RemoveGameActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        HashSet<GameApp> selected = new HashSet<>(activity.gameAdapter.selectedApps);
        ((RemoveGameContract) activity.presenterDelegate.getPresenter()).removeGames(selected);
    }
}
