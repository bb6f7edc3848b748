package filechooser;

import androidx.activity.result.ActivityResultCallback;

import app.ui.listener2.ActivityCallbacks;
import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

/** Hands the file the user picked for a page's file input back to the browser. */
public final class FileChooserResultCallback implements ActivityResultCallback {

    public final WebBrowserActivity activity;

    public FileChooserResultCallback(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        new ActivityCallbacks(activity).onActivityResult(result);
    }
}
