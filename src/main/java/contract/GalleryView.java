package contract;

import java.util.List;
import mvpview.MvpView;

/**
 * The photo compress gallery as its presenter sees it.
 */
public interface GalleryView extends MvpView {
    void showAlbums(List albums);
}
