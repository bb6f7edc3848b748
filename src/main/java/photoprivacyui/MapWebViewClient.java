package photoprivacyui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ora.lib.photoprivacy.ui.activity.LocationMapWebViewClient;

/**
 * Shows the photo at its location on the map page once the page has loaded, as the location
 * sheet's map does.
 */
public final class MapWebViewClient extends WebViewClient {
    public final String photoPath;
    public final double latitude;
    public final double longitude;

    public MapWebViewClient(String photoPath, double latitude, double longitude) {
        this.photoPath = photoPath;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        new LocationMapWebViewClient(latitude, longitude, view.getContext(), photoPath).onPageFinished(view, url);
    }
}
