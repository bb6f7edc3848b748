package app.renlalin.ui;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
