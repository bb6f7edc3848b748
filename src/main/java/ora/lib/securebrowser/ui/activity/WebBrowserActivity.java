/*
 * Hosts the secure browser, with each tab as a TabFragment tagged by its id in one container. The
 * bound presenter drives the screen through TabsView callbacks. updateTabs removes fragments for
 * tabs that no longer exist and then shows the current tab through navigateToTab, which hides the
 * old fragment rather than removing it. Back presses pass through, in order, search mode, WebView
 * history, the presenter and finally an exit dialog. Downloads, the file chooser, bookmarks, URL
 * editing and tab management go to dialogs or to launched activities whose results return through
 * the registered launchers. finish first offers an interstitial ad and then calls finishPage.
 */
package ora.lib.securebrowser.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adtype.AdType;

import activityresult.ActivityResultListener;
import ads.AdManager;

import com.applovin.impl.HideBrowserLoadingTask;

import contract.TabsPresenter;
import contract.TabsView;

import dialogs.DownloadConfirmDialogFragment;
import dialogs.ExitConfirmDialogFragment;
import dialogs.OpenAppConfirmDialogFragment;
import dialogs.WebElementOptionsDialogFragment;

import filechooser.FileChooserResultCallback;

import interstitial.ActivityCallbacks;

import io.bidmachine.ads.networks.gam.SystemBarsPaddingOrOpenDownloadsListener;
import io.bidmachine.ads.networks.gam.ManageTabsResultCallback;
import io.bidmachine.media3.exoplayer.analytics.SwitchToNewTabClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import listeners.DownloadPermissionCallback;
import listeners.FragmentCallbacks;
import listeners.NewTabAnimationCallback;

import logformat.LogAppender;

import logging.Logger;

import mvp.PresenterBinding;

import mvp.PresenterDelegate;

import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;
import ora.lib.securebrowser.ui.view.BrowserMessageBar;
import ora.lib.securebrowser.ui.view.NewTabAnimationView;
import ora.lib.securebrowser.ui.view.WebBrowserExitAnimView;

import permission.TitledProgressDialog;

import resultcallbacks.BookmarkResultCallback;
import resultcallbacks.EditUrlResultCallback;

import storage.manager.ora.R;

import tabanimation.NewTabAnimListener;
import tabanimation.NewTabAnimUpdateListener;

import model.TabInfo;

import tabs.TabFragment;

import textformat.TabUrls;

import urls.UrlUtils;

import windowinsets.DateUtils2;

@PresenterBinding(WebBrowserPresenter.class)
public class WebBrowserActivity extends WebBrowserBaseActivity<TabsPresenter>
        implements TabsView, TabFragment.TabFragmentListener, ActivityResultListener {

    public static final Logger LOG = new Logger("WebBrowserActivity");
    /**
     * Checked and requested only below API level 30, in downloadWithPermission.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    public NewTabAnimationView newTabAnimView;
    public BrowserMessageBar messageBar;
    public View loadingView;

    /**
     * Main-thread handler used to hide the loading view after a delay in updateTabs.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TitledProgressDialog permissionHelper;

    /**
     * Id of the tab whose fragment is shown. navigateToTab compares it with the requested id to
     * decide whether to hide the old fragment or to skip the call.
     */
    public long currentTabId;
    /**
     * While true, back presses are consumed without any action.
     */
    public boolean isNavigating = false;

    /**
     * Launchers are registered as field initializers so that registration happens before the
     * activity is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> manageTabLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ManageTabsResultCallback(this));
    public final ActivityResultLauncher<Intent> editUrlLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditUrlResultCallback(this));
    public final ActivityResultLauncher<Intent> bookmarkLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BookmarkResultCallback(this));

    /**
     * Set by onShowFileChooser so the file chooser result callback can hand the picked URIs back
     * to the WebView.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public final ActivityResultLauncher<Intent> fileChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(this));
    public WebBrowserExitAnimView exitAnimView;
    public View exitCompleteView;

    /**
     * The same tag is used to add, find and match tab fragments, so lookups in this class stay
     * consistent with how fragments were added.
     */
    public static String getTabFragmentTag(long tabId) {
        return TabUrls.build(tabId, "wb://tabId=");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

      // The AppCompat view factory has to be installed before super.onCreate inflates anything.
      getDelegate().installViewFactory();

        super.onCreate(savedInstanceState);

        // The base class may already have finished the activity during super.onCreate; returning
        // avoids inflating the layout and registering helpers for a closing screen.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_web_browser);

        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_SecureBrowser");

        // The back handling order is: ignore while navigating, cancel a pending new-tab callback,
        // leave search mode, go back in WebView history, let the presenter handle it, and
        // otherwise ask to exit.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isNavigating) {
                    return;

                } else if (newTabAnimView.isAnimating) {
                    // During the new-tab animation, the press only clears the callback stored by
                    // showNewTabAnimation and is consumed.
                    newTabAnimView.pendingCallback = null;
                    return;
                } else {
                    String tag = WebBrowserActivity.getTabFragmentTag(currentTabId);
                    TabFragment fragment = (TabFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    if (fragment != null) {
                        if (fragment.searchView.searchModeView.getVisibility() == View.VISIBLE) {
                            fragment.searchView.setInSearchMode(false);
                            return;

                        } else if (fragment.webView.canGoBack()) {
                            fragment.webView.goBack();
                            return;
                        }
                    }
                }
                // A true result from the presenter means it consumed the press, so no exit dialog
                // is shown.
                if (presenterDelegate.getPresenter().handleBackPressed())
                    return;
                new ExitConfirmDialogFragment().showSafely(WebBrowserActivity.this, "ExitWebBrowserConfirmDialogFragment");
            }
        });

        newTabAnimView = findViewById(R.id.v_new_tab_animation);
        messageBar = findViewById(R.id.message_bar);
        loadingView = findViewById(R.id.v_loading);
        exitAnimView = findViewById(R.id.view_exit_anim);
        exitCompleteView = findViewById(R.id.rl_exit_complete);

        getSupportFragmentManager().addFragmentOnAttachListener(new FragmentCallbacks(this));

        // Records that the browser was entered; the entry time is written below in a separate edit
        // to the same preferences file.
        SharedPreferences sharedPreferences =
                getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = (sharedPreferences == null) ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("has_entered_secure_browser", true);
            editor.apply();
        }

        long currentTime = System.currentTimeMillis();

        SharedPreferences tempSharedPreferences =
                getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor tempEditor = (tempSharedPreferences == null) ? null : tempSharedPreferences.edit();
        if (tempEditor != null) {
            tempEditor.putLong("last_entered_secure_browser_time", currentTime);
            tempEditor.apply();
        }
        // Registered here and unregistered in onDestroy; downloadWithPermission relies on it being
        // non-null.
        permissionHelper = new TitledProgressDialog(this, R.string.title_secure_browser);
        permissionHelper.register();

      DateUtils2.updateSystemBars(getWindow(), false);
    }

    @Override
    public final void onDestroy() {

        if (permissionHelper != null) {
            permissionHelper.unregister();
            permissionHelper = null;
        }

        // Listeners are removed before cancel so that cancelling does not deliver end or cancel
        // callbacks to an activity that is being destroyed.
        WebBrowserExitAnimView animView = exitAnimView;
        if (animView != null && animView.animator != null) {
            animView.animator.removeAllListeners();
            animView.animator.cancel();
            animView.animator = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent must be stored first, because getIntentUrl reads getIntent().
        setIntent(intent);
        presenterDelegate.getPresenter().openUrl(getIntentUrl());
    }

    @Override
    public final void onLoadIntentUrl() {
        presenterDelegate.getPresenter().openUrl(getIntentUrl());
    }

    @Override
    public final void finish() {

      // The real finish is deferred: finishPage runs whether the ad is skipped or shown and
      // closed.
      ActivityCallbacks.showInterstitial(this, "I_SecureBrowser", new ActivityCallbacks.Callback() {
        @Override
        public void onAdSkipped() {
          finishPage();
        }

        @Override
        public void onAdClosed(Activity activity) {
          finishPage();
        }
      });
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void updateTabs(ArrayList<TabInfo> tabs, long currentTabId, Message msgFromParentWebView) {

        // If the loading view is still showing, it is hidden 500 ms later on the main thread.
        if (loadingView.getVisibility() != View.GONE) {
            HideBrowserLoadingTask hideLoadingTask = new HideBrowserLoadingTask(this, 2);
            handler.postDelayed(hideLoadingTask, 500L);
        }

        // Tags of the live tabs; any TabFragment whose tag is not in this set belongs to a closed
        // tab and is removed in a single transaction.
        HashSet<String> realTabTags = new HashSet<>();
        for (TabInfo tab: tabs) {
            realTabTags.add(getTabFragmentTag(tab.id));
        }

        ArrayList<TabFragment> fragmentsToRemove = new ArrayList<>();
        for (TabFragment fragment: getTabFragments()) {
            if (!realTabTags.contains(fragment.getTag())) {
                fragmentsToRemove.add(fragment);
            }
        }

        if (!fragmentsToRemove.isEmpty()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fmTransaction = fragmentManager.beginTransaction();
            for (TabFragment fragment: fragmentsToRemove) {
                fmTransaction.remove(fragment);
            }
            fmTransaction.commit();
        }

        // With an empty list, stale fragments have already been removed above, but nothing is
        // shown.
        if (tabs.isEmpty()) {
            LOG.error("Tabs are empty, should not be here!", null);
            return;
        }

        // The opener message is passed only when the requested current tab is found. For example,
        // with tab ids [3, 5] and currentTabId 7, tab 3 is shown with its url and the message is
        // dropped.
        for (TabInfo tab: tabs) {
            if (tab.id == currentTabId) {
                navigateToTab(currentTabId, tab.url, msgFromParentWebView);
                return;
            }
        }
        LOG.error("Current tab id is not available, show the first tab", null);
        TabInfo tab = tabs.get(0);
        navigateToTab(tab.id, tab.url, null);
    }

    /**
     * Returns the data URI of the current intent as a string, or null. The finally block clears
     * the intent, so each URL is opened at most once; a second call returns null.
     */
    public final String getIntentUrl() {
        try {
            Intent intent = getIntent();
            if (intent == null) {
                return null;
            } else {
                Uri uri = intent.getData();
                if (uri == null) {
                    return null;
                } else {
                    return uri.toString();
                }
            }
        } finally {
            setIntent(null);
        }
    }

    public final ArrayList<TabFragment> getTabFragments() {

        // Keeps only the TabFragment instances from the manager's fragment list, in the same
        // order.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        ArrayList<TabFragment> tabFragments = new ArrayList<>(fragmentList.size());

        for (Fragment fragment: fragmentList) {
            if (fragment instanceof TabFragment) {
                tabFragments.add((TabFragment) fragment);
            }
        }
        return tabFragments;
    }

    @Override
    public final void showNewTabOpenedMessage(final TabInfo tab) {
        String description = getString(R.string.msg_new_tab_opened);
        messageBar.show(description, null, getString(R.string.switch1), new SwitchToNewTabClickListener(this, tab));
    }

    @Override
    public final void openManageTabs() {
        Intent intent = new Intent(this, WebBrowserManageTabActivity.class);
        manageTabLauncher.launch(intent);
    }

    @Override
    public final void closeTab(long tabId) {
        presenterDelegate.getPresenter().closeTab(tabId);
    }

    public final void navigateToTab(long tabId, String newUrl, Message msgFromParentWebView) {
        LogAppender.appendAndLog(new StringBuilder("==> navigate, tabId: ").append(tabId).append(", url: ").append(newUrl)
                .append(", msgFromParentWebView: "), (msgFromParentWebView != null) ? "NotNull" : "Null", LOG);

        // Re-selecting the current tab with no URL does nothing; re-selecting it with a URL
        // reloads that same fragment.
        if ((this.currentTabId == tabId) && TextUtils.isEmpty(newUrl)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fmTransaction = fragmentManager.beginTransaction();

        // The old fragment is hidden rather than removed, so its page stays alive for when the tab
        // is selected again.
        if (currentTabId != tabId) {
            String oldTag = getTabFragmentTag(currentTabId);
            TabFragment oldFragment = (TabFragment) getSupportFragmentManager().findFragmentByTag(oldTag);
            if ((oldFragment != null) && !oldFragment.isHidden()) {
                fmTransaction.hide(oldFragment);
            }
        }
        currentTabId = tabId;

        String tag = getTabFragmentTag(tabId);
        TabFragment newFragment = (TabFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // An existing fragment is shown and given the URL. A new fragment receives the tab id, URL
        // and opener message as arguments and is added under its tag to the container.
        if (newFragment != null) {
            fmTransaction.show(newFragment);
            newFragment.loadNewUrl(newUrl);

        } else {
            newFragment = new TabFragment();
            Bundle args = new Bundle();
            args.putLong("wbt://tab_id", tabId);
            args.putString("wbt://new_url", newUrl);
            args.putParcelable("wbt://opener_message", msgFromParentWebView);
            newFragment.setArguments(args);
            fmTransaction.add(R.id.fragment_container, newFragment, tag);
        }
        fmTransaction.commit();
    }

    @Override
    public final void showNewTabAnimation(long tabId, String url, Message msgFromParentWebView) {

        // The animation starts from zero unless the tab comes from an opener message or a non-web url
        boolean animateFromStart = (url == null || UrlUtils.isWebUrl(url)) && msgFromParentWebView == null;
        // The animation runs for 300 ms, from 0 to 1 when starting from zero and otherwise from
        // 0.5 to 1. For example, a web URL with no opener message starts at 0, and any opener
        // message starts at 0.5.
        NewTabAnimationView animView = newTabAnimView;
        // Holds the tab to open for this animation; the back handler clears it while the animation
        // is running.
        animView.pendingCallback = new NewTabAnimationCallback(this, tabId, url, msgFromParentWebView);
        animView.startFromZero = animateFromStart;
        ValueAnimator animator;
        if (animateFromStart) {
            animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        } else {
            animator = ValueAnimator.ofFloat(0.5F, 1.0F);
        }
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new NewTabAnimUpdateListener(animView));
        animator.addListener(new NewTabAnimListener(animView));
        animator.start();
    }

    @Override
    public final void showFileDownloaded(File file) {
        String description = getString(R.string.file_downloaded);
        messageBar.show(description, file.getName(), getString(R.string.open), new SystemBarsPaddingOrOpenDownloadsListener(this));
    }

    @Override
    public final void showDownloadingToast(String fileName) {
        String description = getString(R.string.downloading);
        messageBar.show(description, fileName, null, null);
    }

    @Override
    public final void showDownloadFailedToast() {
        String description = getString(R.string.toast_fail_to_download_file);
        messageBar.show(description, null, null, null);
    }

    /**
     * Below API level 30, the download runs at once if storage write permission is already held.
     * Otherwise permission is requested, with a callback that carries the four download arguments.
     * On API level 30 and up, the download runs without a check.
     */
    public final void downloadWithPermission(String url, String mimeType, String contentDisposition, String referrer) {

        if (Build.VERSION.SDK_INT < 30) {

            TitledProgressDialog helper = permissionHelper;
            String[] strArr = STORAGE_PERMISSIONS;
            if (helper.hasPermissions(strArr)) {
                this.presenterDelegate.getPresenter().downloadFile(url, mimeType, contentDisposition, referrer);
                return;
            }

            helper.requestPermissions(strArr,
                    new DownloadPermissionCallback(this, url, mimeType, contentDisposition, referrer), false, false);

        } else {
            this.presenterDelegate.getPresenter().downloadFile(url, mimeType, contentDisposition, referrer);
        }
    }

    @Override
    public final void showDownloadConfirmDialog(String url, String mimeType, String contentDisposition, String referrer) {
        DownloadConfirmDialogFragment fragment =  new DownloadConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("mime_type", mimeType);
        // The content disposition is stored under the "file_name" key.
        args.putString("file_name", contentDisposition);
        args.putString("referrer_url", referrer);
        fragment.setArguments(args);
        fragment.showSafely(this, "DownloadConfirmDialogFragment");
    }

    @Override
    public final void openEditUrl(String url) {
        Intent intent = new Intent(this, WebBrowserEditUrlActivity.class);
        intent.putExtra("url", url);

        editUrlLauncher.launch(intent);
    }

    @Override
    public final void openBookmarks() {
        Intent intent = new Intent(this, WebBrowserBookmarkActivity.class);
        bookmarkLauncher.launch(intent);
    }

    /**
     * A null intent is ignored. After a successful start, the next app-open ad is skipped. A
     * failed start, for example when no activity matches the intent, is only logged.
     */
    public final void startActivitySafely(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.addFlags(268435456);
        intent.addFlags(536870912);
        try {
            startActivity(intent);
            AdManager.getInstance();
            AdManager.skipNextAppOpenAd();

        } catch (Exception e) {
            LOG.error(null, e);
        }
    }

    @Override
    public final boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false tells the WebView that no chooser was shown.
        if ((filePathCallback == null) || (fileChooserParams == null)) {
            return false;
        }

        this.fileChooserCallback = filePathCallback;

        AdManager.getInstance();
        // Skips the next app-open ad, since the user leaves for the picker and then returns.
        AdManager.skipNextAppOpenAd();
        fileChooserLauncher.launch(fileChooserParams.createIntent());
        return true;
    }

    @Override
    public final void showWebElementOptions(long fromTabId, String url, String imgUrl, String text, String currentUrlFromWebView) {
        WebElementOptionsDialogFragment optionsDialog = new WebElementOptionsDialogFragment();

        Bundle args = new Bundle();
        args.putLong("from_tab_id", fromTabId);
        args.putString("url", url);
        args.putString("img_url", imgUrl);
        args.putString("text", text);
        args.putString("web_view_current_url", currentUrlFromWebView);

        optionsDialog.setArguments(args);
        optionsDialog.showSafely(this, "WebElementOptionsDialogFragment");
    }

    @Override
    public final void showExitConfirmDialog() {
        new ExitConfirmDialogFragment().showSafely(this, "ExitWebBrowserConfirmDialogFragment");
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfig) {
        // On API level 25 and below, the override configuration is not applied.
        if (Build.VERSION.SDK_INT <= 25) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfig);
    }

    @Override
    public final void openAppConfirmed(Intent intent, String packageName, boolean isPackageStored) {
        // Stored packages and one fixed package name open directly; any other package shows a
        // confirm dialog carrying the intent and the package name.
        if (isPackageStored || "com.android.vending".equalsIgnoreCase(packageName)) {
            startActivitySafely(intent);
            return;
        }
        OpenAppConfirmDialogFragment dialogFragment = new OpenAppConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("intent", intent);
        args.putString("package_name", packageName);
        dialogFragment.setArguments(args);
        dialogFragment.showSafely(this, "OpenAppConfirmDialogFragment");
    }
}
