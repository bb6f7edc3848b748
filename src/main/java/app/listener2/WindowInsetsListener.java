/*
 * Fits the SuggestOneSale screen around the system insets. The bottom inset becomes bottom padding
 * on the view the listener is attached to, and the top inset becomes top padding on rl_content.
 * The close button is pushed down by the top inset.
 */
package app.listener2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

import storage.manager.ora.R;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final SuggestOneSaleActivity activity;
    public final RelativeLayout.LayoutParams layoutParams;
    /**
     * The close button's margin before any inset is added, kept so that each inset pass starts
     * from the same base.
     */
    public final int baseTopMargin;

    public WindowInsetsListener(SuggestOneSaleActivity activity,
                                RelativeLayout.LayoutParams layoutParams,
                                int baseTopMargin) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.baseTopMargin = baseTopMargin;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int defaultValue = SuggestOneSaleActivity.DEFAULT_VALUE;
        // 519 is the inset type mask passed to getInsets.
        Insets systemInsets = insets.getInsets(519);
        view.setPadding(0, 0, 0, systemInsets.bottom);
        SuggestOneSaleActivity activity = this.activity;
        View contentView = activity.findViewById(R.id.rl_content);
        int top = systemInsets.top;
        contentView.setPadding(0, top, 0, 0);
        // Example: base 24 and top inset 63 give 87, and because the margin is recomputed from the
        // base, a repeat pass still gives 87, not 150.
        int topMargin = baseTopMargin + top;
        RelativeLayout.LayoutParams params = this.layoutParams;
        params.topMargin = topMargin;
        activity.closeButton.setLayoutParams(params);
        return insets;
    }
}
