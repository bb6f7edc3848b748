package windowinsets;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** {@link utils.DateUtils2} plus the system bar update the browser page uses. */
public class DateUtils2 extends utils.DateUtils2 {
    protected DateUtils2() {
    }

    /** Makes both the status and the navigation bar icons dark ({@code light} true) or light. */
    public static void updateSystemBars(Window window, boolean light) {
        if (window == null) {
            return;
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }
}
