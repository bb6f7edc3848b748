/*
 * Presenter contract over a CleanItem queue: setting the queue and current item, querying
 * readiness and title, and pushing position and progress updates.
 */
package app.playback;

import fenbevex.model.CleanItem;
import presenter.JalriViaSelectPresenter;

import java.util.List;

public interface CleanManager extends JalriViaSelectPresenter {
    void setQueue(List<CleanItem> items);

    void setCurrentItem(CleanItem fileList);

    boolean isReady();

    String getTitle();

    void setPosition(long positionMs);

    void updateProgress(long position, List history);
}
