package listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * Keeps the Wi-Fi security screen's safe view and mask below the status bar: each layout margin
 * plus the top inset.
 */
public final class SafeViewInsetsListener implements OnApplyWindowInsetsListener {

    public final WifiSecurityMainActivity activity;
    public final ConstraintLayout.LayoutParams safeLayoutParams;
    public final int safeBeforeMargin;
    public final ConstraintLayout.LayoutParams maskLayoutParams;
    public final int maskBeforeMargin;

    public SafeViewInsetsListener(WifiSecurityMainActivity activity, ConstraintLayout.LayoutParams safeLayoutParams,
                                  int safeBeforeMargin, ConstraintLayout.LayoutParams maskLayoutParams,
                                  int maskBeforeMargin) {
        this.activity = activity;
        this.safeLayoutParams = safeLayoutParams;
        this.safeBeforeMargin = safeBeforeMargin;
        this.maskLayoutParams = maskLayoutParams;
        this.maskBeforeMargin = maskBeforeMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        safeLayoutParams.topMargin = safeBeforeMargin + systemBars.top;
        activity.safeView.setLayoutParams(safeLayoutParams);
        maskLayoutParams.topMargin = maskBeforeMargin + systemBars.top;
        activity.maskImage.setLayoutParams(maskLayoutParams);
        return insets;
    }
}
