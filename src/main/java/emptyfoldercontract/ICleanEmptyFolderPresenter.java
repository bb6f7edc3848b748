package emptyfoldercontract;

import java.util.List;

import mvp.Presenter;

/** What the empty folder clean screen asks of its presenter. */
public interface ICleanEmptyFolderPresenter extends Presenter {

    void cleanEmptyFolders(List folders);

    boolean isCleanFinished();

    int getCleanedCount();

    /** A clean that neither finished nor failed was cut off and is run again. */
    boolean shouldReloadClean();
}
