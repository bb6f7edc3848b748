package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Intent;
import android.view.View;

import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaSettingsActivity;

/** Opens the notification cleaner's settings from its title bar. */
public final class c_2 implements View.OnClickListener {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        TelsaRaMainActivity activity = (TelsaRaMainActivity) a;
        activity.startActivity(new Intent(activity, TelsaRaSettingsActivity.class));
    }
}
