/*
 * Presenter contract to remove a track by time, hide or dismiss the overlay, and set a duration.
 */
package app.playback;

import presenter.JalriViaSelectPresenter;

public interface OverlayPresenter extends JalriViaSelectPresenter {

    boolean removeTrack(long timeUs);

    void hideOverlay();

    void dismiss();

    void setDuration(long duration);
}
