package hv;

import java.util.List;

import mvpview.MvpView;
import scan.model.IgnoredApp;

/** The antivirus ignore list screen as its presenter drives it. */
public interface AntivirusIgnoreListView extends MvpView {
    void onAppRemoved(IgnoredApp ignoredApp);

    void showLoading();

    void showIgnoreList(List<IgnoredApp> ignoreList);
}
