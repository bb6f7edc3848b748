/*
 * Presenter for a gallery screen that keeps the loaded album groups, serves them from memory when
 * asked to use the cache, and otherwise hands loading to a background task. buildAlbums regroups
 * every image in those groups by the folder that holds it. Other state, such as the selected
 * album, the loaded flag and a separately set album list, is only stored and returned.
 */
package ora.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import album.AlbumFolder;
import album.AlbumGroup;

import com.applovin.impl.LoadGalleryAlbumsTask;

import contract.GalleryContract;
import contract.GalleryView;

import im.AppExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mvp.BasePresenter;

import mvpview.MvpView;

import ora.lib.jalrivia.ui.models.AlbumItemModel;
import ora.lib.jalrivia.ui.models.ImageModel;

import jalrivia.FieldExtractorFunction;
import jalrivia.JalriViaController;

public class JalriViaGalleryPresenter extends BasePresenter implements GalleryContract {

    public AlbumItemModel selectedAlbum;

    public final ArrayList<AlbumGroup> albums = new ArrayList<>();

    public final HashMap albumMap = new HashMap<>();


    public boolean loaded = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JalriViaController dataProvider;

    @Override
    public void attachView(MvpView view) {
        // Assumes the attached view is a GalleryView, whose context is used to obtain the
        // controller instance.
        dataProvider = JalriViaController.getInstance(((GalleryView) view).getContext());
    }


    @Override
    public void markLoaded() {
        loaded = true;
    }

    @Override
    public List<AlbumGroup> getAlbums() {
        return albumList;
    }

    @Override
    public HashMap getAlbumMap() {
        return albumMap;
    }

    public ArrayList albumList;

    @Override
    public void setAlbums(ArrayList albums) {
        this.albumList = albums;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public AlbumItemModel getSelectedAlbum() {
        return selectedAlbum;
    }

    @Override
    public void setSelectedAlbum(AlbumItemModel selectedAlbum) {
        this.selectedAlbum = selectedAlbum;
    }

    @Override
    public void loadAlbums(boolean useCache) {
        GalleryView galleryView = (GalleryView) view;
        if (galleryView == null) {
            return;
        }

        // Cached groups are shown only when useCache is set and at least one group exists; an
        // empty list always triggers a fresh background load.
        if (!albums.isEmpty() && useCache) {
            galleryView.showAlbums(albums);
        } else {
            AppExecutors.backgroundExecutor.execute(new LoadGalleryAlbumsTask(this, 2));
        }
    }

    @Override
    public ArrayList<AlbumFolder> buildAlbums() {
        // folderPaths and albums are parallel lists: the folder at index i holds the images whose
        // parent directory is folderPaths[i].
        ArrayList<String> folderPaths = new ArrayList<>();
        ArrayList<AlbumFolder> albums = new ArrayList<>();

        ArrayList<ImageModel> images = new ArrayList<>();
        for (AlbumGroup album : this.albums) {
            images.addAll(album.images);
        }

        // Group the images by their parent folder.
        for (int j = 0; j < images.size(); j++) {
            // Images whose path has no parent directory are skipped. For example, /a/x.jpg,
            // /b/y.jpg and /a/z.jpg yield folder a with x and z and folder b with y, and each
            // folder is created with its first image.
            File parentFile = new File(images.get(j).getPath()).getParentFile();
            if (parentFile == null) {
                continue;
            }

            String absolutePath = parentFile.getAbsolutePath();
            if (!folderPaths.contains(absolutePath)) {
                folderPaths.add(absolutePath);
                AlbumFolder albumFolder = new AlbumFolder(parentFile.getName(), images.get(j));
                albumFolder.images.add(images.get(j));
                albums.add(albumFolder);
            } else {
                albums.get(folderPaths.indexOf(absolutePath)).images.add(images.get(j));

            }
        }
        // Folders are ordered by the key that FieldExtractorFunction extracts, not by the order in
        // which they were found.
        albums.sort(Comparator.comparing(new FieldExtractorFunction()));
        return albums;
    }


}
