package com.applovin.impl.sdk.ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import core.AppIcons;

import entry.IconItem;

import storage.manager.ora.R;

import zn.ThinkItem;

/**
 * Binds the app's icon on its tinted panel in the Vivo anti-killed guide dialog's title (a is the
 * guide's app entry), and resets the app lock on the developer screen's Reset row (a is that
 * screen).
 */
public final class GuideAppIconBinderOrResetLockListener implements com.welvelix.common.ui.dialog.c_2.a_2.a_3, ThinkItem.ClickListener {
    public final Object a;

    public GuideAppIconBinderOrResetLockListener(Object a) {
        this.a = a;
    }

    @Override
    public void b(View view) {
        IconItem item = (IconItem) a;
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(((AppIcons.Entry) item).getPanelColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(((AppIcons.Entry) item).getIcon());
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        if (id == 1) {
            ((Context) a).getSharedPreferences("app_lock", 0).edit().clear().apply();
        }
    }
}
