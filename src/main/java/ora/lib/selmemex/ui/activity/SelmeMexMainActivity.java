/*
 * Main game-assistant screen. It lists the user's games, hosts a native ad, and links to the game
 * box and to shortcut creation. onCreate preloads and requests the ad, builds the title bar and
 * games list, and writes two flags to the "game_assistant" preferences. The presenter fills the
 * list through showGameApps and reloads it on every onStart and refreshData. Back closes the
 * screen only when checkCanExit allows. Otherwise a dialog suggesting a game shortcut is shown
 * instead. Two nested dialog fragments are hosted by this activity, and the adapter reaches it
 * through the listener classes at the bottom.
 */
package ora.lib.selmemex.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.lock.listener.ActivityActionClickListener;
import activityresult.ActivityResultListener;
import ads.AdManager;
import adtype.AdType;
import app.ui.listener3.MainMenuClickListener;
import app.ui.listener3.SystemUiToggleListener;
import shredder.listener.DispatchClickListener;
import adapter.SelmeMexAppAdapter;
import gamecontract.IGameAssistantMainPresenter;
import gamecontract.IGameAssistantMainView;
import gamehelper.GameAssistantHelper;
import gameui.GamesLayoutManager;
import gameui.RemoveGameConfirmListener;
import logging.Logger;
import mvp.PresenterBinding;
import viewlisteners.ActivityViewClickListener;

import io.bidmachine.NativeAdLoadedListener;
import io.bidmachine.MeHeaderInsetsOrGameShortcutListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.presenter.SelmeMexMainPresenter;

import storage.manager.ora.R;

@PresenterBinding(SelmeMexMainPresenter.class)
public class SelmeMexMainActivity extends AppBaseActivity<IGameAssistantMainPresenter> implements IGameAssistantMainView, ActivityResultListener {
    public static final Logger LOG = new Logger("SelmeMexMainActivity");
    public SelmeMexAppAdapter gameAdapter;
    public View emptyView;
    public RelativeLayout nativeAdPlaceholder;
    /**
     * Handle returned by requestAd in onCreate, destroyed in onDestroy when present.
     */
    public AdManager.AdStackEntry adHandle;

    @Override
    public final void showGameApps(List<GameApp> list) {
        // An empty list shows the empty view, and the adapter still receives that empty list.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        SelmeMexAppAdapter adapter = this.gameAdapter;
        adapter.apps = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_assistant_main);

        AdManager adManager = AdManager.getInstance();
        AdType adType = AdType.Native;
        // The same adType value is used again below to decide whether the ad container is shown.
        adManager.preloadAd(adType, "N_SelmeMex");

        ArrayList<TitleBar.TitleButton> titleItems = new ArrayList<>();
        TitleBar.TitleButton tbIconCreateShortcut = new TitleBar.TitleButton();
        tbIconCreateShortcut.text = new TitleBar.ButtonText(R.string.desc_create_game_shortcut);
        tbIconCreateShortcut.clickListener = new MeHeaderInsetsOrGameShortcutListener(this, 4);
        titleItems.add(tbIconCreateShortcut);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_game_boost);
        // Buttons are assigned straight to the title bar, and setButtonsVisible then makes them
        // appear when configure is applied.
        titleBar.titleButtons = titleItems;
        configure.setButtonsVisible(true);
        configure.setBackClickListener(new MainMenuClickListener(this, 5));
        configure.apply();

        findViewById(R.id.rl_add_game).setOnClickListener(new SystemUiToggleListener(this, 1));

        RecyclerView tvGames = findViewById(R.id.rv_games);
        GamesLayoutManager layoutManager = new GamesLayoutManager(this);
        tvGames.setLayoutManager(layoutManager);
        SelmeMexAppAdapter appAdapter = new SelmeMexAppAdapter();
        // Starting with an empty, non-null list means checkCanExit counts zero games until the
        // first load finishes.
        appAdapter.apps = new ArrayList<>();
        appAdapter.setHasStableIds(true);
        gameAdapter = appAdapter;
        appAdapter.listener = emptyMarker;
        tvGames.setAdapter(appAdapter);

        emptyView = findViewById(R.id.ll_emptyView);
        nativeAdPlaceholder = findViewById(R.id.rl_native_ad_placeholder_1);

        // The ad container is shown or hidden once, at creation, based on shouldShowAd for the
        // native placement.
        findViewById(R.id.mwll_ad_container).setVisibility(AdManager.getInstance().shouldShowAd(adType, "N_SelmeMex") ? View.VISIBLE : View.GONE);

        // This records that the page has been opened at least once.
        SharedPreferences sharedPreferences = getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
        SharedPreferences.Editor mainEdit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (mainEdit != null) {
            mainEdit.putBoolean("has_opened_game_assistant", true);
            mainEdit.apply();
        }


        findViewById(R.id.v_game_box).setOnClickListener(new ActivityViewClickListener(this, 1));

        // Sets should_remind_new_games to false each time this screen is created, recreations
        // included.
        sharedPreferences = getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2;
        if (sharedPreferences == null) {
            editor2 = null;
        } else {
            editor2 = sharedPreferences.edit();
        }
        if (editor2 != null) {
            editor2.putBoolean("should_remind_new_games", false);
            editor2.apply();
        }

        getIntent();
        Logger helperLogger = GameAssistantHelper.LOG;

        // The returned handle is kept so onDestroy can release the ad.
        adHandle = adManager.requestAd(new NativeAdLoadedListener(this, 2));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // For example, with the shortcut flag unset (so it defaults to true) and three
                // games listed, the dialog opens and the page stays. With zero games, or the flag
                // false, the page finishes.
                if (checkCanExit()) {
                    finish();
                }
            }
        });
    }

    // Offers to create the game shortcut first; returns true when the page may close.
    public final boolean checkCanExit() {
        boolean shouldCreateGameShortcut = true;
        SharedPreferences pref = getSharedPreferences("game_assistant", Context.MODE_PRIVATE);
        // The flag stays true both when preferences are unavailable and when the key has never
        // been written.
        if (pref != null) {
            shouldCreateGameShortcut = pref.getBoolean("should_create_game_shortcut", true);
        }
        if (shouldCreateGameShortcut) {
            List<GameApp> gameApps = gameAdapter.apps;
            if ((gameApps == null ? 0 : gameApps.size()) > 0) {
                Bundle args = new Bundle();
                // Read by the dialog into shouldFinishIfCancel.
                args.putBoolean("should_finish_if_cancel", true);
                SuggestCreateGameShortcutDialogFragment fragment = new SuggestCreateGameShortcutDialogFragment();
                fragment.setArguments(args);
                fragment.showDialog(this, "SuggestCreateGameShortcutDialogFragment");
                // Returning false keeps the page open while the dialog is up.
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // The handle is null when no ad was requested, so the destroy call is guarded.
        AdManager.AdStackEntry handle = this.adHandle;
        if (handle != null) {
            handle.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading on every start refreshes the list whenever the screen becomes visible again,
        // not just at creation.
        presenterDelegate.getPresenter().loadGames();
    }

    @Override
    public final void refreshData() {
        presenterDelegate.getPresenter().loadGames();
    }

    /**
     * Dialog suggesting a game shortcut. It reads should_finish_if_cancel into
     * shouldFinishIfCancel, which is false when absent. It uses a custom view whose two buttons
     * each get their own listener.
     */
    public static class SuggestCreateGameShortcutDialogFragment extends ThinkDialogFragment.HostedDialogFragment<SelmeMexMainActivity> {
        public boolean shouldFinishIfCancel;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            shouldFinishIfCancel = getArguments().getBoolean("should_finish_if_cancel", false);
            View dialogView = View.inflate(getContext(), R.layout.dialog_suggest_create_game_assistant_shortcut, null);
            dialogView.findViewById(R.id.btn_negative).setOnClickListener(new DispatchClickListener(this, 1));
            dialogView.findViewById(R.id.btn_positive).setOnClickListener(new ActivityActionClickListener(this, 3));

            ThinkDialogFragment.Builder b = new ThinkDialogFragment.Builder(getContext());
            // 8 is the value of View.GONE, so the builder's header is hidden and only the custom
            // view appears.
            b.headerVisibility = 8;
            b.customView = dialogView;
            return b.create();
        }
    }

    /**
     * Asks the user to confirm removing the single game passed under "key_file_info". The game's
     * label is the title, and the confirm listener is bound to this fragment.
     */
    public static final class ConfirmRemoveGameDialogFragment extends ThinkDialogFragment.HostedDialogFragment<SelmeMexMainActivity> {
        public GameApp gameApp;
        public HashSet<GameApp> selectedApps;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            if (args != null) {
                gameApp = (GameApp) args.getParcelable("key_file_info");
                selectedApps = new HashSet<>();
                // The selection holds just the one game from the arguments, so removal works from
                // a one-element set.
                selectedApps.add(gameApp);
            }
            ThinkDialogFragment.Builder b = new ThinkDialogFragment.Builder(getActivity());
            b.title = gameApp.getAppLabel(getContext());
            b.setMessage(R.string.text_game_removal_confirm);
            b.setPositiveButton(R.string.confirm, new RemoveGameConfirmListener(this), true);
            b.setNegativeButton(io.bidmachine.R.string.cancel, null);
            return b.create();
        }
    }

    /**
     * Built as a field initializer, before onCreate, so it exists when the adapter is given its
     * listener.
     */
    public final SelmeMexItemListener emptyMarker = new SelmeMexItemListener();

    /** Lets the game list reach this screen, to ask before removing a game. */
    public class AppAdapterListener {
        /**
         * Captures the enclosing activity when a listener is created, giving the adapter a direct
         * reference to this screen.
         */
        public final SelmeMexMainActivity activity = SelmeMexMainActivity.this;
    }

    /** The listener the game list is given. */
    public class SelmeMexItemListener extends AppAdapterListener {
    }
}
