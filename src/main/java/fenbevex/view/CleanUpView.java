/*
 * MVP view contract for a clean-up screen: loading state, progress and total counts, per-album
 * title and date by int index, the album list, and result lists with a deleted size.
 */
package fenbevex.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mvp.view.MvpView;

public interface CleanUpView extends MvpView {
    void showLoading();

    void showProgress(int i);

    void showTotal(int i);

    Context getContext();

    void hideLoading();

    void showAlbumTitle(int i, String str);

    void showAlbumDate(int i, String str);

    void showAlbums(ArrayList list);

    void showCleanUpResult(List restoredFiles);

    void showCleanupItemResult(List deletedFiles, List skippedFiles, long deletedSize);
}
