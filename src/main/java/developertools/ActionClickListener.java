package developertools;

import android.app.Activity;
import android.view.View;

/** A developer page's title bar button by kind: 3 is back, which leaves the page. */
public final class ActionClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public ActionClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
