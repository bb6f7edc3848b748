package helper;

import android.content.Context;

/** The runtime permission helper of a screen whose requests carry the screen's title. */
public class TitledProgressDialog extends permission.PermissionHelper {

    public TitledProgressDialog(Context context, int titleResId) {
        super(context, titleResId);
    }

    /** Releases the helper when its screen goes away. */
    public void destroy() {
        release();
    }
}
