package clicklisteners;

import android.view.View;

import ora.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;

/**
 * Click handler by type: 1 asks again for the fingerprint that unlocks the browser bookmarks.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default:
                ((WebBrowserBookmarkActivity) target).authenticateFingerprint();
                break;
        }
    }
}
