package com.applovin.impl;

import java.util.List;

import contract.DisguiseLockView;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/** Hands the disguise apps the disguise lock task loaded to the presenter's view. */
public final class te_2 {
    public final DisguiseLockPresenter presenter;

    public te_2(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLoaded(List items) {
        DisguiseLockView view = (DisguiseLockView) presenter.view;
        if (view == null) {
            return;
        }
        view.showItems(items);
    }
}
