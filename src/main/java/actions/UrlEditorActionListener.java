package actions;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import ora.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

/**
 * Sends the typed address, or a search for the typed words, back to the browser when the
 * keyboard's go key is pressed, the same way a tapped history entry is sent.
 */
public final class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final WebBrowserEditUrlActivity activity;

    public UrlEditorActionListener(WebBrowserEditUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String url = view.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        activity.openUrl(WebBrowserEditUrlActivity.buildUrl(activity, url));
        return true;
    }
}
