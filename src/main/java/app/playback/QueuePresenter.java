/*
 * Presenter contract for moving through and editing a CleanItem queue: previous, next and current
 * items, size and emptiness checks, adding, replacing and removing, and position, index, start
 * time and title queries.
 */
package app.playback;

import fenbevex.model.CleanItem;
import presenter.JalriViaSelectPresenter;

public interface QueuePresenter extends JalriViaSelectPresenter {
    CleanItem getPreviousItem();

    CleanItem getNextItem();

    CleanItem getCurrentItem();

    boolean isEmpty();

    int getCount();

    boolean hasNext();

    void addItem(CleanItem track);

    void replaceItem(CleanItem track);

    void removeItem(CleanItem track);

    int getPosition();

    int getIndex();

    long getStartTime();

    void setStartTime(long time);

    String getTitle();
}
