package com.facebook.login;

import java.util.List;

import contract.DisguiseLockView;
import io.reactivex.rxjava3.functions.Consumer;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * Shows the locked apps, read once disguise was turned on, on the disguise lock screen (target is
 * its presenter); a screen that is gone gets nothing.
 */
public final class DisguiseLockAppsConsumer implements Consumer<List> {
    public final Object target;

    public DisguiseLockAppsConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(List apps) {
        DisguiseLockView view = (DisguiseLockView) ((DisguiseLockPresenter) target).view;
        if (view != null) {
            view.onItemsLoaded(apps);
        }
    }
}
