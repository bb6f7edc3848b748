package gallery;

import ora.lib.jalrivia.ui.models.AlbumItemModel;

/** Presenter of the photo gallery: which album it shows. */
public interface GalleryPresenter extends mvp.PhotoCompressSelectPresenter {

    /** Album mode shows one album's images; off, the gallery shows the recent images of all albums. */
    void setAlbumMode(boolean albumMode);

    /** Loads the images of an album, or the recent images of all when album is null. */
    void loadAlbum(AlbumItemModel album);
}
