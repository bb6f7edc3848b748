package emptyfoldercontract;

import mvp.Presenter;

/** What the empty folder scan screen asks of its presenter. */
public interface IEmptyFolderMainPresenter extends Presenter {

    void scanEmptyFolders();
}
