package fenbevex.view;

import android.content.Context;

import mvp.view.MvpView;

import fenbevex.model.ProgressData;

/**
 * Progress screen: shows ProgressData and can hide the bin item.
 */
public interface ProgressView extends MvpView {
    void showData(ProgressData data);

    Context getContext();

    void hideBinItem();
}
