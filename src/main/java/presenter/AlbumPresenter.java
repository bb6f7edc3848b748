package presenter;

import java.util.List;
import java.util.Map;

import ora.lib.jalrivia.ui.models.AlbumItemModel;

/**
 * Presenter of the gallery that holds the albums and the one shown.
 */
public interface AlbumPresenter extends mvp.PhotoCompressSelectPresenter {

    Map getAlbumInfos();

    void setCurrentImages(List images);

    void setCurrentAlbum(AlbumItemModel album);
}
