package bigfilescontract;

import mvp.Presenter;

/**
 * What the big files screen asks of its presenter.
 */
public interface ElviFenPresenterContract extends Presenter {
    void loadElviFen();

    void scanElviFen(int typeIndex, int sizeIndex);
}
