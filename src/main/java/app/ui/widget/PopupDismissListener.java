package app.ui.widget;

import android.widget.PopupWindow;

import com.welvelix.common.ui.view.TitleBar;

/**
 * Forgets the title bar's overflow popup once it has closed.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final TitleBar titleBar;

    public PopupDismissListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onDismiss() {
        titleBar.popupWindow = null;
    }
}
