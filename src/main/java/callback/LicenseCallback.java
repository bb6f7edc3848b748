package callback;

import ora.clean.ui.presenter.MainPresenter;

/**
 * Hears the result of the licence check the main screen starts; the result itself is kept by the
 * licence manager, so the main screen only logs it.
 */
public final class LicenseCallback {
    public final MainPresenter presenter;

    public LicenseCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLicenseChecked(boolean isPro) {
        MainPresenter.LOG.debug("License checked, isPro: " + isPro);
    }
}
