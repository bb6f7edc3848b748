/*
 * Lists apps the user can add, in a recycler backed by AddGameAdapter. Each onStart asks the
 * presenter to scan while an indeterminate spinner shows. The presenter answers through
 * showLoading, showApps and removeApp, which show the spinner, replace the adapter's list or trim
 * it, and row actions go to itemListener.
 */
package ora.lib.selmemex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import handlers.IndexedClickListener;

import java.util.List;

import util.CollectionUtils2;

import callbacks.ItemActionCallback;

import gamecontract.AddGamePresenterApi;
import gamecontract.AddGameView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.AddGamePresenter;

import storage.manager.ora.R;

import mvpbinding.PresenterBinding;

import adapter.AddGameAdapter;

@PresenterBinding(AddGamePresenter.class)
public class AddGameActivity extends AppBaseActivity<AddGamePresenterApi> implements AddGameView {
    public static final int initialValue = 0;
    public ProgressBar loadingBar;
    public AddGameAdapter adapter;
    /**
     * Set as the adapter's presenter, so row actions go through ItemActionCallback with index 8.
     */
    public final ItemActionCallback itemListener = new ItemActionCallback(this, 8);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_games);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_add_games);
        configure.setOnBackClickListener(new IndexedClickListener(this, 8));
        configure.apply();

        ThinkRecyclerView v_apps = findViewById(R.id.rv_apps);
        AddGameAdapter addGameAdapter = new AddGameAdapter();
        addGameAdapter.activity = this;
        // Stable ids are set before the adapter is attached, since RecyclerView throws if they
        // change while observers are registered.
        addGameAdapter.setHasStableIds(true);
        this.adapter = addGameAdapter;

        addGameAdapter.presenter = itemListener;

        v_apps.setLayoutManager(new LinearLayoutManager(this));
        v_apps.setAdapter(adapter);
        v_apps.setHasFixedSize(true);
        loadingBar = findViewById(R.id.cpb_loading);
        loadingBar.setIndeterminate(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen scans again.
        presenterHolder.getPresenter().startCacheScan();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showApps(List<GameApp> apps) {
        loadingBar.setVisibility(View.GONE);
        // Hides the spinner and replaces the list wholesale; the adapter holds this very list, so
        // later removeApp calls change it.
        adapter.apps = apps;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeApp(GameApp app) {
        if (app != null) {
            AddGameAdapter adapter = this.adapter;
            if (!CollectionUtils2.isEmpty(adapter.apps)) {
                // remove goes by GameApp.equals, so the first entry with the same package and
                // activity name is removed; the adapter is refreshed even when the list was empty.
                adapter.apps.remove(app);
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
