package app.playback;

import android.content.Context;

import app.model.CleanSection;
import app.view.MvpView;

import java.util.List;

/**
 * seekTo takes milliseconds, while OverlayPresenter.removeTrack takes microseconds.
 */
public interface PlayerView extends MvpView {
    Context getContext();

    void pause();

    boolean isPlaying();

    void release();

    void showQueue(List<CleanSection> source);

    void seekTo(long positionMs);
}
