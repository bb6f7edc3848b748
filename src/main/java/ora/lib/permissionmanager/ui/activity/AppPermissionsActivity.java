package ora.lib.permissionmanager.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.listener.ActivityClickListener;
import app.listener.ClickActionListener;
import app.listener.MultiActionHandler;
import app.listener.PermissionDialogFinishListener;
import app.listener.PermissionFilterDialogListener;

import e20.PermissionAppAdapter;

import f20.AppPermissionsPresenterContract;
import f20.AppPermissionsView;

import mvp.PresenterBinding;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

import storage.manager.ora.R;

import utils.DateUtils2;

/**
 * The permissions one app holds, in their own order or sorted; a button opens the app's system
 * settings to change them.
 */
@PresenterBinding(AppPermissionsPresenter.class)
public class AppPermissionsActivity extends AppBaseActivity<AppPermissionsPresenterContract> implements AppPermissionsView {
    public static final int DEFAULT_MODE = 0;

    public String appPackageName;
    /** 0: the order the app declares them in; 1: sorted. */
    public int sortType = 0;
    public PermissionAppAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPackageName = getIntent().getStringExtra("package_name");
        if (appPackageName == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_app_permissions);
        List<TitleBar.TitleButton> buttons = new ArrayList<>();
        buttons.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(R.drawable.ic_vector_filter),
                new TitleBar.ButtonText(R.string.sort), new MultiActionHandler(this)));
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(DateUtils2.getAppName(this, appPackageName));
        configure.titleBar.titleButtons = buttons;
        configure.setOnBackClickListener(new ClickActionListener(this, 0));
        configure.apply();

        recyclerView = findViewById(R.id.rv_permissions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PermissionAppAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_manage_permission).setOnClickListener(new ActivityClickListener(this, 0));

        presenterDelegate.getPresenter().searchApps(appPackageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app may have been uninstalled from its settings page meanwhile.
        try {
            getPackageManager().getPackageInfo(appPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            new FinishDialogFragment().showSafely(this, "FinishDialogFragment");
        }
    }

    /** Shows the app's permissions the presenter found. */
    public void showPermissions(List items) {
        adapter.setData(items, true);
        if (sortType == 1) {
            adapter.sortItems();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** Chooses the list order. */
    public static class FilterDialogFragment extends ThinkDialogFragment.HostedDialogFragment<AppPermissionsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AppPermissionsActivity activity = getHostActivity();
            CharSequence[] items = {getString(R.string.sort_by_default), getString(R.string.sort_by_name)};
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.sort);
            builder.setSingleChoiceItems(items, activity == null ? 0 : activity.sortType, new PermissionFilterDialogListener(this));
            return builder.create();
        }
    }

    /** The app is gone: there is nothing left to show. */
    public static class FinishDialogFragment extends ThinkDialogFragment.HostedDialogFragment<AppPermissionsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(false);
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setMessage(R.string.result_app_has_uninstalled);
            builder.setPositiveButton(R.string.got_it, new PermissionDialogFinishListener(this));
            return builder.create();
        }
    }
}
