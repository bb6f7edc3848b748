package shredcontract;

import java.util.List;

import ora.lib.fileshredder.ui.presenter.ShredFilePresenter;
import shredmodel.ShredItem;

/** What the shredding progress page asks of its presenter. */
public interface ShredFileMvpPresenter extends mvp.PhotoCompressSelectPresenter, shred.ShredFilePresenter {
    void startShredding(List<ShredItem> files);

    ShredFilePresenter.State getCurrentState();

    void showResult();

    /** Drops the work and the view; nothing may use the presenter afterwards. */
    void release();
}
