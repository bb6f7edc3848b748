package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Closes the page its close button sits on.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CloseClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
