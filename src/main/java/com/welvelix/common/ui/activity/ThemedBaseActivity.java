package com.welvelix.common.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

/**
 * The base of the app's themed screens. A screen whose screen mode is not 0 draws behind the
 * system bars, with its root layout padded clear of them.
 */
public abstract class ThemedBaseActivity<P> extends PresentableBaseActivity<P> {

    /** Non-zero to draw the screen behind the status and navigation bars. */
    public int getScreenMode() {
        return 0;
    }

    /** The screen mode under the name the browser screens give it. */
    public int getToolbarStyle() {
        return 0;
    }

    /** The screen mode under the name the video player screen gives it. */
    public int getStatusBarStyle() {
        return 0;
    }

    /** The view kept clear of the system bars in a full-screen mode; the content root if none. */
    public View getRootLayout() {
        return findViewById(android.R.id.content);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if ((getScreenMode() | getToolbarStyle() | getStatusBarStyle()) == 0) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View root = getRootLayout();
        if (root != null) {
            ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            });
        }
    }
}
