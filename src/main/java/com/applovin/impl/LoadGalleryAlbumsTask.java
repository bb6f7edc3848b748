package com.applovin.impl;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import album.AlbumGroup;

import contract.GalleryView;

import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.jalrivia.ui.presenter.JalriViaGalleryPresenter;

/**
 * Background task by type: 2 reads the device's images, newest first, groups them into albums by
 * their folder and shows the albums on the compress gallery (target is its presenter).
 */
public final class LoadGalleryAlbumsTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadGalleryAlbumsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                final JalriViaGalleryPresenter presenter = (JalriViaGalleryPresenter) target;
                LinkedHashMap<String, AlbumGroup> groups = new LinkedHashMap<>();
                String[] projection = {
                        MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_TAKEN,
                        MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                try (Cursor cursor = presenter.dataProvider.context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        ImageModel image = new ImageModel(cursor.getInt(7), cursor.getInt(8), cursor.getLong(0),
                                cursor.getLong(2), cursor.getLong(3), cursor.getLong(4) * 1000,
                                cursor.getString(1), cursor.getString(5), cursor.getString(6));
                        String bucket = cursor.getString(9);
                        AlbumGroup group = groups.get(bucket);
                        if (group == null) {
                            group = new AlbumGroup(bucket);
                            groups.put(bucket, group);
                        }
                        group.images.add(image);
                    }
                }
                final ArrayList<AlbumGroup> loaded = new ArrayList<>(groups.values());
                presenter.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.albums.clear();
                        presenter.albums.addAll(loaded);
                        presenter.markLoaded();
                        GalleryView view = (GalleryView) presenter.view;
                        if (view != null) {
                            view.showAlbums(presenter.albums);
                        }
                    }
                });
                break;
        }
    }
}
