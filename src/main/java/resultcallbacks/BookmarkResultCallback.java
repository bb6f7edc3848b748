package resultcallbacks;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

/** The bookmarks page's result: the picked bookmark opens in the current tab. */
public final class BookmarkResultCallback implements ActivityResultCallback<ActivityResult> {
    public final WebBrowserActivity activity;

    public BookmarkResultCallback(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        String url = data == null ? null : data.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        activity.navigateToTab(activity.currentTabId, url, null);
    }
}
