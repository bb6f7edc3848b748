package contract;

import java.util.List;
import scan.model.IgnoredApp;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface IgnoreListView extends MvpView, hv.AntivirusIgnoreListView {
    void onAppRemoved(IgnoredApp ignoredApp);

    void showLoading();

    void showIgnoreList(List<IgnoredApp> ignoreList);
}
