package app.listener2;

import android.view.View;
import android.widget.RelativeLayout;

import g3.c0_2;
import g3.u1_2;
import x2.d_2;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;

import storage.manager.ora.R;

/**
 * Pads the screen for system bars and pushes the header below the top inset.
 */
public final class WindowInsetsListener implements c0_2 {
    public final SuggestOneSaleActivity activity;
    public final RelativeLayout.LayoutParams layoutParams;
    public final int baseTopMargin;

    public WindowInsetsListener(SuggestOneSaleActivity activity,
                                RelativeLayout.LayoutParams layoutParams,
                                int baseTopMargin) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.baseTopMargin = baseTopMargin;
    }

    @Override
    public final u1_2 b(View view, u1_2 insets) {
        int defaultValue = SuggestOneSaleActivity.DEFAULT_VALUE;
        d_2 systemInsets = insets.a.f(519);
        // The bottom inset becomes the root view's bottom padding.
        view.setPadding(0, 0, 0, systemInsets.d);
        SuggestOneSaleActivity activity = this.activity;
        View contentView = activity.findViewById(R.id.rl_content);
        int top = systemInsets.b;
        contentView.setPadding(0, top, 0, 0);
        // Recomputed from the base margin on every dispatch so repeated insets never pile up; e.g.
        // 16 + 24 = 40.
        int topMargin = baseTopMargin + top;
        RelativeLayout.LayoutParams params = this.layoutParams;
        params.topMargin = topMargin;
        activity.headerView.setLayoutParams(params);
        // Returned unchanged, so the insets are not consumed here.
        return insets;
    }
}
