/*
 * MVP view contract for an album list screen: the presenter pushes album lists, messages and
 * junk-clean results, and reads its context.
 */
package fenbevex.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mvp.view.MvpView;


public interface AlbumListView extends MvpView {
    void showJunkMessageCleanResult(List list);

    void showMessage(String str);

    Context getContext();

    void showAlbumList(ArrayList list);
}
