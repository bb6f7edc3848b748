package screenshotcontract;

import java.util.ArrayList;

/** What the screenshot recycle bin page asks of its presenter. */
public interface RecycleBinPresenterContract extends mvp.PhotoCompressSelectPresenter {
    /** Shows the bin's screenshots by day; with reuse, the last loaded list if there is one. */
    void loadRecycleBinScreenshots(boolean reuse);

    void restoreScreenshots(ArrayList screenshots);

    void deleteScreenshots(ArrayList screenshots);
}
