package listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import tabs.TabFragment;

/** Logs each tab page as it joins the browser screen. */
public final class FragmentCallbacks implements FragmentOnAttachListener {
    public final WebBrowserActivity activity;

    public FragmentCallbacks(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        if (fragment instanceof TabFragment) {
            WebBrowserActivity.LOG.debug("Tab fragment attached: " + fragment.getTag() + ", current tab: " + activity.currentTabId);
        }
    }
}
