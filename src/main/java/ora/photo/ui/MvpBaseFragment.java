package ora.photo.ui;

import mvp.PresenterFragment;

/**
 * Base of the main screen's tab pages. ViewPager2 resumes only the page on screen, so onResume
 * marks the moment a tab is shown; subclasses refresh their ad or figures in the hooks below.
 */
public abstract class MvpBaseFragment<P> extends PresenterFragment<P> {

    @Override
    public void onResume() {
        super.onResume();
        loadNativeAd();
        updateSavedSpace();
    }

    /**
     * Called each time the page is shown; pages with an ad load it here.
     */
    public void loadNativeAd() {
    }

    /**
     * Called each time the page is shown; pages that show the space saved refresh it here.
     */
    public void updateSavedSpace() {
    }
}
