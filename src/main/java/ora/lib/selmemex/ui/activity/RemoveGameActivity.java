/*
 * Shows games in a three-column grid with check mode on, so the user can pick games to remove.
 * onCreate builds the adapter and forces selection mode. It then wires the remove button, which
 * starts disabled, and gives the adapter's check-change callback that button. Last, it asks the
 * presenter to load games. The presenter replies through showLoading and showRemovableGames.
 */
package ora.lib.selmemex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import checkadapter.SelectableAdapter;
import adapter.AppLockAdapter;
import gamecontract.IRemoveGamePresenter;
import gamecontract.IRemoveGameView;
import gameui.RemoveButtonClickListener;
import gameui.RemoveGameBackListener;
import gameui.RemoveSelectionCallback;
import mvp.PresenterBinding;

import java.util.HashSet;
import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.RemoveGamePresenter;

import storage.manager.ora.R;

@PresenterBinding(RemoveGamePresenter.class)
public class RemoveGameActivity extends AppBaseActivity<IRemoveGamePresenter> implements IRemoveGameView {
    /**
     * Created in onCreate. Each showRemovableGames call replaces its list and empties its
     * selection.
     */
    public AppLockAdapter gameAdapter;
    public final RemoveGameListener listener = new RemoveGameListener();
    public ProgressBar loadingBar;

    @Override
    public final void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showRemovableGames(List<GameApp> games) {
        loadingBar.setVisibility(View.GONE);
        AppLockAdapter adapter = this.gameAdapter;
        adapter.apps = games;
        // Selections from an earlier load are dropped, so none refer to games missing from the new
        // list.
        adapter.selectedApps.clear();
        gameAdapter.notifyDataSetChanged();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_games);

        final TitleBar tb = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = tb.getConfigure();
        configure.setTitle(R.string.title_remove_games);
        configure.setBackClickListener(new RemoveGameBackListener(this));
        configure.apply();

        ThinkRecyclerView gridGames = findViewById(R.id.rv_apps);
        AppLockAdapter appAdapter = new AppLockAdapter();
        appAdapter.activity = this;
        // The selection set is created before check mode and listeners are set, so the adapter has
        // a set to fill before any item is bound.
        appAdapter.selectedApps = new HashSet<>();
        appAdapter.setHasStableIds(true);
        gameAdapter = appAdapter;
        appAdapter.selectionListener = listener;
        // Switches check mode on by hand and notifies any check-change listener already present,
        // as a setter would. The listener used by this screen is only attached later.
        if (!appAdapter.checkMode) {
            appAdapter.checkMode = true;
            SelectableAdapter.CheckChangeListener checkListener = appAdapter.checkChangeListener;
            if (checkListener != null) {
                checkListener.onCheckChanged();
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        gridGames.setLayoutManager(layoutManager);

        gridGames.setAdapter(gameAdapter);
        // Tells the RecyclerView its own size does not change with adapter content, so it can skip
        // some relayouts.
        gridGames.setHasFixedSize(true);
        final Button btnRemove = findViewById(R.id.btn_remove);
        btnRemove.setOnClickListener(new RemoveButtonClickListener(this));
        btnRemove.setEnabled(false);
        loadingBar = findViewById(R.id.cpb_loading);
        // Assigned after the button is found, because the callback receives that button.
        gameAdapter.checkChangeListener = new RemoveSelectionCallback(this, btnRemove);
        // Loading starts only once the adapter and loading bar exist, since the results arrive
        // through showRemovableGames, which uses both.
        presenterDelegate.getPresenter().loadGames();
    }
}
