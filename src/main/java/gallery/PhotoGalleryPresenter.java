package gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import helper.ImageListHelper;
import im.AppExecutors;
import jalrivia.ui.preview.GalleryFragment;
import model.AlbumInfo;
import mvp.BasePresenter;
import ora.lib.jalrivia.ui.models.AlbumItemModel;
import ora.lib.jalrivia.ui.models.ImageModel;
import presenter.AlbumPresenter;

/**
 * Presenter of the photo compression gallery: reads the images of the media store once, by album,
 * and fills the gallery's grid with the recent images of all albums or with one album's images.
 */
public class PhotoGalleryPresenter extends BasePresenter<GalleryFragment> implements GalleryPresenter, AlbumPresenter {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The albums newest first, with their images. */
    public final LinkedHashMap<AlbumItemModel, AlbumInfo> albumInfos = new LinkedHashMap<>();
    /** Every image, newest first. */
    public final ArrayList<ImageModel> recentImages = new ArrayList<>();
    public boolean loaded;
    public boolean albumMode;
    public AlbumItemModel currentAlbum;
    public List currentImages;

    @Override
    public void onStart() {
        GalleryFragment fragment = view;
        if (fragment == null || loaded) {
            return;
        }
        Context context = fragment.requireContext().getApplicationContext();
        AppExecutors.backgroundExecutor.execute(() -> {
            LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<>();
            ArrayList<ImageModel> images = new ArrayList<>();
            String[] projection = {
                    MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    ImageModel image = new ImageModel(cursor.getInt(7), cursor.getInt(8), cursor.getLong(0),
                            cursor.getLong(2), cursor.getLong(3), cursor.getLong(4) * 1000,
                            cursor.getString(1), cursor.getString(5), cursor.getString(6));
                    String bucket = cursor.getString(9);
                    AlbumInfo album = albums.get(bucket);
                    if (album == null) {
                        album = new AlbumInfo(bucket);
                        albums.put(bucket, album);
                    }
                    album.images.add(image);
                    images.add(image);
                }
            }
            mainHandler.post(() -> {
                albumInfos.clear();
                for (AlbumInfo album : albums.values()) {
                    albumInfos.put(new AlbumItemModel(album.name, album.images.get(0), album.images.size()), album);
                }
                recentImages.clear();
                recentImages.addAll(images);
                loaded = true;
                loadAlbum(currentAlbum);
            });
        });
    }

    @Override
    public void setAlbumMode(boolean albumMode) {
        this.albumMode = albumMode;
    }

    @Override
    public void loadAlbum(AlbumItemModel album) {
        AlbumInfo albumInfo = album == null ? null : albumInfos.get(album);
        ArrayList groups = ImageListHelper.toImageList(albumInfo == null ? recentImages : albumInfo.images);
        currentAlbum = albumInfo == null ? null : album;
        currentImages = groups;
        GalleryFragment fragment = view;
        if (fragment != null && fragment.imageAdapter != null) {
            fragment.imageAdapter.setGroups2(groups);
        }
    }

    @Override
    public Map getAlbumInfos() {
        return albumInfos;
    }

    @Override
    public void setCurrentImages(List images) {
        currentImages = images;
    }

    @Override
    public void setCurrentAlbum(AlbumItemModel album) {
        currentAlbum = album;
    }
}
