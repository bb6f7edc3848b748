package com.ironsource;

import java.util.ArrayList;
import java.util.List;

import app.playback.PlayerView;
import fenbevex.model.CleanAlbum;
import fenbevex.task.LoadAlbumsTask;
import ora.lib.swipeclean.ui.presenter.FenbeVexMainPresenter;

/**
 * Task by type: 2 goes on swiping from the album list (target, a FenbeVexMainPresenter): reads the
 * albums if they are not read yet and opens the first one not fully handled.
 */
public final class OpenNextAlbumTask implements Runnable {
    public final Object target;
    public final int type;

    public OpenNextAlbumTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                FenbeVexMainPresenter presenter = (FenbeVexMainPresenter) target;
                List<CleanAlbum> albums = presenter.manager.items != null
                        ? new ArrayList<CleanAlbum>(presenter.manager.items)
                        : LoadAlbumsTask.loadAlbums(presenter.manager);
                for (CleanAlbum album : albums) {
                    if (!album.isCompleted()) {
                        long albumId = album.getId();
                        presenter.handler.post(() -> {
                            PlayerView view = (PlayerView) presenter.view;
                            if (view != null) {
                                view.seekTo(albumId);
                            }
                        });
                        return;
                    }
                }
                break;
        }
    }
}
