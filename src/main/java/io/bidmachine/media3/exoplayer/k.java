package io.bidmachine.media3.exoplayer;

import android.view.View;
import android.widget.ImageView;

import core.AppIcons;

import entry.IconItem;

import ora.lib.jalrivia.ui.view.CompressQualitySeekBar;

import storage.manager.ora.R;

/**
 * Holds one object for two uses: the quality listener of the compress preview (a is the preview
 * fragment) and the title binder of the Huawei anti-killed guide dialog (a is the guide's app
 * entry).
 */
public final class k implements CompressQualitySeekBar.OnQualityChangeListener, com.welvelix.common.ui.dialog.c_2.a_2.a_3 {
    public final Object a;

    public k(Object a) {
        this.a = a;
    }

    @Override
    public void b(View view) {
        IconItem item = (IconItem) a;
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(((AppIcons.Entry) item).getPanelColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(((AppIcons.Entry) item).getIcon());
    }
}
