package screenshotcontract;

import java.util.ArrayList;

/** What the screenshot cleaner's main page asks of its presenter. */
public interface MainPresenterContract extends mvp.PhotoCompressSelectPresenter {
    void loadScreenshots(boolean reuse);

    /** Moves the screenshots to the recycle bin. */
    void deleteScreenshots(ArrayList screenshots);
}
