/*
 * Tab manager screen. Open tabs appear in a grid whose column count follows the screen width, and
 * the title bar has buttons to add a tab and to close all tabs. An empty view appears when there
 * are no tabs, and a message bar offers undo after tabs close. The presenter pushes tab lists
 * through showTabs, which diffs them against the adapter and updates the title count and the
 * close-all button. On the first load, showTabs keeps the grid hidden until a scroll to the
 * current tab has been posted. The screen slides up on opening and slides down on closing.
 */
package ora.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import actions.CancelClickListener;
import actions.ManageTabBackListener;
import actions.ScrollToTabRunnable;

import activityresult.ActivityResultListener;

import adapter.TabsAdapter;

import com.ironsource.AddTabClickListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ManageTabListListener;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import contract.ManageTabPresenter;
import contract.ManageTabView;

import handlers.ConfirmClickListener;
import handlers.UndoCloseTabsListener;

import java.util.ArrayList;

import model.TabInfo;

import ora.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;
import ora.lib.securebrowser.ui.view.BrowserMessageBar;

import mvp.PresenterBinding;

import sheets.BaseBottomSheet;

import storage.manager.ora.R;

import tasks.UndoCloseTabListener;

import utils.DateUtils2;

import inputcontent.ViewActionHandler;

/*
    View
      |--TitleBar
          |--TitleBar.TitleButton - Add new tab.
          |--TitleBar.TitleButton - Close all tabs.
      |--ThinkRecyclerView
      |--EmptyView
      |--BrowserMessageBar

    SubView state
      (1) empty view
        |--show when no tabs
      (2) BrowserMessageBar
        |--show when tabs are closed
 */
@PresenterBinding(WebBrowserManageTabPresenter.class)
public class WebBrowserManageTabActivity extends WebBrowserBaseActivity<ManageTabPresenter>
        implements ManageTabView, ActivityResultListener {
    public static final int defaultFlag = 0;

    public View emptyView;
    public TitleBar titleBar;
    /**
     * This is kept as a field so showTabs can show or hide the button as the tab count changes.
     */
    public TitleBar.TitleButton closeAllTabsItem;
    public BrowserMessageBar messageBar;
    public ThinkRecyclerView tabList;

    public GridLayoutManager layoutManager;
    public TabsAdapter tabAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_up_in, 0);
        super.onCreate(savedInstanceState);
        // The base class may finish the activity during super.onCreate. The layout is then never
        // set and every view field stays null.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_web_browser_manage_tab);

        getWindow().setStatusBarColor(ColorCompat.getColor(this, R.color.bg_browser));

        // Title bar
        titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.TitleButton> titleBarItems = new ArrayList<>();
        // Add new tab item
        TitleBar.TitleButton addNewTabItem = new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_browser_add_tab),
                new TitleBar.ButtonText(R.string.add_new_tab),
                new AddTabClickListener(this));
        titleBarItems.add(addNewTabItem);
        // Close all tabs item
        closeAllTabsItem = new TitleBar.TitleButton(
                new TitleBar.ButtonIcon(R.drawable.ic_vector_browser_close_all_tabs),
                new TitleBar.ButtonText(R.string.close_all_tabs),
                new ViewActionHandler(this));
        // The button stays hidden until showTabs receives at least one tab.
        closeAllTabsItem.visible = false; // Hide on this state.
        titleBarItems.add(closeAllTabsItem);

        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBar.elevation = 0.0F;
        titleBar.titleTextColor = ColorCompat.getColor(this, R.color.browser_search_text);
        titleBarConfigure.setBackClickListener(new ManageTabBackListener(this));
        titleBar.buttonColor = ColorCompat.getColor(this, R.color.browser_search_text);
        titleBar.backgroundColor = ColorCompat.getColor(this, R.color.bg_browser);
        titleBar.titleButtons = titleBarItems;
        titleBar.backgroundAlpha = 230;
        titleBarConfigure.apply();

        // Recycler view
        tabList = findViewById(R.id.rv_tabs);
        // One column per 200 dp of width, with at least 2. A 360 dp screen gives 1, raised to 2,
        // and a 900 dp screen gives 4.
        int spanCount = Math.max(2, (int) DateUtils2.getScreenWidthDp(this) / 200);
        layoutManager = new GridLayoutManager(this, spanCount);
        tabList.setLayoutManager(layoutManager);
        tabAdapter = new TabsAdapter(this);
        // Clicks on tab cards go to ManageTabListListener, which is built with this activity.
        tabAdapter.listener = new ManageTabListListener(this);
        tabList.setAdapter(tabAdapter);

        emptyView = findViewById(R.id.ll_empty_tabs);
        messageBar = findViewById(R.id.message_bar);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_down_out);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // layoutManager is null when onCreate returned early.
        if (layoutManager != null) {
            int spanCount = Math.max(2, (int) DateUtils2.getScreenWidthDp(this) / 200);
            layoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * Bottom sheet that asks the user to confirm closing every tab, with a cancel button and a
     * close button.
     */
    public static class CloseAllTabsDialog extends BaseBottomSheet<WebBrowserManageTabActivity> {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
            View dialogView = inflater.inflate(R.layout.sheet_browser_confirm, container, false);
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.close_all_tabs);
            TextView tvContent = dialogView.findViewById(R.id.tv_content);
            tvContent.setText(R.string.msg_browser_confirm_close_all_tabs);

            TextView btnCancel = dialogView.findViewById(R.id.btn_negative);
            btnCancel.setText(R.string.cancel);
            btnCancel.setOnClickListener(new CancelClickListener(this));
            TextView btnOk = dialogView.findViewById(R.id.btn_positive);
            btnOk.setText(R.string.close);
            // The confirm listener is built with this sheet and the code 1.
            btnOk.setOnClickListener(new ConfirmClickListener(this, 1));

            return dialogView;
        }
    }

    /**
     * ------------------------------------------------------------
     * IMPLEMENTATION OF ManageTabView.
     * ------------------------------------------------------------
     **/
    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showTabs(ArrayList<TabInfo> tabs, long currentTabId) {
        // First load is judged by an empty adapter. This is also true after a previous empty list,
        // so the hide-and-scroll step repeats whenever tabs reappear.
        boolean isFirstLoad = tabAdapter.tabs.size() == 0;
        if (isFirstLoad) {
            // INVISIBLE, unlike GONE, keeps the grid laid out, so it can scroll to the current tab
            // while hidden.
            tabList.setVisibility(View.INVISIBLE);
        }

        // calculateDiff runs now, while adapter.tabs still holds the old list, so the clear and
        // addAll below are safe. Both the old and the new current-tab ids are given to the diff
        // callback.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new TabsAdapter.DiffCallback(
                        tabAdapter.tabs, tabs, tabAdapter.currentTabId, currentTabId));
        tabAdapter.tabs.clear();
        tabAdapter.tabs.addAll(tabs);
        tabAdapter.currentTabId = currentTabId;
        diffResult.dispatchUpdatesTo(tabAdapter);

        int tabCount = tabs.size();
        emptyView.setVisibility(tabCount == 0 ? View.VISIBLE : View.GONE);
        // The button change only shows once configure.apply runs below.
        closeAllTabsItem.visible = tabCount != 0;
        TitleBar.Configure configure = titleBar.getConfigure();
        // The title uses the plural form for the count, for example a "tabs" form with 3.
        configure.setTitleText(getResources().getQuantityString(R.plurals.tabs_count, tabCount, tabCount));
        configure.apply();

        if (isFirstLoad) {
            // The position stays -1 when no tab in the list has currentTabId.
            int position = -1;
            int index = 0;
            for (TabInfo tab : tabs) {
                if (tab.id == currentTabId) {
                    position = index;
                    break;
                }
                index++;
            }

            // When the current tab is not found, no scroll is posted and the grid is made visible
            // here instead.
            if (position >= 0 && position < tabCount) {
                // Only scroll if the index is valid.
                final int finalPosition = position;
                // The scroll is posted so it runs after this call, once the adapter updates have
                // been dispatched.
                tabList.post(new ScrollToTabRunnable(this, finalPosition));
            } else {
                tabList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onTabsClosed(final int tabCount) {
        // The message uses the plural form for the number of closed tabs and offers undo.
        messageBar.show(getResources().getQuantityString(R.plurals.msg_browser_tabs_closed, tabCount, tabCount),
                null, getString(R.string.undo), new UndoCloseTabsListener(this));
    }

    @Override
    public final void onTabClosed(final TabInfo tabInfo) {
        // The message names the closed tab by the title it reports for this Context.
        messageBar.show(getString(R.string.msg_browser_tab_closed, tabInfo.getTitle(this)),
                null, getString(R.string.undo), new UndoCloseTabListener(this));
    }
}
