package contract;

import java.util.ArrayList;
import model.TabInfo;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface ManageTabView extends MvpView {
    void showTabs(ArrayList<TabInfo> tabs, long currentTabId);

    void onTabsClosed(int tabCount);

    void onTabClosed(TabInfo tabInfo);
}
