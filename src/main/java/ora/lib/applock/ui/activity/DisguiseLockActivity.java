/*
 * Lets the user switch the disguise feature on or off and view a list of apps with a per-app
 * disguised flag, through a presenter bound by annotation. onCreate builds the title bar with
 * help, select-all and deselect-all buttons, the enable toggle with its label and mask, and an
 * empty recycler adapter. The presenter later fills the list through showApps or
 * showAppsAfterDisguiseEnabled. Both show the two select buttons only while "disguise_enabled" is
 * set and the list is non-empty. onAppDisguiseEnabled and onAppDisguiseDisabled flip the flag on a
 * given app and redraw the list.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fw.DisguiseApp;

import app.lock.listener.DisguiseLockCloseClickListener;
import app.lock.listener.DisguiseLockHelpClickListener;
import app.lock.listener.DisguiseLockPrimaryActionListener;
import app.lock.listener.DisguiseLockSecondaryActionListener;
import app.lock.listener.DisguiseToggleListener;
import app.lock.listener.LazyCacheSupplier;

import applock.ui.adapter.DisguiseAppAdapter;

import java.util.ArrayList;
import java.util.List;

import jw.DisguiseLockMvpPresenter;
import jw.DisguiseLockMvpView;

import lj.CollectionUtils;

import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

import storage.manager.ora.R;

import mvp.PresenterBinding;

/**
 * The annotation names DisguiseLockPresenter as the presenter for this view.
 */
@PresenterBinding(DisguiseLockPresenter.class)
public class DisguiseLockActivity extends AppLockSecureBaseActivity<DisguiseLockMvpPresenter> implements contract.DisguiseLockView {
    public DisguiseAppAdapter adapter;
    public TitleBar.TitleButton selectAllButton;
    public TitleBar.TitleButton deselectAllButton;
    public ThinkToggleButton enableToggle;
    public TitleBar titleBar;

    @Override
    public final void onAppDisguiseEnabled(DisguiseApp disguiseApp) {
        DisguiseAppAdapter disguiseAppAdapter = this.adapter;
        disguiseAppAdapter.getClass();
        disguiseApp.disguised = true;
        disguiseAppAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onAppDisguiseDisabled(DisguiseApp disguiseApp) {
        DisguiseAppAdapter disguiseAppAdapter = this.adapter;
        disguiseAppAdapter.getClass();
        disguiseApp.disguised = false;
        disguiseAppAdapter.notifyDataSetChanged();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences;
        // Initial visibility of the select-all and deselect-all buttons, taken from
        // "disguise_enabled" and false without preferences.
        boolean z = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disguise_lock);
        sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            z = sharedPreferences.getBoolean("disguise_enabled", false);
        }
        List arrayList = new ArrayList();
        arrayList.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_help), new TitleBar.ButtonText(R.string.help), new DisguiseLockHelpClickListener(this)));
        this.selectAllButton = new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_disguise_select_all), new TitleBar.ButtonText(R.string.select_all), new DisguiseLockPrimaryActionListener(this));
        this.selectAllButton.visible = z;
        arrayList.add(this.selectAllButton);
        this.deselectAllButton = new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_disguise_unselect_all), new TitleBar.ButtonText(R.string.deselect_all), new DisguiseLockSecondaryActionListener(this));
        this.deselectAllButton.visible = z;
        arrayList.add(this.deselectAllButton);
        this.titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = this.titleBar.getConfigure();
        // Three buttons are added but at most two are shown directly in the title bar.
        configure.setMaxVisibleButtons(2);
        configure.titleBar.titleButtons = arrayList;
        configure.setTitle(R.string.title_disguise);
        configure.setOnBackClickListener(new DisguiseLockCloseClickListener(this));
        configure.apply();
        SharedPreferences sharedPreferences2 = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The same preference is read again to set the switch label, the mask and the toggle
        // state.
        boolean z2 = sharedPreferences2 == null ? false : sharedPreferences2.getBoolean("disguise_enabled", false);
        TextView textView = findViewById(R.id.tv_switch);
        textView.setText(z2 ? R.string.enabled : R.string.disabled);
        View findViewById = findViewById(R.id.v_mask);
        // The mask shows only while disguise is off.
        findViewById.setVisibility(z2 ? View.GONE : View.VISIBLE);
        this.enableToggle = findViewById(R.id.sw_enable);
        // The toggle listener gets the label and mask so it can update them when the switch
        // changes.
        this.enableToggle.setThinkToggleButtonListener(new DisguiseToggleListener(this, textView, findViewById));
        if (z2) {
            // The toggle starts in the state saved in preferences, with false passed in both
            // branches.
            this.enableToggle.turnOn(false);
        } else {
            this.enableToggle.turnOff(false);
        }
        View findViewById2 = findViewById(R.id.rl_empty_view);
        ThinkRecyclerView thinkRecyclerView = findViewById(R.id.trv_disguise_lock);
        // rl_empty_view is registered as the list's empty view.
        thinkRecyclerView.setEmptyView(findViewById2);
        thinkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new DisguiseAppAdapter();
        // The adapter starts with no app list. Its presenter field gets a LazyCacheSupplier built
        // on this activity.
        this.adapter.presenter = new LazyCacheSupplier(this);
        thinkRecyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void showAppsAfterDisguiseEnabled(List<DisguiseApp> list) {
        boolean z = true;
        this.adapter.apps = list;
        this.adapter.notifyDataSetChanged();
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // The buttons are visible only when disguise is enabled and the list has items. Enabled
        // with an empty list gives false, and disabled with any list gives false.
        boolean z2 = (sharedPreferences == null ? false : sharedPreferences.getBoolean("disguise_enabled", false)) && !CollectionUtils.isEmpty(list);
        this.selectAllButton.visible = z2;
        TitleBar.TitleButton button = this.deselectAllButton;
        // This repeats the non-empty check already in z2, so the deselect button always gets the
        // same value as select-all.
        if (!(z2 && !CollectionUtils.isEmpty(list))) {
            z = false;
        }
        button.visible = z;
        // The refresh makes the changed visible flags take effect in the title bar.
        this.titleBar.refresh();
        // Unlike showApps, this also turns the toggle on, with false passed.
        this.enableToggle.turnOn(false);
    }

    @Override
    public final void showApps(List<DisguiseApp> list) {
        boolean z = true;
        this.adapter.apps = list;
        this.adapter.notifyDataSetChanged();
        boolean z2 = (getSharedPreferences("app_lock", Context.MODE_PRIVATE) == null ? false : getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("disguise_enabled", false)) && !CollectionUtils.isEmpty(list);
        this.selectAllButton.visible = z2;
        TitleBar.TitleButton button = this.deselectAllButton;
        if (!(z2 && !CollectionUtils.isEmpty(list))) {
            z = false;
        }
        button.visible = z;
        this.titleBar.refresh();
    }
}
