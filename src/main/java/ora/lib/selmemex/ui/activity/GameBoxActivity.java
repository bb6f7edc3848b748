/*
 * Hosts a web game portal in a WebView under a title bar, and asks for an interstitial ad before
 * the screen closes. onCreate preloads the ad, sets up the title bar and the WebView, installs
 * back handling, and then loads the home page. On each progress update, the chrome client compares
 * the current URL with the home page address. It shows or hides the title bar and sets onHomePage
 * to match. The back callback reads that flag. On the home page it finishes; elsewhere it steps
 * back through WebView history first. Calls to finish go through the interstitial request, and
 * finishPage runs once the ad is skipped or closed.
 */
package ora.lib.selmemex.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.welvelix.common.ui.view.TitleBar;

import ads.AdManager;
import adtype.AdType;
import analytics.Analytics;
import app.listeners.FinishActivityClickListener;
import gameui.GameBoxWebViewClient;
import interstitial.ActivityCallbacks;
import logging.Logger;
import mvp.PhotoCompressSelectPresenter;
import utils.DateUtils2;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

public class GameBoxActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final Logger LOG = new Logger("GameBoxActivity");
    public TitleBar titleBar;
    public WebView webView;

    /**
     * Written by the chrome client on each progress update and read by the back callback. It
     * starts false, so a back press before the first update goes to WebView history.
     */
    public boolean onHomePage = false;

    @Override
    public final void finish() {
        // This uses the same placement name that onCreate preloads. Both callbacks end in
        // finishPage, so the page closes whether or not an ad is shown.
        ActivityCallbacks.showInterstitial(this, "I_GameBox", new ActivityCallbacks.Callback() {
            @Override
            public final void onAdSkipped() {
                finishPage();
            }

            @Override
            public final void onAdClosed(Activity a) {
                finishPage();
            }
        });
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_box);

        AdManager adManager = AdManager.getInstance();
        AdType adType = AdType.Interstitial;
        // Preloading at creation gives the ad time to load before finish asks to show it.
        adManager.preloadAd(adType, "I_GameBox");

        titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleText(getString(R.string.title_game_box));
        configure.setBackClickListener(new FinishActivityClickListener(this, 5));
        configure.apply();

        webView = findViewById(R.id.wv_main);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Drops the "; wv" token that marks the user agent as an Android WebView, so pages receive
        // a plain browser agent string.
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("; wv", ""));
        // WebView does not accept third-party cookies by default on newer Android versions, so
        // this turns them on for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new GameBoxWebViewClient());

        // The callback is registered with this activity as lifecycle owner, so it only handles
        // back presses while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // The home page always closes the screen, even with history behind it. For
                // example, after home, then a game, then home again, back closes instead of
                // returning to the game.
                if (onHomePage) {
                    finish();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView.loadUrl("https://gamesnacks.com/");

        // The page-view event is sent only on a fresh start, so a recreation after a configuration
        // change does not count the visit twice.
        if (savedInstanceState == null) {
            Analytics.getInstance().sendEvent("PGV_GameBox", null);
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the WebView before the superclass teardown and clears the field.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    /**
     * This field initializer runs before onCreate, so the client already exists when the WebView
     * is configured there.
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public final void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            String url = webView.getUrl();
            // Progress can be reported before a URL is known. An empty URL leaves both the title
            // bar and onHomePage unchanged.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The match is exact apart from case, so any added path, query or fragment counts as
            // away from home and hides the title bar.
            if (url.equalsIgnoreCase("https://gamesnacks.com/")) {
                titleBar.setVisibility(View.VISIBLE);
                onHomePage = true;
            } else {
                titleBar.setVisibility(View.GONE);
                // The light status bar is turned off only when leaving home; returning home does
                // not turn it back on here.
                DateUtils2.setLightStatusBar(getWindow(), false);
                onHomePage = false;
            }
        }
    };
}
