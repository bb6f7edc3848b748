package click;

import android.view.View;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Click handler by type: 1 keeps using the risky Wi-Fi network and leaves the Wi-Fi security
 * screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default:
                ((WifiSecurityMainActivity) target).finish();
                break;
        }
    }
}
