package actions;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import ora.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;

/**
 * Sends the typed address back to the browser when the keyboard's go key is pressed, the same way
 * a tapped history entry is sent.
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
        activity.presenterDelegate.getPresenter().saveHistory(url);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("url", url));
        activity.finish();
        return true;
    }
}
