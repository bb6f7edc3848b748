package recyclebinui;

import android.app.Activity;
import android.view.View;

/** The recycle bin's title bar back button: closes the page. */
public final class TitleBackListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public TitleBackListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
