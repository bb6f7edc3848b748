package tabs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import contract.TabPresenter;
import contract.WebBrowserTabView;

import im.AppExecutors;

import java.util.HashSet;

import manager.BookmarkManager;

import mvp.PresenterBinding;
import mvp.PresenterFragment;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;
import ora.lib.securebrowser.ui.view.TabWebView;
import ora.lib.securebrowser.ui.view.WebBrowserHomeView;

import urls.UrlUtils;

/**
 * One browser tab: an address bar with find-in-page and the bookmark star, the tab's web view, the
 * start page shown while the tab has no url, and a toolbar (back, forward, reload, bookmarks, tabs).
 */
@PresenterBinding(WebBrowserTabPresenter.class)
public class TabFragment extends PresenterFragment<TabPresenter> implements WebBrowserTabView {

    /** What a tab asks of the screen that hosts it. */
    public interface TabFragmentListener {
        void openEditUrl(String url);

        void closeTab(long tabId);

        boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void showDownloadConfirmDialog(String url, String mimeType, String contentDisposition, String userAgent);

        void showWebElementOptions(long fromTabId, String url, String imgUrl, String text, String currentUrlFromWebView);

        void startActivitySafely(Intent intent);

        void openManageTabs();

        void openBookmarks();
    }

    /** Taps on the tab's start page. */
    public static final class HomeViewListener implements WebBrowserHomeView.Listener {
        public final TabFragment owner;

        public HomeViewListener(TabFragment owner) {
            this.owner = owner;
        }
    }

    /** The tags of the dialogs the tab shows, until each is dismissed. */
    public static final class DialogTracker {
        public final HashSet<String> shownTags = new HashSet<>();

        public void onDialogDismissed(String tag) {
            shownTags.remove(tag);
        }
    }

    /** The address bar: the page's url, or a find-in-page box while in search mode. */
    public static final class AddressBar extends FrameLayout {
        public final TextView urlView;
        public final ImageView bookmarkView;
        public final View normalModeView;
        public final View searchModeView;
        public final EditText searchInput;
        public WebView webView;

        public AddressBar(Context context) {
            super(context);
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);

            LinearLayout normal = new LinearLayout(context);
            normal.setOrientation(LinearLayout.HORIZONTAL);
            normal.setPadding(padding, padding, padding, padding);
            urlView = new TextView(context);
            urlView.setSingleLine(true);
            urlView.setEllipsize(TextUtils.TruncateAt.END);
            normal.addView(urlView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            bookmarkView = new ImageView(context);
            bookmarkView.setImageResource(android.R.drawable.btn_star_big_off);
            normal.addView(bookmarkView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            ImageView findView = new ImageView(context);
            findView.setImageResource(android.R.drawable.ic_menu_search);
            findView.setOnClickListener(v -> setInSearchMode(true));
            normal.addView(findView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            normalModeView = normal;
            addView(normal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            LinearLayout search = new LinearLayout(context);
            search.setOrientation(LinearLayout.HORIZONTAL);
            search.setPadding(padding, padding, padding, padding);
            searchInput = new EditText(context);
            searchInput.setSingleLine(true);
            search.addView(searchInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            ImageView nextView = new ImageView(context);
            nextView.setImageResource(android.R.drawable.arrow_down_float);
            nextView.setOnClickListener(v -> {
                if (webView != null) {
                    webView.findNext(true);
                }
            });
            search.addView(nextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            ImageView closeView = new ImageView(context);
            closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            closeView.setOnClickListener(v -> setInSearchMode(false));
            search.addView(closeView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            search.setVisibility(GONE);
            searchModeView = search;
            addView(search, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (webView != null) {
                        webView.findAllAsync(s.toString());
                    }
                }
            });
        }

        public void setInSearchMode(boolean inSearchMode) {
            normalModeView.setVisibility(inSearchMode ? GONE : VISIBLE);
            searchModeView.setVisibility(inSearchMode ? VISIBLE : GONE);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inSearchMode) {
                searchInput.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(searchInput, 0);
                }
            } else {
                searchInput.setText(null);
                if (webView != null) {
                    webView.clearMatches();
                }
                if (imm != null) {
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                }
            }
        }
    }

    public long tabId;
    public String pendingUrl;
    public Message openerMessage;
    public AddressBar searchView;
    public TabWebView webView;
    public WebBrowserHomeView homeView;
    public LinearLayout toolbar;
    public boolean bookmarked;
    public final DialogTracker dialogTracker = new DialogTracker();

    /** A tap on the start page outside its address box ends the typing there. */
    public static void onHomeViewClicked(TabFragment fragment, View view) {
        WebBrowserHomeView homeView = fragment.homeView;
        if (homeView == null) {
            return;
        }
        homeView.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getLong("wbt://tab_id");
            pendingUrl = args.getString("wbt://new_url");
            openerMessage = args.getParcelable("wbt://opener_message");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        searchView = new AddressBar(context);
        root.addView(searchView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(context);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        webView = new TabWebView(context);
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        homeView = new WebBrowserHomeView(context);
        homeView.listener = new HomeViewListener(this);
        content.addView(homeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        searchView.webView = webView;
        toolbar = new LinearLayout(context);
        addToolbarButton(android.R.drawable.ic_media_rew, v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        addToolbarButton(android.R.drawable.ic_media_ff, v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        addToolbarButton(android.R.drawable.ic_popup_sync, v -> webView.reload());
        addToolbarButton(android.R.drawable.ic_menu_agenda, v -> {
            if (getListener() != null) {
                getListener().openBookmarks();
            }
        });
        addToolbarButton(android.R.drawable.ic_menu_add, v -> {
            if (getListener() != null) {
                getListener().openManageTabs();
            }
        });
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchView.bookmarkView.setOnClickListener(v -> toggleBookmark());

        searchView.urlView.setOnClickListener(v -> {
            TabFragmentListener listener = getListener();
            if (listener != null) {
                String url = webView.getUrl();
                listener.openEditUrl(UrlUtils.isInternalUrl(url) ? null : url);
            }
        });

        webView.setWebViewClient(new TabWebViewClient());
        webView.setWebChromeClient(new TabChromeClient(content));
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            TabFragmentListener listener = getListener();
            if (listener != null) {
                listener.showDownloadConfirmDialog(url, mimeType, contentDisposition, userAgent);
            }
        });
        webView.setOnLongClickListener(v -> onWebViewLongClick());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabPresenter presenter = presenterDelegate.getPresenter();
        String url = pendingUrl;
        if (openerMessage != null && openerMessage.obj instanceof WebView.WebViewTransport) {
            // The page that opened this tab receives the new web view through its message.
            ((WebView.WebViewTransport) openerMessage.obj).setWebView(webView);
            openerMessage.sendToTarget();
            openerMessage = null;
            homeView.setVisibility(View.GONE);
        } else {
            loadNewUrl(pendingUrl);
        }
        presenter.onTabAttached(url);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && webView != null) {
            searchView.setInSearchMode(false);
            presenterDelegate.getPresenter().saveThumbnail(tabId, captureThumbnail());
        }
    }

    @Override
    public void onDestroyView() {
        TabPresenter presenter = presenterDelegate.getPresenter();
        if (presenter != null) {
            presenter.unregisterZoomListener();
        }
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    private void addToolbarButton(int icon, View.OnClickListener listener) {
        ImageView button = new ImageView(toolbar.getContext());
        button.setImageResource(icon);
        button.setColorFilter(Color.DKGRAY);
        button.setOnClickListener(listener);
        toolbar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The star in the address bar bookmarks the page shown, or drops its bookmark. */
    private void toggleBookmark() {
        String url = webView == null ? null : webView.getUrl();
        if (TextUtils.isEmpty(url) || UrlUtils.isInternalUrl(url)) {
            return;
        }
        String title = webView.getTitle();
        BookmarkManager manager = BookmarkManager.getInstance(requireContext());
        AppExecutors.EXECUTOR.execute(() -> {
            manager.toggleBookmark(url, title);
            presenterDelegate.getPresenter().checkBookmark(url, title);
        });
    }

    /** Loads the url into the tab; an empty url keeps the current page. */
    public void loadNewUrl(String url) {
        pendingUrl = null;
        if (TextUtils.isEmpty(url) || webView == null) {
            if (webView == null) {
                pendingUrl = url;
            }
            return;
        }
        String loadableUrl = UrlUtils.toLoadableUrl(url);
        if (loadableUrl == null) {
            return;
        }
        homeView.setVisibility(View.GONE);
        webView.loadUrl(loadableUrl);
    }

    /** Opens the tab's page in another app that handles web pages. */
    public void openInBrowser(WebBrowserActivity activity) {
        String url = webView == null ? null : webView.getUrl();
        if (TextUtils.isEmpty(url) || UrlUtils.isInternalUrl(url)) {
            return;
        }
        activity.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public TabFragmentListener getListener() {
        return getActivity() instanceof TabFragmentListener ? (TabFragmentListener) getActivity() : null;
    }

    private Bitmap captureThumbnail() {
        if (webView.getWidth() == 0 || webView.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth() / 2, webView.getHeight() / 2, Bitmap.Config.RGB_565);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.scale(0.5f, 0.5f);
        webView.draw(canvas);
        return bitmap;
    }

    private boolean onWebViewLongClick() {
        WebView.HitTestResult result = webView.getHitTestResult();
        TabFragmentListener listener = getListener();
        if (result == null || listener == null) {
            return false;
        }
        int type = result.getType();
        String extra = result.getExtra();
        if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            listener.showWebElementOptions(tabId, extra, null, null, webView.getUrl());
            return true;
        }
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            listener.showWebElementOptions(tabId, null, extra, null, webView.getUrl());
            return true;
        }
        return false;
    }

    @Override
    public void showBookmarkState(boolean bookmarked) {
        this.bookmarked = bookmarked;
        if (searchView != null) {
            searchView.bookmarkView.setImageResource(bookmarked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    @Override
    public void showTextZoom(int textZoom) {
        setWebTextZoom(textZoom);
    }

    @Override
    public void setWebTextZoom(int textZoom) {
        if (webView != null) {
            webView.getSettings().setTextZoom(textZoom);
        }
    }

    @Override
    public void applyTextZoom(int textZoom) {
        setWebTextZoom(textZoom);
    }

    /** Keeps web pages in the tab, hands other schemes to the apps that handle them, and reports each loaded page. */
    public final class TabWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme) || UrlUtils.isInternalUrl(uri.toString())) {
                return false;
            }
            TabFragmentListener listener = getListener();
            if (listener != null) {
                listener.startActivitySafely(new Intent(Intent.ACTION_VIEW, uri));
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            searchView.urlView.setText(UrlUtils.isInternalUrl(url) ? null : url);
            TabPresenter presenter = presenterDelegate.getPresenter();
            if (presenter != null && !UrlUtils.isInternalUrl(url)) {
                presenter.updateTabUrl(tabId, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            TabPresenter presenter = presenterDelegate.getPresenter();
            if (presenter == null || UrlUtils.isInternalUrl(url)) {
                return;
            }
            String title = view.getTitle();
            presenter.saveHistory(url, title);
            presenter.checkBookmark(url, title);
        }
    }

    /** Reports titles, opens the file chooser and closes the tab when its page asks. */
    public final class TabChromeClient extends TabWebView.TabChromeClient {
        public TabChromeClient(ViewGroup container) {
            super(container);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            TabPresenter presenter = presenterDelegate.getPresenter();
            if (presenter != null) {
                presenter.updateTabTitle(tabId, title);
                presenter.updateHistory(title, view.getUrl());
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            TabFragmentListener listener = getListener();
            return listener != null && listener.onShowFileChooser(filePathCallback, fileChooserParams);
        }

        @Override
        public void onCloseWindow(WebView window) {
            TabFragmentListener listener = getListener();
            if (listener != null) {
                listener.closeTab(tabId);
            }
        }
    }
}
