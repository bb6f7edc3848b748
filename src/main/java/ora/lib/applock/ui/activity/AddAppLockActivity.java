/*
 * Lets the user pick apps to add to the app lock. onCreate builds a title bar with a search button
 * and search listeners, sets up the recycler list with its adapter and fast scroller, disables the
 * save button and then asks the presenter to load apps. The presenter's answer arrives in
 * showApps, which hides the spinner and fills the adapter with only the entries not yet locked.
 * Tapping save passes the adapter's selection to the presenter, and onAppsAdded closes the screen.
 * The title mode listener clears the search when the bar returns to view mode.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.listener3.ExitClickListener;

import app.ui.callback.TitleBarClickListener;

import app.lock.listener.SearchTextListener;

import im.Logger;

import applock.ui.adapter.AddAppLockAdapter;

import contract.AddAppLockContract;
import contract.AddAppLockView;

import java.util.ArrayList;
import java.util.List;

import ora.lib.applock.ui.presenter.AddAppLockPresenter;

import ui.scroller.FastScrollerUtils;

import storage.manager.ora.R;

import tasks.AppLoadTask;

import mvp.PresenterBinding;

@PresenterBinding(AddAppLockPresenter.class)
public class AddAppLockActivity extends AppLockSecureBaseActivity<AddAppLockContract> implements AddAppLockView, View.OnClickListener {

    public static final Logger logger4 = new Logger("AddAppLockActivity");

    /**
     * Shared by onCreate, showApps, onClick and the title listener; it holds the full list, the
     * filtered list, the selection and the search filter.
     */
    public AddAppLockAdapter adapter;
    public final SelectCallback helper = new SelectCallback();
    public TitleBar titleBar;
    public Button saveButton;

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_applock);
        ArrayList<TitleBar.TitleButton> arrayList = new ArrayList();
        arrayList.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_search), new TitleBar.ButtonText(R.string.search), new com.applovin.impl.sdk.ad.j_2(this, 1)));
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        this.titleBar = titleBar;
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_add_applock);
        titleBar.titleButtons = arrayList;
        titleBar.searchListener = new SearchTextListener(this);
        titleBar.titleActionListener = new TitleBarClickListener(this, 1);
        configure.setBackClickListener(new ExitClickListener(this, 1));
        // titleListener is declared further down, but instance field initializers run during
        // construction, before onCreate, so it is already non-null here.
        titleBar.titleModeListener = this.titleListener;
        configure.apply();
        ThinkRecyclerView thinkRecyclerView = findViewById(R.id.rv_apps);
        thinkRecyclerView.setHasFixedSize(true);
        thinkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        AddAppLockAdapter addAppLockAdapter = new AddAppLockAdapter(this);
        this.adapter = addAppLockAdapter;
        thinkRecyclerView.setAdapter(addAppLockAdapter);
        FastScrollerUtils.attachFastScroller(thinkRecyclerView, true, null);
        ((ProgressBar) findViewById(R.id.cpb_loading)).setIndeterminate(true);
        Button button = findViewById(R.id.btn_save);
        this.saveButton = button;
        button.setEnabled(false);
        this.saveButton.setOnClickListener(this);
        // Runs last, after the adapter exists, because showApps writes into the adapter and would
        // fail on a null field if the result came back earlier.
        presenterDelegate.getPresenter().loadApps();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_save) {
            presenterDelegate.getPresenter().addApps(this.adapter.selectedLockInfos);
        }

    }

    /** Offers the apps not locked yet. */
    @Override
    public void showApps(List<AppLoadTask.AppEntry> apps) {
        findViewById(R.id.cpb_loading).setVisibility(View.GONE);
        // A fresh list is built each time, so a repeated call replaces the old rows rather than
        // adding to them; for example, 10 entries with 3 locked give 7 rows.
        adapter.apps = new ArrayList<>();
        for (AppLoadTask.AppEntry app : apps) {
            if (!app.locked) {
                adapter.apps.add(app);
            }
        }
        // Both lists point to the same object, so with no search active every unlocked app is
        // shown.
        adapter.filteredApps = adapter.apps;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAppsAdded() {
        finish();
    }

    public final TitleBar.TitleModeListener titleListener = new TitleBar.TitleModeListener() {
        @Override
        public final void onTitleModeChanged(TitleBar.TitleMode mode) {
            // Leaving search clears the bar's text and passes null to the adapter's filter; Search
            // mode only logs, and any other mode closes the activity.
            if (mode == TitleBar.TitleMode.View) {
                titleBar.setSearchText((String) null);
                adapter.searchFilter.filter((String) null);
            } else if (mode == TitleBar.TitleMode.Search) {
                AddAppLockActivity.logger4.debug("onTitle Mode changed to search");
            } else {
                finish();
            }

        }
    };

    public class SelectCallback {
        private SelectCallback() {
        }
    }
}
