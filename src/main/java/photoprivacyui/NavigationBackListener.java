package photoprivacyui;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: closes the page.
 */
public final class NavigationBackListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NavigationBackListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
