package kw;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import contract.AppLockListContract;
import contract.AppLockListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lockcore.AppLockManager;

import lockmodel.RemoveApplockEvent;

import lockresult.AppLockActionResult;

import mvp.PresenterBinding;
import mvp.PresenterFragment;

import ora.lib.applock.ui.activity.AddAppLockActivity;
import ora.lib.applock.ui.presenter.AppLockAppListPresenter;

import org.greenrobot.eventbus.EventBus;

import storage.manager.ora.R;

import tasks.AppLoadTask;

/** The app lock's first page: the installed apps, locked ones first; a tap locks or unlocks one. */
@PresenterBinding(AppLockAppListPresenter.class)
public class AppListFragment extends PresenterFragment<AppLockListContract> implements AppLockListView {
    private final AppAdapter adapter = new AppAdapter();
    private TextView lockOffView;
    private TextView requiredActionView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        lockOffView = promptView(context);
        lockOffView.setTag(new AppLockActionResult(1));
        lockOffView.setText(R.string.msg_applock_off);
        layout.addView(lockOffView);
        requiredActionView = promptView(context);
        layout.addView(requiredActionView);
        Button addButton = new Button(context);
        addButton.setId(R.id.btn_add);
        addButton.setText(R.string.title_add_applock);
        addButton.setOnClickListener(v -> startActivity(new Intent(v.getContext(), AddAppLockActivity.class)));
        layout.addView(addButton);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.rv_apps);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks may have changed on another screen, so the list is read again each time.
        presenterDelegate.getPresenter().loadApps();
    }

    @Override
    public void showApps(List<AppLoadTask.AppEntry> apps) {
        adapter.setApps(apps);
    }

    /** A line, gone until shown, whose tap hands the action in its tag to the presenter. */
    private TextView promptView(Context context) {
        TextView view = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setVisibility(View.GONE);
        view.setOnClickListener(v -> presenterDelegate.getPresenter()
                .handleActionResult((AppLockActionResult) v.getTag()));
        return view;
    }

    @Override
    public void showLockEnabled(boolean enabled) {
        lockOffView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /** Shows what the user is to do next (turn the lock on, set a security question); null hides it. */
    @Override
    public void showRequiredActions(Object actions) {
        if (!(actions instanceof AppLockActionResult)) {
            requiredActionView.setVisibility(View.GONE);
            return;
        }
        AppLockActionResult action = (AppLockActionResult) actions;
        requiredActionView.setTag(action);
        requiredActionView.setText(action.action == 2 ? R.string.title_set_security_question : R.string.msg_applock_off);
        // the lock-off line above already asks to turn the lock on
        requiredActionView.setVisibility(action.action == 1 && lockOffView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Locks the app through the presenter, or unlocks it. */
    void toggleLock(AppLoadTask.AppEntry app) {
        if (app.locked) {
            AppLockManager.getInstance(requireContext()).removeLockedApp(app.packageName);
            EventBus.getDefault().post(new RemoveApplockEvent(app.packageName));
        } else {
            presenterDelegate.getPresenter().addApps(new HashSet<>(Collections.singleton(app)));
        }
        app.locked = !app.locked;
    }

    private final class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {
        private final List<AppLoadTask.AppEntry> apps = new ArrayList<>();

        @SuppressWarnings("NotifyDataSetChanged")
        void setApps(List<AppLoadTask.AppEntry> list) {
            apps.clear();
            apps.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppViewHolder(AppEventsHelper.a(parent, R.layout.grid_item_applock_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
            AppLoadTask.AppEntry app = apps.get(position);
            holder.nameView.setText(app.appName);
            try {
                holder.iconView.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(app.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                holder.iconView.setImageDrawable(null);
            }
            holder.lockView.setImageResource(app.locked ? R.drawable.ic_vector_check_primary : R.drawable.ic_vector_gray_check);
            holder.itemView.setOnClickListener(v -> {
                toggleLock(app);
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        }
    }

    private static final class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final ImageView lockView;
        final TextView nameView;

        AppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            lockView = view.findViewById(R.id.iv_check);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
