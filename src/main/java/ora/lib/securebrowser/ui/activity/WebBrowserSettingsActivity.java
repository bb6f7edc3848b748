/*
 * Browser settings list with four rows: allow screenshots (id 1), search engine (id 2), desktop
 * mode by default (id 3) and clear cookies (id 4). Current values are read from the
 * "secure_browser" preferences. The two toggles report to one listener and the two text rows to
 * another, so the item id is what separates each pair. SearchEngineDialog lists five engines with
 * the current one checked, and ClearCookiesDialog asks for confirmation with a red clear button.
 * loadSettingItems builds a new adapter from preferences each time it is called.
 */
package ora.lib.securebrowser.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import actions.ClearCookiesClickListener;
import actions.SearchEngineSelectListener;

import activityresult.ActivityResultListener;

import manager.BrowserStateHolder;

import media.playback.ClickAndDialogHandler;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import handlers.SettingsBackListener;

import java.util.ArrayList;

import zn.ThinkListAdapter;
import zn.ThinkTextItem;

import ora.lib.common.ui.activity.AppBaseActivity;

import mvp.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

import toggles.SettingsToggleListener;

public class WebBrowserSettingsActivity extends AppBaseActivity<PhotoCompressSelectPresenter>
        implements ActivityResultListener {

    /**
     * Despite its name, this listener also serves the desktop-mode toggle (id 3).
     */
    public final SettingsToggleListener screenshotToggleListener = new SettingsToggleListener(this);
    /**
     * Despite its name, this listener also serves the clear-cookies row (id 4).
     */
    public final ClickAndDialogHandler searchEngineClickListener = new ClickAndDialogHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // AppCompat expects the view factory to be installed before super.onCreate.
        getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_settings);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleResId(R.string.title_browser_settings);
        configure.setBackClickListener(new SettingsBackListener(this, 1));
        configure.apply();

        loadSettingItems();
    }

    public final void loadSettingItems() {
        ArrayList thinkItemList = new ArrayList<>();

        // Allow screenshot
        SharedPreferences screenshotPreferences = getSharedPreferences("secure_browser", MODE_PRIVATE);
        boolean allowScreenshotActivated = screenshotPreferences != null
                && screenshotPreferences.getBoolean("allow_screenshot", false);
        ThinkToggleItem allowScreenshot = new ThinkToggleItem(this, 1,
                getString(R.string.text_browser_allow_screen_shot), allowScreenshotActivated);
        allowScreenshot.setToggleButtonClickListener(screenshotToggleListener);
        thinkItemList.add(allowScreenshot);

        ThinkTextItem searchEngine = new ThinkTextItem(this,
                2, getString(R.string.search_engine));
        SharedPreferences searchPreferences = getSharedPreferences("secure_browser", MODE_PRIVATE);
        String value = searchPreferences != null
                ? searchPreferences.getString("search_engine", "Google") : "Google";
        searchEngine.setValue(value);
        searchEngine.setThinkItemClickListener(searchEngineClickListener);
        thinkItemList.add(searchEngine);

        // Desktop mode by default.
        BrowserStateHolder.getInstance();
        SharedPreferences desktopPreferences = getSharedPreferences("secure_browser", MODE_PRIVATE);
        boolean desktopActivated = desktopPreferences != null
                && desktopPreferences.getBoolean("desktop_mode_by_default", false);
        ThinkToggleItem desktop = new ThinkToggleItem(this, 3,
                getString(R.string.text_browser_desktop_mode_by_default), desktopActivated);
        desktop.setToggleButtonClickListener(screenshotToggleListener);
        thinkItemList.add(desktop);

        // Clear cookies
        ThinkTextItem clearCookies = new ThinkTextItem(this, 4, getString(R.string.clear_cookies));
        clearCookies.setThinkItemClickListener(searchEngineClickListener);
        thinkItemList.add(clearCookies);

        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkItemList);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(thinkListAdapter);
    }

    public static class SearchEngineDialog extends ThinkDialogFragment.HostedDialogFragment<WebBrowserSettingsActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // If the "current_search_engine" argument matches none of the names below, no item is
            // checked.
            String current = getArguments().getString("current_search_engine");
            // These names must match the switch cases in WebBrowserEditUrlActivity.toSearchUrl
            // exactly. Any other name would search with Google.
            final String[] searchEngines = new String[]{
                    "DuckDuckGo",
                    "Google",
                    "Microsoft Bing",
                    "Yahoo",
                    "Yandex",
            };

            // Item ids run from 0 to 4 in array order, so an id indexes searchEngines, which is
            // also passed to the listener. For example, id 2 is "Microsoft Bing".
            int i = 0;
            ArrayList<ThinkDialogFragment.ListItem> items = new ArrayList<>();
            for (String engine : searchEngines) {
                ThinkDialogFragment.ListItem item = new ThinkDialogFragment.ListItem(i++, engine);
                item.checked = engine.equals(current);
                items.add(item);
            }

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.search_engine);
            builder.listItems = items;
            builder.listItemClickListener = new SearchEngineSelectListener(this, searchEngines);
            return builder.create();
        }
    }

    public static class ClearCookiesDialog extends ThinkDialogFragment.HostedDialogFragment<WebBrowserSettingsActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.clear_cookies);
            builder.setMessage(R.string.dialog_msg_confirm_clear_cookies);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.clear, new ClearCookiesClickListener(this), true);
            // The cast requires this dialog to be hosted by a WebBrowserSettingsActivity.
            int color = ((WebBrowserSettingsActivity) getActivity()).getColor(R.color.main_red);
            // The flag makes the builder apply positiveButtonColor to the clear button.
            builder.usePositiveButtonColor = true;
            builder.positiveButtonColor = color;
            return builder.create();
        }
    }

    public static final int defaultFlag = 0;
}
