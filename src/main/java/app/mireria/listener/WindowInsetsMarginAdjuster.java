/*
 * Recomputes two top margins whenever window insets are applied, adding the top inset to a base
 * margin captured at construction. onApplyWindowInsets writes the banner params into
 * activity.junkCleaningView and the content params into contentLayout, then hands the insets back
 * unchanged.
 */
package app.mireria.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;

import ora.lib.junkclean.ui.activity.CleanJunkActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pushes the junk cleaning view and the content layout down by the top window inset,
 * on top of their base top margins.
 */
public final class WindowInsetsMarginAdjuster implements OnApplyWindowInsetsListener {

    public final CleanJunkActivity activity;
    public final RelativeLayout.LayoutParams bannerLayoutParams;
    /**
     * Base margins are kept apart from the live params so each pass starts from the base: with a
     * base of 16 and a top inset of 24 the margin becomes 40 on every pass, never 64 after a
     * second dispatch.
     */
    public final int bannerTopMargin;
    public final RelativeLayout.LayoutParams contentLayoutParams;
    public final int contentTopMargin;
    public final LinearLayout contentLayout;

    public WindowInsetsMarginAdjuster(CleanJunkActivity activity, RelativeLayout.LayoutParams bannerLayoutParams,
                                      int bannerTopMargin, RelativeLayout.LayoutParams contentLayoutParams,
                                      int contentTopMargin, LinearLayout contentLayout) {
        this.activity = activity;
        this.bannerLayoutParams = bannerLayoutParams;
        this.bannerTopMargin = bannerTopMargin;
        this.contentLayoutParams = contentLayoutParams;
        this.contentTopMargin = contentTopMargin;
        this.contentLayout = contentLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View anchorView, WindowInsetsCompat insets) {
        // Only the top edge of the insets for mask 519 is used; left, right and bottom are
        // ignored.
        Insets statusBarsInsets = insets.getInsets(519);
        bannerLayoutParams.topMargin = bannerTopMargin + statusBarsInsets.top;
        activity.junkCleaningView.setLayoutParams(bannerLayoutParams);
        contentLayoutParams.topMargin = contentTopMargin + statusBarsInsets.top;
        contentLayout.setLayoutParams(contentLayoutParams);
        // Returns the same insets object, so nothing is consumed here.
        return insets;
    }
}
