package com.applovin.impl.sdk.ad;

import android.view.View;
import android.widget.ImageView;

import core.AppIcons;

import entry.IconItem;

import storage.manager.ora.R;

/** Binds the app's icon on its tinted panel in the Oppo anti-killed guide dialog's title. */
public final class e_2 implements com.welvelix.common.ui.dialog.c_2.a_2.a_3 {
    public final Object a;

    public e_2(Object a) {
        this.a = a;
    }

    @Override
    public void b(View view) {
        IconItem item = (IconItem) a;
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(((AppIcons.Entry) item).getPanelColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(((AppIcons.Entry) item).getIcon());
    }
}
