package ora.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import app.lock.listener.BreakInAlertsAfterUnlockCloseListener;
import app.lock.listener.BreakInAlertsAfterUnlockSettingsListener;

import applock.ui.adapter.BreakInAlertsAdapter;

import contract.BreakInAlertsAfterUnlockView;

import mvp.PresenterBinding;

import ora.lib.applock.ui.presenter.BreakInAlertsAfterUnlockPresenter;

import storage.manager.ora.R;

/**
 * Shown right after the user unlocks: the break-in alerts taken since the last look, with a row
 * leading to the full list when there are more.
 */
@PresenterBinding(BreakInAlertsAfterUnlockPresenter.class)
public class BreakInAlertsAfterUnlockActivity extends ThemedBaseActivity<BreakInAlertsAfterUnlockPresenter> implements BreakInAlertsAfterUnlockView {

    /** The adapter's way back to this screen. */
    public static final class ActivityRef {
        public final BreakInAlertsAfterUnlockActivity activity;

        public ActivityRef(BreakInAlertsAfterUnlockActivity activity) {
            this.activity = activity;
        }
    }

    public BreakInAlertsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alerts_after_unlock);
        ArrayList<TitleBar.TitleButton> buttons = new ArrayList<>();
        buttons.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_setting),
                new TitleBar.ButtonText(io.bidmachine.R.string.settings), new BreakInAlertsAfterUnlockSettingsListener(this)));
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_break_in_alerts);
        configure.titleBar.titleButtons = buttons;
        configure.setOnBackClickListener(new BreakInAlertsAfterUnlockCloseListener(this));
        configure.apply();

        adapter = new BreakInAlertsAdapter();
        adapter.activity = this;
        adapter.activityRef = new ActivityRef(this);
        RecyclerView recyclerView = findViewById(R.id.rv_break_in_alerts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /** Shows the alerts the presenter loaded. */
    public void showBreakInAlerts(BreakInAlertsAdapter.AlertListData data) {
        adapter.data = data;
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
