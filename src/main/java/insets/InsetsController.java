package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Shows and hides the system bars of a window. Types and behaviours are those of
 * WindowInsetsCompat.Type and WindowInsetsControllerCompat (2: navigation bars, and
 * show transient bars by swipe).
 */
public abstract class InsetsController {

    public final Window window;
    public final DecorViewInsetsHelper insetsHelper;
    private final WindowInsetsControllerCompat controller;

    protected InsetsController(Window window, DecorViewInsetsHelper insetsHelper) {
        this.window = window;
        this.insetsHelper = insetsHelper;
        this.controller = new WindowInsetsControllerCompat(window, insetsHelper.decorView);
    }

    public void show(int types) {
        controller.show(types);
    }

    /** Hides the navigation bar, which show(2) brings back. */
    public void hide() {
        controller.hide(WindowInsetsCompat.Type.navigationBars());
    }

    public void hide(int types) {
        controller.hide(types);
    }

    public void setSystemBarsBehavior(int behavior) {
        controller.setSystemBarsBehavior(behavior);
    }

    /** Hidden bars come back for a moment on a swipe from the edge. */
    public void applySystemBarsBehavior() {
        setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
