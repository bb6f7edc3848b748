package app.ui.widget;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

/**
 * A row of the title bar overflow popup: closes the popup and runs the row's button.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final TitleBar titleBar;
    public final TitleBar.TitleButton menuItem;
    public final int index;

    public MenuItemClickListener(TitleBar titleBar, TitleBar.TitleButton menuItem, int index) {
        this.titleBar = titleBar;
        this.menuItem = menuItem;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (titleBar.popupWindow != null) {
            titleBar.popupWindow.dismiss();
        }
        menuItem.onClick(view);
    }
}
