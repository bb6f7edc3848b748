package listeners;

import android.app.Activity;
import android.view.View;

/** A title bar button by kind: 0 is back, which leaves the screen. */
public final class ToolbarClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public ToolbarClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
