package admanager;

import android.app.Activity;

/**
 * Opens the mediation's ad debugging screen, where the mediation SDK offers one.
 */
public interface AdsDebugLauncher {
    void launch(Activity activity);
}
