package insets;

import android.view.Window;

/** Insets controller of windows on API 35 and above. */
public class InsetsControllerApi35 extends InsetsController {

    public InsetsControllerApi35(Window window, DecorViewInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }
}
