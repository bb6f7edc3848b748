package tasks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import ora.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

/** Focuses the address field and opens the keyboard for it. */
public final class InputFocusRunnable implements Runnable {
    public final WebBrowserEditUrlActivity activity;
    public final int type;

    public InputFocusRunnable(WebBrowserEditUrlActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.urlEditText == null) {
            return;
        }
        activity.urlEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.urlEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
