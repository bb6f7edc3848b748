package com.applovin.impl.mediation.ads;

import model.AdInfo;

import ora.lib.main.ui.activity.InitEngineActivity;

/**
 * Delayed task by type: 2 shows the value of one info row of the engine init screen (a is the
 * activity, b the row) in place of its loading state.
 */
public final class ShowInitInfoRowTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public ShowInitInfoRowTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                InitEngineActivity activity = (InitEngineActivity) a;
                AdInfo item = (AdInfo) b;
                item.loading = false;
                activity.adapter.notifyItemChanged(activity.itemList.indexOf(item));
                break;
        }
    }
}
