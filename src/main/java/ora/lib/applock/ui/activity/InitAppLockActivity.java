/*
 * Lets the user pick which installed apps to lock when first setting up the app lock. The bound
 * presenter loads the apps and reports back through showAppList or disableEnableButton. A
 * selection listener keeps the enable button's label in step with the number of selected apps.
 * After recreation, onCreate reuses the presenter's state instead of loading again.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.appevents.AppEventsHelper;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.listeners.FinishActivityClickListener;

import fw.LockableApp;

import app.lock.listener.ActivityActionClickListener;

import applock.ui.adapter.InitAppLockAdapter;

import java.util.List;
import java.util.Set;

import jw.InitAppLockMvpPresenter;
import jw.InitAppLockMvpView;

import ora.lib.applock.ui.presenter.InitAppLockPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import ry.SelectableAdapter;

import storage.manager.ora.R;

import activityresult.ActivityResultListener;

import mvp.PresenterBinding;

import mvp.PresenterHolder;

@PresenterBinding(InitAppLockPresenter.class)
public class InitAppLockActivity extends AppBaseActivity<InitAppLockMvpPresenter> implements InitAppLockMvpView, ActivityResultListener {
    public final AppEventsHelper appEventsHelper = new AppEventsHelper();
    /**
     * Rewrites the button label with the current selection count, for example 3 selected apps
     * gives btn_enable_applock formatted with 3.
     */
    public final SelectableAdapter.OnSelectionChangedListener selectionChangedListener = new SelectableAdapter.OnSelectionChangedListener() {
        @Override
        public final void onSelectionChanged() {
            Button button = InitAppLockActivity.this.enableButton;
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(InitAppLockActivity.this.adapter.selectedApps.size());
            button.setText(InitAppLockActivity.this.getString(R.string.btn_enable_applock, objArr));
        }
    };
    public InitAppLockAdapter adapter;
    public ProgressBar loadingProgressBar;
    public Button enableButton;

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_app_lock);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_app_lock);
        // The back button finishes the activity through a listener given the value 1.
        configure.setOnBackClickListener(new FinishActivityClickListener(this, 1));
        configure.apply();
        ThinkRecyclerView thinkRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_apps);
        thinkRecyclerView.setHasFixedSize(true);
        thinkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new InitAppLockAdapter(this);
        this.adapter.selectable = true;
        this.adapter.appEventsHelper = this.appEventsHelper;
        this.adapter.selectionChangedListener = this.selectionChangedListener;
        thinkRecyclerView.setAdapter(this.adapter);
        this.loadingProgressBar = (ProgressBar) findViewById(R.id.cpb_loading);
        this.loadingProgressBar.setIndeterminate(true);
        this.enableButton = (Button) findViewById(R.id.btn_enable);
        // Before any list arrives, the label shows a count of 0.
        this.enableButton.setText(getString(R.string.btn_enable_applock, Integer.valueOf(0)));
        this.enableButton.setOnClickListener(new ActivityActionClickListener(this, 0));
        PresenterHolder<InitAppLockMvpPresenter> presenterHolder = this.presenterHolder;
        // A fresh start triggers loading. On recreation, loaded apps are shown again, an enable
        // already in progress keeps the button disabled, and in any other state the activity
        // finishes.
        if (savedInstanceState == null) {
            presenterHolder.getPresenter().loadApps();
        } else if (presenterHolder.getPresenter().isAppsLoaded()) {
            showAppList(presenterHolder.getPresenter().getApps(), presenterHolder.getPresenter().getSelectedApps());
        } else if (presenterHolder.getPresenter().isEnabling()) {
            disableEnableButton();
        } else {
            finish();
        }
    }

    @Override
    public final void disableEnableButton() {
        this.enableButton.setEnabled(false);
    }

    @Override
    public final void showAppList(List<LockableApp> list, Set<LockableApp> set) {
        // 8 is View.GONE, so the spinner is removed from the layout once the list is available.
        this.loadingProgressBar.setVisibility(8);
        InitAppLockAdapter appAdapter = this.adapter;
        appAdapter.apps = list;
        appAdapter.selectedApps.clear();
        appAdapter = this.adapter;
        appAdapter.selectedApps.clear();
        // The selection is replaced with the presenter's set, and the listener is fired so the
        // label matches the restored count.
        appAdapter.selectedApps.addAll(set);
        SelectableAdapter.OnSelectionChangedListener listener = appAdapter.selectionChangedListener;
        if (listener != null) {
            listener.onSelectionChanged();
        }
        this.adapter.notifyDataSetChanged();
        // The button is enabled only after a list is shown. This undoes a disableEnableButton call
        // made earlier.
        this.enableButton.setEnabled(true);
    }
}
