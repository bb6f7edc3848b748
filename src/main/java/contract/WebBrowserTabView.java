package contract;

import mvpview.MvpView;

/**
 * A Secure Browser tab page as its presenter sees it.
 */
public interface WebBrowserTabView extends MvpView {
    void showBookmarkState(boolean bookmarked);

    void showTextZoom(int textZoom);

    void setWebTextZoom(int textZoom);

    void applyTextZoom(int textZoom);
}
