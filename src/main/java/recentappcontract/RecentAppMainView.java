package recentappcontract;

import mvpview.MvpView;

/**
 * The recent apps page as its presenter sees it.
 */
public interface RecentAppMainView extends MvpView {
}
