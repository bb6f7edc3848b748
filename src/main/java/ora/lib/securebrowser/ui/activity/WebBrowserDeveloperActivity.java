/*
 * Developer screen for the browser with two toggles, "Web Contents Debugging" (id 1) and "Test BG
 * Mode" (id 2). Each toggle starts from the boolean stored under its own key in the
 * "secure_browser" preferences, which reads as off when absent. Both toggles report clicks to the
 * same listener, so the item id is what separates them. The list is built once in onCreate and
 * given to the list view through a ThinkListAdapter.
 */
package ora.lib.securebrowser.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.login.DeveloperBackClickListener;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import helper.AppStoreHelper;

import java.util.ArrayList;

import app.lib.listeners.SecureBrowserAdapter;

import zn.ThinkListAdapter;

import ora.lib.common.ui.activity.AppBaseActivity;

import mvp.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

@SuppressWarnings("squid:MaximumInheritanceDepth")
public class WebBrowserDeveloperActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    /**
     * One listener instance, bound to this activity, is shared by both toggles.
     */
    public final SecureBrowserAdapter toggleListener = new SecureBrowserAdapter(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleText("Secure Browser");
        configure.setBackClickListener(new DeveloperBackClickListener(this, 2));
        configure.apply();

        ArrayList thinkItemList = new ArrayList<>();

        AppStoreHelper.getInstance();
        SharedPreferences debuggingPreferences = getSharedPreferences("secure_browser", MODE_PRIVATE);
        // The null check means a missing preferences object is shown as off, the same as a missing
        // key.
        boolean debuggingEnabled = debuggingPreferences != null
                && debuggingPreferences.getBoolean("web_contents_debugging", false);
        ThinkToggleItem toggleThinkItem = new ThinkToggleItem(this, 1, "Web Contents Debugging", debuggingEnabled);
        toggleThinkItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(toggleThinkItem);

        AppStoreHelper.getInstance();
        SharedPreferences bgModePreferences = getSharedPreferences("secure_browser", MODE_PRIVATE);
        boolean bgModeEnabled = bgModePreferences != null
                && bgModePreferences.getBoolean("web_bg_mode", false);
        // The id must differ from the debugging toggle's id 1, because the shared listener
        // receives both toggles.
        ThinkToggleItem bgModeThinkItem = new ThinkToggleItem(this, 2, "Test BG Mode", bgModeEnabled);
        bgModeThinkItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(bgModeThinkItem);

        ThinkListAdapter thinkListAdapter = new ThinkListAdapter(thinkItemList);
        ThinkList thinkList = findViewById(R.id.tl_main);
        thinkList.setAdapter(thinkListAdapter);
    }

    public static final int defaultFlag = 0;
}
