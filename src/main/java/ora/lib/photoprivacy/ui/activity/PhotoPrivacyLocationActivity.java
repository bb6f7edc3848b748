/*
 * Shows a photo's location on a full-screen map page. onCreate sets up the title bar and reads the
 * photo path and coordinates from the launching intent. It then enables JavaScript, loads the
 * bundled map page and attaches a MapWebViewClient with those values. onDestroy tears the WebView
 * down.
 */
package ora.lib.photoprivacy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import analytics.Analytics;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.common.ui.activity.AppBaseActivity;

import photoprivacyui.MapWebViewClient;
import photoprivacyui.NavigationBackListener;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class PhotoPrivacyLocationActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    /**
     * Default for missing coordinate extras; it widens to 0.0, so an intent without them maps to
     * 0, 0.
     */
    public static final int DEFAULT_INT;
    public WebView webView;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_privacy_location);
        TitleBar.Configure titleC = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        titleC.setBackListener(new NavigationBackListener(this, 0));
        titleC.setTitle(R.string.location_map);
        titleC.apply();

        Intent intent = getIntent();
        // Without an intent the screen finishes, but the page-view event below is still sent.
        if (intent == null) {
            finish();
        } else {
            String dataHandler = intent.getStringExtra("photo_path");
            final double double1 = intent.getDoubleExtra("location_longitude", DEFAULT_INT);
            final double double2 = intent.getDoubleExtra("location_latitude", DEFAULT_INT);

            webView = findViewById(R.id.v_webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("file:///android_asset/photo_privacy/map.html");
            // The client gets the path, then the latitude (double2), then the longitude (double1).
            webView.setWebViewClient(new MapWebViewClient(dataHandler, double2, double1));
        }

        Analytics.getInstance().sendEvent("PGV_PhotoPrivacyLocationActivity", null);
    }

    @Override
    public final void onDestroy() {
        // The null check covers the path where onCreate finished before creating the WebView.
        // Clearing the field keeps a destroyed view from being reused.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
