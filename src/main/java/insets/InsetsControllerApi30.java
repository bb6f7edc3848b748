package insets;

import android.view.Window;

/** Insets controller of windows on API 30 and above. */
public class InsetsControllerApi30 extends InsetsController {

    public InsetsControllerApi30(Window window, DecorViewInsetsHelper insetsHelper) {
        super(window, insetsHelper);
    }
}
