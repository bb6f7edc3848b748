/*
 * Immutable holder for one NetworkSpeedTestPresenter reference, fixed at construction.
 */
package ora.lib.networkspeed.ui.presenter;

public final class PresenterHolder {
    public final NetworkSpeedTestPresenter presenter;

    public PresenterHolder(NetworkSpeedTestPresenter presenter) {
        this.presenter = presenter;
    }
}
