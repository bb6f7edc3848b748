package media.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import recommend.RecommendedFeature;
import recommend.FeatureClickListener;

import io.bidmachine.ads.networks.gam_dynamic.f0_2;
import io.bidmachine.utils.lazy.LazyValue;

import listitem.ListItem;

import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

/**
 * One handler serves three callbacks; each method casts target to its own type, so target must
 * match the callback used.
 */
public final class ClickAndDialogHandler implements LazyValue, FeatureClickListener, ListItem.OnClickListener {
    public final Object target;

    public ClickAndDialogHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void showOptionDialog(int i, int position) {
        WebBrowserSettingsActivity activity = (WebBrowserSettingsActivity) target;
        // Position 2 opens the search engine chooser and 4 the clear-cookies confirmation; other
        // positions do nothing.
        if (position == 2) {
            String searchEngineName = "Google";
            // Google is the default when no preference is stored.
            SharedPreferences pref = activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
            if (pref != null) {
                searchEngineName = pref.getString("search_engine", "Google");
            }
            WebBrowserSettingsActivity.SearchEngineDialog dialog = new WebBrowserSettingsActivity.SearchEngineDialog();
            Bundle bundle = new Bundle();
            bundle.putString("current_search_engine", searchEngineName);
            dialog.setArguments(bundle);
            dialog.showDialog(activity, "ChooseSearchEngineDialogFragment");
        } else if (position == 4) {
            new WebBrowserSettingsActivity.ClearCookiesDialog().showDialog(activity, "ConfirmClearCookiesDialogFragment");
        }
    }

    @Override
    public final Object get() {
        // target must be an f0_2 here, or the cast throws ClassCastException.
        f0_2 creator = (f0_2) target;
        return f0_2.b(creator);
    }

    @Override
    public final void onClick(View view) {
        RecommendedFeature presenter = (RecommendedFeature) target;
        Context context;
        Intent intent = new Intent(context = presenter.context, BatteryInfoMainActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK
        // (268435456), otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }
}
