package gamecontract;

import mvp.Presenter;

/** What the game assistant's main screen asks of its presenter. */
public interface IGameAssistantMainPresenter extends Presenter {

    void loadGames();
}
