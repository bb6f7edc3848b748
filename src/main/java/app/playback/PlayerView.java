/*
 * View contract for a player: context access, pausing, a play-state query, release, seeking, and
 * showing a list of CleanAlbum objects.
 */
package app.playback;

import android.content.Context;

import fenbevex.model.CleanAlbum;
import mvp.view.MvpView;

import java.util.List;

public interface PlayerView extends MvpView {
    Context getContext();

    void pause();

    boolean isPlaying();

    void release();

    void showQueue(List<CleanAlbum> source);

    void seekTo(long positionMs);
}
