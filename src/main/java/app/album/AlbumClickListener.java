/*
 * Handles a tap on one album row by showing that album's images in the parent gallery fragment and
 * closing the album picker dialog. The adapter's fragmentHolder leads to the dialog, and the
 * dialog's parent fragment leads to the gallery. The gallery's presenter then supplies the album's
 * AlbumInfo.
 */
package app.album;

import android.view.View;

import java.util.ArrayList;

import helper.ImageListHelper;
import model.AlbumInfo;
import mvp.PresenterHolder;
import jalrivia.ui.preview.FragmentHolder;
import jalrivia.ui.preview.GalleryFragment;
import presenter.AlbumPresenter;

import ora.lib.jalrivia.ui.models.AlbumItemModel;

public final class AlbumClickListener implements View.OnClickListener {

    public final AlbumListAdapter adapter;
    public final AlbumItemModel albumItem;

    public AlbumClickListener(AlbumListAdapter albumListAdapter, AlbumItemModel albumItemModel) {
        this.adapter = albumListAdapter;
        this.albumItem = albumItemModel;
    }

    @Override
    public final void onClick(View view) {
        FragmentHolder fragmentHolder = this.adapter.fragmentHolder;
        // With no fragmentHolder attached, or no parent fragment, the tap does nothing and the
        // dialog stays open.
        if (fragmentHolder != null) {
            GalleryFragment.AlbumDialog dialog = fragmentHolder.dialog;
            GalleryFragment galleryFragment = (GalleryFragment) dialog.getParentFragment();
            if (galleryFragment != null) {
                galleryFragment.titleView.setText(albumItem.albumName);
                PresenterHolder presenterHolder = galleryFragment.presenterHolder;
                AlbumInfo albumInfo = (AlbumInfo) ((AlbumPresenter) presenterHolder.getPresenter()).getAlbumInfos().get(albumItem);
                // If the presenter has no entry for this album, the title still changes and the
                // dialog still closes, but the image grid and the presenter's current album keep
                // their old values.
                if (albumInfo != null) {
                    ArrayList groupList = ImageListHelper.toImageList(albumInfo.images);
                    galleryFragment.imageAdapter.setGroups2(groupList);
                    ((AlbumPresenter) presenterHolder.getPresenter()).setCurrentImages(groupList);
                    ((AlbumPresenter) presenterHolder.getPresenter()).setCurrentAlbum(albumItem);
                }
                dialog.dismiss();
            }
        }
    }
}
