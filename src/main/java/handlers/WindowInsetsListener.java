package handlers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ora.lib.main.ui.activity.ChristmasSaleActivity;

/** Keeps the sale page's close button below the status bar: its layout margin plus the top inset. */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {

    public final ChristmasSaleActivity activity;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final int baseTopMargin;

    public WindowInsetsListener(ChristmasSaleActivity activity, ConstraintLayout.LayoutParams layoutParams,
            int baseTopMargin) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.baseTopMargin = baseTopMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        layoutParams.topMargin = baseTopMargin + systemBars.top;
        activity.closeButton.setLayoutParams(layoutParams);
        return insets;
    }
}
