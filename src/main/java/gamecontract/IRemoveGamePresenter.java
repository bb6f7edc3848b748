package gamecontract;

import mvp.Presenter;

/** What the remove-games screen asks of its presenter. */
public interface IRemoveGamePresenter extends Presenter {

    void loadGames();
}
