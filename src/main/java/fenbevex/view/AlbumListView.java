package fenbevex.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mvp.view.MvpView;

import fenbevex.model.AlbumItem;

/**
 * Album list screen: initial albums, later updates and text messages.
 */
public interface AlbumListView extends MvpView {
    void showAlbums(List<AlbumItem> list);

    void showMessage(String str);

    Context getContext();

    void updateAlbums(ArrayList list);
}
