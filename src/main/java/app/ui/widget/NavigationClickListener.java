/*
 * Runs one of three click actions picked by the kind code: kind 0 puts the title bar back in its
 * View title mode, kind 1 finishes the activity hosting a fragment, and any other value opens the
 * system Wi-Fi settings screen from the Wi-Fi security activity. The target must be the type its
 * kind casts to, or the click throws ClassCastException.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welvelix.common.ui.view.TitleBar;

import fragments.FinishableFragment;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> ((TitleBar) target).setTitleMode(TitleBar.TitleMode.View);
            case 1 ->
            {
                Fragment fragment = (FinishableFragment) target;
                // getActivity returns null once the fragment is detached, in which case the click
                // does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            default ->
            {
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }
    }
}
