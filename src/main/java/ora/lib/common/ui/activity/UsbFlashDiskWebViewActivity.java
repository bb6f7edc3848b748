package ora.lib.common.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvelix.common.ui.view.TitleBar;

import app.lib.listeners.ActivityListenerAdapter;

import mvp.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

/**
 * Shows the USB flash disk offer's web page given in the "url" extra; pulling down reloads it.
 */
public class UsbFlashDiskWebViewActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public WebView webView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_usb_flash_disk_web_view);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setOnBackClickListener(v -> finish());
        configure.apply();
        refreshLayout = findViewById(R.id.srl_refresh);
        refreshLayout.setOnRefreshListener(new ActivityListenerAdapter(this));
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                refreshLayout.setRefreshing(false);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
