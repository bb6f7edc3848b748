package ora.lib.notificationclean.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.telsara.handler.SearchTextListener;
import dranenia.ActivityActionClickListener;
import dranenia.RecycleBinActionClickListener;
import io.bidmachine.ads.networks.gam_dynamic.TelsaRaToggleOrDisguiseSetupListener;
import logging.Logger;
import mvp.PresenterBinding;
import notificationcleanadapter.TelsaRaAdapter;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.notificationclean.ui.presenter.NotificationCleanSettingsPresenter;
import storage.manager.ora.R;

/**
 * Settings of the notification cleaner: a switch turns the cleaner on or off, and a searchable
 * list chooses whose notifications it cleans. While it is off the list and search are greyed out.
 */
@PresenterBinding(NotificationCleanSettingsPresenter.class)
public class TelsaRaSettingsActivity extends AppBaseActivity<NotificationCleanSettingsPresenter>
        implements NotificationCleanSettingsPresenter.SettingsView {
    public static final Logger LOG = Logger.forClass(TelsaRaSettingsActivity.class);
    public static final Logger logger = LOG;

    public NotificationCleanSettingsPresenter presenter;
    public TitleBar titleBar;
    /** The search button; greyed out while the cleaner is off. */
    public TitleBar.TitleButton switchItem;
    public ThinkToggleButton toggleButton;
    public TextView disabledHint;
    public TelsaRaAdapter adapter;
    public String searchText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = presenterDelegate.getPresenter();
        boolean enabled = isCleanerEnabled(this);
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new TitleBar(this);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_notification_clean);
        configure.setShowBackButton(true);
        configure.setBackClickListener(new ActivityActionClickListener(this, 1));
        switchItem = new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_search),
                new TitleBar.ButtonText(R.string.search), v -> {
                    if (switchItem.enabled) {
                        titleBar.setTitleMode(TitleBar.TitleMode.Search);
                    }
                });
        switchItem.enabled = enabled;
        List<TitleBar.TitleButton> buttons = new ArrayList<>();
        buttons.add(switchItem);
        titleBar.titleButtons = buttons;
        titleBar.searchListener = new SearchTextListener(this);
        // The search bar's back arrow returns to the normal bar; the list shows all apps again.
        titleBar.titleActionListener = new RecycleBinActionClickListener(this, 1);
        titleBar.titleModeListener = mode -> {
            if (mode == TitleBar.TitleMode.View && adapter != null) {
                searchText = null;
                adapter.filter.filter(null);
            }
        };
        configure.apply();
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout switchRow = new LinearLayout(this);
        switchRow.setOrientation(LinearLayout.HORIZONTAL);
        switchRow.setGravity(Gravity.CENTER_VERTICAL);
        switchRow.setPadding(padding, padding, padding, padding);
        TextView switchTitle = new TextView(this);
        switchTitle.setText(R.string.title_notification_clean);
        switchTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        switchRow.addView(switchTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        toggleButton = new ThinkToggleButton(this);
        toggleButton.toggledOn = enabled;
        toggleButton.setChecked(enabled);
        toggleButton.setThinkToggleButtonListener(new TelsaRaToggleOrDisguiseSetupListener(this));
        switchRow.addView(toggleButton);
        root.addView(switchRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        disabledHint = new TextView(this);
        disabledHint.setText(R.string.enable_notification_cleaner_desc);
        disabledHint.setPadding(padding, 0, padding, padding);
        disabledHint.setVisibility(enabled ? View.GONE : View.VISIBLE);
        root.addView(disabledHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TelsaRaAdapter(this);
        adapter.enabled = enabled;
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        presenter.loadApps();
    }

    /** Whether the cleaner is on; it is off until the user turns it on. */
    public static boolean isCleanerEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        return preferences != null && preferences.getBoolean("notification_clean_enabled", false);
    }

    @Override
    public void showApps(List<TelsaRaAdapter.Item> items) {
        adapter.keyword = searchText;
        adapter.setItems(items);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        if (titleBar.titleMode == TitleBar.TitleMode.Search) {
            titleBar.setTitleMode(TitleBar.TitleMode.View);
            return;
        }
        super.onBackPressed();
    }
}
