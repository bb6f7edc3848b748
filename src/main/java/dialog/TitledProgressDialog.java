package dialog;

import android.content.Context;

/** The runtime permission helper of a screen whose requests carry the screen's title. */
public class TitledProgressDialog extends permission.PermissionHelper {

    /** Turns something on or off. */
    public interface Toggle {
        void setEnabled(boolean enabled);
    }

    public TitledProgressDialog(Context context, int titleResId) {
        super(context, titleResId);
    }
}
