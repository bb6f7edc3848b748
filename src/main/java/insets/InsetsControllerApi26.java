package insets;

import android.view.Window;

/** Insets controller of windows on API 26 and above. */
public class InsetsControllerApi26 extends InsetsController {

    public InsetsControllerApi26(Window window, DecorViewInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }
}
