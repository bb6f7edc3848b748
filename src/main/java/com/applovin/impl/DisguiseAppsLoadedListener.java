package com.applovin.impl;

import java.util.ArrayList;
import java.util.List;

import contract.DisguiseLockView;

import fw.DisguiseApp;

import lockmodel.AppLockStateEvent;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

import tasks.DisguiseLockTask;

/** Hands the disguise apps the disguise lock task loaded to the presenter's view. */
public final class DisguiseAppsLoadedListener implements DisguiseLockTask.Listener {
    public final DisguiseLockPresenter presenter;

    public DisguiseAppsLoadedListener(DisguiseLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDisguiseStatesLoaded(List<AppLockStateEvent> states) {
        List<DisguiseApp> apps = new ArrayList<>();
        for (AppLockStateEvent state : states) {
            DisguiseApp app = new DisguiseApp(state.packageName, state.locked);
            app.loadName(presenter.manager.context);
            apps.add(app);
        }
        onLoaded(apps);
    }

    public void onLoaded(List items) {
        DisguiseLockView view = (DisguiseLockView) presenter.view;
        if (view == null) {
            return;
        }
        view.showItems(items);
    }
}
