package io.bidmachine.ads.networks.gam;

import android.content.Intent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserDownloadsActivity;

/**
 * Pads the notification cleaner's root view by the system bars (target is that activity), or,
 * from the browser's "file downloaded" message, opens the downloads screen (target is the browser).
 */
public final class SystemBarsPaddingOrOpenDownloadsListener implements OnApplyWindowInsetsListener, View.OnClickListener {
    public final Object a;

    public SystemBarsPaddingOrOpenDownloadsListener(Object a) {
        this.a = a;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onClick(View view) {
        WebBrowserActivity activity = (WebBrowserActivity) a;
        activity.startActivity(new Intent(activity, WebBrowserDownloadsActivity.class));
    }
}
