package adview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;

/**
 * The "continue" bar of the app-open page: once it takes taps, a tap leaves the page.
 */
public final class TopBarClickListener implements View.OnClickListener {
    public final NativeAppOpenTopBar topBar;
    public final int kind;

    public TopBarClickListener(NativeAppOpenTopBar topBar, int kind) {
        this.topBar = topBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = topBar.getContext();
        if (topBar.clickable && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
