package app.playback;

import android.content.Context;

import fenbevex.model.CleanAlbum;
import mvp.view.MvpView;

public interface SectionView extends MvpView {
    Context getContext();

    /**
     * Receives a CleanAlbum, the same type that PlayerView.showQueue lists.
     */
    void onSelect(CleanAlbum section);
}
