package fenbevex.view;

import mvp.presenter.PhotoCompressSelectPresenter;

import fenbevex.model.ResultData;

/**
 * Result screen: shows one ResultData or clears what is shown.
 */
public interface ResultView extends PhotoCompressSelectPresenter {
    void showResult(ResultData data);

    void clearResult();
}
