/*
 * Screen listing the apps on the antivirus ignore list. The presenter calls showLoading, then
 * showIgnoreList with the loaded apps, and onAppRemoved to drop a single app. The header with the
 * app count is visible only while the list has items.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.IgnoreListAdapter;

import util.CollectionUtils2;

import com.moloco.sdk.internal.publisher.nativead.ui.ClickActionListener;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import contract.IgnoreListPresenter;
import contract.IgnoreListView;

import scan.model.IgnoredApp;

import java.util.List;

import app.ui.callback.IgnoreListHolder;

import mvp.PresenterBinding;

import ora.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

@PresenterBinding(AntivirusIgnoreListMainPresenter.class)
public class AntivirusIgnoreListMainActivity extends AppBaseActivity<IgnoreListPresenter> implements IgnoreListView {
    public static final int zero = 0;
    public View headerView;
    public TextView countView;
    public ProgressBar loadingProgressBar;
    public IgnoreListAdapter appListAdapter;
    public final IgnoreListHolder itemClickListener = new IgnoreListHolder(this);

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onAppRemoved(IgnoredApp ignoredApp) {
        // Acts only when the app is present in the adapter's filtered list; otherwise nothing
        // changes.
        if (ignoredApp != null) {
            // This is the adapter's own list rather than a copy, so after the removals below its
            // size already holds the new count. For example, three apps minus one shows 2, and
            // removing the last one hides the header.
            List<IgnoredApp> ignoredAppList = this.appListAdapter.filteredApps;
            if (!CollectionUtils2.isEmpty(ignoredAppList) && ignoredAppList.indexOf(ignoredApp) > -1) {
                IgnoreListAdapter adapter = this.appListAdapter;
                if (!CollectionUtils2.isEmpty(adapter.filteredApps)) {
                    adapter.apps.remove(ignoredApp);
                    adapter.filteredApps.remove(ignoredApp);
                }
                this.appListAdapter.notifyDataSetChanged();
                if (CollectionUtils2.isEmpty(ignoredAppList)) {
                    this.headerView.setVisibility(View.GONE);
                } else {
                    this.headerView.setVisibility(View.VISIBLE);
                    this.countView.setText((String.valueOf(ignoredAppList.size())));
                }
            }
        }
    }

    @Override
    public final void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showIgnoreList(List<IgnoredApp> ignoreList) {
        // A null or empty list hides the header, and the count is set only when the list has
        // items.
        if (ignoreList != null && !ignoreList.isEmpty()) {
            headerView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(ignoreList.size()));
        } else {
            headerView.setVisibility(View.GONE);
        }
        loadingProgressBar.setVisibility(View.GONE);
        IgnoreListAdapter adapter = appListAdapter;
        // The full list and the filtered list are both set to the same object passed in.
        adapter.apps = ignoreList;
        adapter.filteredApps = ignoreList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_ignore_list);
        configure.setBackClickListener(new ClickActionListener(this, 1));
        configure.apply();
        headerView = findViewById(R.id.v_header);
        ((TextView) findViewById(R.id.tv_empty_msg)).setText(R.string.text_add_to_ignore_list);
        ((TextView) findViewById(R.id.tv_desc)).setText(R.string.desc_header_ignore_list);
        countView = findViewById(R.id.tv_count);
        loadingProgressBar = findViewById(R.id.cpb_loading);
        View emptyView = findViewById(R.id.v_empty_view);
        // The spinner is indeterminate; showLoading and showIgnoreList switch its visibility.
        loadingProgressBar.setIndeterminate(true);
        ThinkRecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setHasFixedSize(true);
        recyclerView.setEmptyView(emptyView);
        appListAdapter = new IgnoreListAdapter(this);
        // Row clicks go to the listener field that was created with this activity.
        appListAdapter.listener = itemClickListener;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(appListAdapter);
    }
}
