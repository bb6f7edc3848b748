package app.playback;

import android.content.Context;

import app.model.CleanSection;
import app.view.MvpView;

public interface SectionView extends MvpView {
    Context getContext();

    /**
     * Receives a CleanSection, the same type that PlayerView.showQueue lists.
     */
    void onSelect(CleanSection section);
}
