package fenbevex.task;

import app.playback.PlayerView;
import ora.lib.swipeclean.ui.presenter.FenbeVexMainPresenter;

/** Told that the photos changed on the device: the album list is read again. */
public final class MainPresenterCallback implements Runnable {
    public final FenbeVexMainPresenter presenter;

    public final PlayerView view;

    public MainPresenterCallback(FenbeVexMainPresenter presenter, PlayerView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void run() {
        if (presenter.view == view) {
            presenter.hideOverlay();
        }
    }
}
