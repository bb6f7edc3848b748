package clicks;

import android.app.Activity;
import android.view.View;

/**
 * The close button of a page: closes it.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CloseButtonClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
