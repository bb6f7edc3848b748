package core;

import android.graphics.drawable.Drawable;

/**
 * App icons as the permission guides draw them: the icon over a tinted panel.
 */
public final class AppIcons {
    private AppIcons() {
    }

    public interface Entry {
        int getPanelColor();

        Drawable getIcon();
    }
}
