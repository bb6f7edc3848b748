/*
 * Handles the search field's editor action: on action id 3 or an Enter key event it drops focus
 * from the field, reports the current text to the title bar's search listener if one is set, and
 * hides the soft keyboard.
 */
package app.ui.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final TitleBar titleBar;
    public final TitleBar.SearchHolder holder;

    public SearchEditorActionListener(TitleBar titleBar, TitleBar.SearchHolder holder) {
        this.titleBar = titleBar;
        this.holder = holder;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain editor actions, so the key code is read only when an event is
        // present.
        if (actionId == 3 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            holder.searchEditText.clearFocus();

            TitleBar titleBar = this.titleBar;
            if (titleBar.searchListener != null) {
                titleBar.searchListener.onSearchTextChanged(holder.searchEditText.getText().toString());
            }

            InputMethodManager inputMethodManager = (InputMethodManager) titleBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Returns true, marking the action handled, only when the input method service was
            // found; otherwise it falls through to false even though the text was already
            // reported.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(titleBar.getApplicationWindowToken(), 0);
                return true;
            }
        }

        return false;
    }
}
