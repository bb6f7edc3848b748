package insets;

import android.view.Window;

/** Insets controller of windows below API 26. */
public class InsetsControllerLegacy extends InsetsController {

    public InsetsControllerLegacy(Window window, DecorViewInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }
}
