package com.facebook.appevents;

import io.reactivex.rxjava3.functions.Consumer;

import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

/** Logs an error that ended the url edit screen's history search; the screen keeps its list. */
public final class EditUrlSearchErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        WebBrowserEditUrlPresenter.LOG.error(null, error);
    }
}
