package contract;

import album.AlbumFolder;
import album.AlbumGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import ora.lib.jalrivia.ui.models.AlbumItemModel;
import mvp.Presenter;

/**
 * What the screen asks of its presenter.
 */
public interface GalleryContract extends Presenter {
    void markLoaded();

    List<AlbumGroup> getAlbums();

    HashMap getAlbumMap();

    void setAlbums(ArrayList albums);

    boolean isLoaded();

    AlbumItemModel getSelectedAlbum();

    void setSelectedAlbum(AlbumItemModel selectedAlbum);

    void loadAlbums(boolean useCache);

    ArrayList<AlbumFolder> buildAlbums();
}
