/*
 * Shows the privacy policy page in a WebView under a title bar, inside a pull-to-refresh layout
 * that stays disabled. The page address carries the current locale's language and country, the app
 * version code and today's date as query parameters. An optional anchor from the launching intent
 * is appended as a fragment. onDestroy releases the WebView before the base class tears down.
 */
package ora.lib.main.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appinfo.AppStoreHelper;

import app.listener2.PrivacyPolicyWebViewClient;

import com.welvelix.common.ui.view.TitleBar;

import handlers.TitleBackClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import refresh.SwipeRefreshHandler;

import storage.manager.ora.R;

import util.LocaleUtils;

public class PrivacyPolicyActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {

    public static final Logger LOG = new Logger("PrivacyPolicyActivity");
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Override configurations are applied only above API 25; on 25 and lower the request is
        // dropped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            super.applyOverrideConfiguration(overrideConfiguration);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.d(R.string.privacy_policy);
        configure.f(new TitleBackClickListener(this, 1));
        configure.a();
        webView = findViewById(R.id.wv_main);
            Locale locale = LocaleUtils.getLocale();
            // Example: a locale of en_US gives lan=en and rg=us, since both parts are lower-cased
            // with that same locale.
            String languageStr = locale.getLanguage().toLowerCase(locale);
            String countryStr = locale.getCountry().toLowerCase(locale);
            int versionCode = AppStoreHelper.getVersionCode(getApplicationContext());
            // dt is today's date as eight digits, year then month then day, formatted with the app
            // locale.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", locale);
            String updateDate = dateFormat.format(new Date());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("https://docs.example/app/privacy_policy");
            stringBuilder.append("?lan=").append(languageStr);
            stringBuilder.append("&rg=").append(countryStr);
            stringBuilder.append("&appv=").append(versionCode);
            stringBuilder.append("&dt=").append(updateDate);

            stringBuilder.append("&display_mode=embeddedview");
        String url = stringBuilder.toString();
        // An empty or absent anchor leaves the address without a fragment.
        String anchor = getIntent().getStringExtra("anchor");
            if (!TextUtils.isEmpty(anchor)) {
                url += "#" + anchor;
            }
        LOG.debug("URL: " + url);
        webView.loadUrl(url);

        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        final WebSettings webSettings = webView.getSettings();
        // With a wide viewport on and overview mode off, the page's viewport tag sets the width
        // and the page is not zoomed out to fit.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshHandler());
        // Refresh gestures are off, so a swipe never triggers the handler.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed and its reference dropped before the base class's onDestroy
        // runs.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
