package emptyfoldercontract;

import mvpview.MvpView;

/** The empty folder clean screen as its presenter sees it. */
public interface CleanEmptyFolderView extends MvpView {

    void showFolderCount(int count);

    void initLottieAnimation();
}
