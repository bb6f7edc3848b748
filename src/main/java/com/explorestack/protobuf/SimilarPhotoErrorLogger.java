package com.explorestack.protobuf;

import io.reactivex.rxjava3.functions.Consumer;

import ora.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;

/** Logs an error that ended the similar photo presenter's selection results. */
public final class SimilarPhotoErrorLogger implements Consumer {

    @Override
    public void accept(Object value) {
        SimilarPhotoMainPresenter.logger.error(null, (Throwable) value);
    }
}
