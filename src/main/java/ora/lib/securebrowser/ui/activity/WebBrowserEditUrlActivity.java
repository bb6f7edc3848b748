/*
 * URL entry screen. The user types an address or search text, and the history list below is
 * filtered on every change. Each edit sends the full text to the presenter's filterHistory, and
 * the presenter answers through setHistory and setHighlightedUrl, which refresh the history
 * adapter. openUrl saves the address to history, returns it to the caller as the "url" result
 * extra with RESULT_OK, and closes the screen. toSearchUrl turns input into either a complete web
 * address or a query for the search engine stored in preferences.
 */
package ora.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.UrlEditorActionListener;

import activityresult.ActivityResultListener;

import app.browser.adapter.HistoryAdapter;

import com.applovin.impl.ClearUrlInputClickListener;

import contract.EditUrlPresenter;
import contract.EditUrlView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.HistoryItem;

import browsermodel.HistoryInfo;

import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import mvp.PresenterBinding;

import storage.manager.ora.R;

import tasks.InputFocusRunnable;

import web.UrlUtils;

/*
    View
      |--EditText
      |--ImageButton(clear)
      |--RecyclerView
          |--History
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
@PresenterBinding(WebBrowserEditUrlPresenter.class)
public class WebBrowserEditUrlActivity extends WebBrowserBaseActivity<EditUrlPresenter>
        implements EditUrlView, ActivityResultListener {

    public static final int defaultFlag = 0;

    public HistoryAdapter historyAdapter;
    public EditText urlEditText;

    public final UrlEditorActionListener editorActionListener
            = new UrlEditorActionListener(this);
    public final TextWatcher urlTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is attached before onCreate calls setText, so the prefilled address also
            // triggers a filter immediately.
            presenterDelegate.getPresenter().filterHistory(
                    urlEditText.getText().toString());
        }
    };
    public final HistoryCallback historyItemListener = new HistoryCallback(this);

    /**
     * Handed to the history adapter, which reaches this screen through it to fill, delete or open
     * a row.
     */
    public static final class HistoryCallback implements HistoryAdapter.HistoryListener {
        public final WebBrowserEditUrlActivity activity;

        public HistoryCallback(WebBrowserEditUrlActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * -------------------------------------------------------------------
     * OVERRIDE METHODS
     * -------------------------------------------------------------------
     **/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Remove animation
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // If the base class finished the activity during super.onCreate, the layout is never set
        // and urlEditText stays null.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_web_browser_edit_url);

        urlEditText = findViewById(R.id.et_url);
        // The editor action listener is built with this activity, which gives it access to
        // buildUrl and openUrl.
        urlEditText.setOnEditorActionListener(editorActionListener);
        urlEditText.addTextChangedListener(urlTextWatcher);

        View btnClear = findViewById(R.id.ib_clear);
        btnClear.setOnClickListener(new ClearUrlInputClickListener(this, 2));

        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setHasFixedSize(true);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(historyItemListener);
        rvHistory.setAdapter(historyAdapter);

        // If the caller passed no "url" extra, setText(null) leaves the field empty.
        String url = getIntent().getStringExtra("url");
        urlEditText.setText(url);
        urlEditText.requestFocus();
        // Selecting all the prefilled text makes the first keystroke replace it.
        urlEditText.selectAll();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Posting defers the focus work until after onStart has returned.
        urlEditText.post(new InputFocusRunnable(this, 1));
    }

    @Override
    public final void onDestroy() {
        // historyAdapter is null when onCreate returned early, so this guard also covers the case
        // where urlEditText was never set.
        if (historyAdapter != null) {
            // The query is cleared only when one is set, which avoids an extra refresh.
            if (historyAdapter.query != null) {
                historyAdapter.query = null;
                historyAdapter.notifyDataSetChanged();
            }
            historyAdapter.histories = null;
            historyAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    @Override
    public final void finish() {
        super.finish();
        // Calling this after super.finish also makes closing unanimated, matching the zero
        // transition in onCreate.
        overridePendingTransition(0, 0);
    }

    /**
     * -------------------------------------------------------------------
     * IMPLEMENTED INTERFACE METHODS ONLY
     * -------------------------------------------------------------------
     **/
    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void setHighlightedUrl(String subString) {
        // Objects.equals accepts null on either side, and the adapter is refreshed only when the
        // highlight really changes.
        if (historyAdapter != null && !Objects.equals(historyAdapter.query, subString)) {
            historyAdapter.query = subString;
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setHistory(List<HistoryItem> histories) {
        if (historyAdapter != null) {
            // Each HistoryItem is copied into a HistoryInfo for the adapter. A null list becomes
            // an empty one, which clears the rows.
            List<HistoryInfo> infos = new ArrayList<>(histories == null ? 0 : histories.size());
            if (histories != null) {
                for (HistoryItem item : histories) {
                    infos.add(new HistoryInfo(item.id, item.url, item.title));
                }
            }
            historyAdapter.histories = infos;
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * -------------------------------------------------------------------
     * OTHER METHODS
     * -------------------------------------------------------------------
     **/
    /** The address to open for what was typed: the url itself, or a search for the text. */
    public static String buildUrl(WebBrowserEditUrlActivity activity, String text) {
        // The activity is passed as the Context used to read the search engine preference.
        return toSearchUrl(activity, text);
    }

    /** Records the address in the history and hands it back to the browser. */
    public final void openUrl(String url) {
        // A null address leaves the screen open and records nothing.
        if (url == null) {
            return;
        }
        presenterDelegate.getPresenter().saveHistory(url);
        setResult(RESULT_OK, new Intent().putExtra("url", url));
        finish();
    }

    public static String toSearchUrl(Context context, String url) {
        if (url != null) {
            // Trimming first means input such as "  example.com " is checked as "example.com".
            url = url.trim();
        }
        if (UrlUtils.isUrl(url)) {
            // WEB ADDRESS
            if (!url.contains("://")) {
                return "http://" + url;
            }
            return url;
        }

        // IS SEARCH
        SharedPreferences preferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        String searchEngine = "Google";
        if (preferences != null) {
            searchEngine = preferences.getString("search_engine", "Google");
        }
        String searchPrefix;
        // Only these five exact names are recognised, so any other stored value falls back to the
        // Google prefix.
        switch (searchEngine) {
            case "Google":
                searchPrefix = "https://www.google.com/search?q=";
                break;
            case "DuckDuckGo":
                searchPrefix = "https://duckduckgo.com/?q=";
                break;
            case "Microsoft Bing":
                searchPrefix = "https://www.bing.com/search?q=";
                break;
            case "Yahoo":
                searchPrefix = "https://search.yahoo.com/search?p=";
                break;
            case "Yandex":
                searchPrefix = "https://yandex.com/search/?text=";
                break;
            default:
                searchPrefix = "https://www.google.com/search?q=";
                break;
        }
        try {
            return searchPrefix
                    + (url != null ? URLEncoder.encode(url, "UTF-8") : "");
        } catch (UnsupportedEncodingException exception) {
            // Every Java platform supports UTF-8, so in practice callers do not get null from
            // here.
            return null;
        }
    }
}
