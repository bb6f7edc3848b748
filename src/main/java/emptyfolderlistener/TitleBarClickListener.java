package emptyfolderlistener;

import android.app.Activity;
import android.view.View;

/** Title bar button by kind: 0 is back, which leaves the screen. */
public final class TitleBarClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public TitleBarClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
