package dialogs;

import android.content.Context;

/** The runtime permission helper of a screen whose requests carry the screen's title. */
public class TitledProgressDialog extends permission.PermissionHelper {

    /** Told when a state turns on or off. */
    public interface ChangeListener {
        void onChanged(boolean flag);
    }

    public TitledProgressDialog(Context context, int titleResId) {
        super(context, titleResId);
    }
}
