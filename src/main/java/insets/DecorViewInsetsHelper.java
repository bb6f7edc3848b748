package insets;

import android.view.View;

/** The window's decor view, through which the insets controllers reach the system bars. */
public final class DecorViewInsetsHelper {

    public final View decorView;

    public DecorViewInsetsHelper(View decorView) {
        this.decorView = decorView;
    }
}
