/*
 * Empties the title bar's search field when clicked, then forwards the same click to the extra
 * clear-text listener held by the title bar, if any, so that listener already sees an empty field.
 */
package app.ui.widget;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

public final class ClearTextClickListener implements View.OnClickListener {
    public final TitleBar titleBar;
    public final TitleBar.SearchHolder holder;

    public ClearTextClickListener(TitleBar titleBar, TitleBar.SearchHolder holder) {
        this.titleBar = titleBar;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at once if titleBar is null.
        titleBar.getClass();

        holder.searchEditText.setText(null);

        View.OnClickListener listener = titleBar.clearTextClickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
