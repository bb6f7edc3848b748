package emptyfoldercontract;

import mvpview.MvpView;

/** The empty folder scan screen as its presenter sees it. */
public interface EmptyFolderMainView extends MvpView {
}
