package io.bidmachine.media3.exoplayer.analytics;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

/**
 * Mapper by type: 2 turns the number of locked apps the first disguise setup updated into the
 * apps to show (target is the disguise lock presenter).
 */
public final class DisguiseLockAppsMapper implements Function {
    public final Object target;
    public final int type;

    public DisguiseLockAppsMapper(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        switch (type) {
            default:
                DisguiseLockPresenter presenter = (DisguiseLockPresenter) target;
                if ((Integer) value > 0) {
                    return new com.facebook.login.n_2(presenter).apply(presenter.manager.getLockedApps());
                }
                return new ArrayList<>();
        }
    }
}
