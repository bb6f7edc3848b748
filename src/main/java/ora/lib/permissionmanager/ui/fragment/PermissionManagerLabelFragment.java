package ora.lib.permissionmanager.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.permission.SensitivePermissionGroups;
import appinfo.AppPermissionInfo;
import appinfo.PermissionGroup;
import f20.PermissionManagerLabelPresenterContract;
import f20.PermissionManagerLabelView;
import mvp.PresenterBinding;
import mvp.PresenterFragment;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import ora.lib.permissionmanager.ui.persenter.PermissionManagerLabelPresenter;

/**
 * The "Permissions" page of the permission manager: each sensitive permission group with the
 * number of apps requesting it. A tap lists those apps; picking one opens its permissions.
 */
@PresenterBinding(PermissionManagerLabelPresenter.class)
public class PermissionManagerLabelFragment extends PresenterFragment<PermissionManagerLabelPresenterContract>
        implements PermissionManagerLabelView {
    /**
     * The system permission group shown for each group id of SensitivePermissionGroups; null where
     * the group has no system counterpart and is named after one of its permissions.
     */
    public static final String[] SYSTEM_GROUPS = {
            "android.permission-group.ACTIVITY_RECOGNITION",
            "android.permission-group.SENSORS",
            "android.permission-group.CALENDAR",
            "android.permission-group.CAMERA",
            "android.permission-group.CONTACTS",
            "android.permission-group.LOCATION",
            "android.permission-group.PHONE",
            null,
            null,
            "android.permission-group.MICROPHONE",
            "android.permission-group.SMS"
    };

    public final LabelAdapter adapter = new LabelAdapter();
    public RecyclerView recyclerView;
    public List<AppPermissionInfo> apps = new ArrayList<>();
    public String filterText = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionManagerLabelPresenterContract presenter = presenterDelegate.getPresenter();
        if (presenter != null) {
            presenter.loadLabels();
        }
    }

    @Override
    public void showLabels(ArrayList labels) {
        apps = new ArrayList<>();
        for (Object app : labels) {
            apps.add((AppPermissionInfo) app);
        }
        rebuild();
    }

    /** Keeps only groups whose name contains the text, ignoring case. */
    public void filter(String text) {
        filterText = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        rebuild();
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    public void rebuild() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        adapter.labels.clear();
        for (PermissionGroup group : SensitivePermissionGroups.GROUPS) {
            Label label = new Label(group.id, groupName(context, group));
            for (AppPermissionInfo app : apps) {
                if ((app.permissionMask & (1 << group.id)) != 0) {
                    label.apps.add(app);
                }
            }
            if (label.apps.isEmpty()) {
                continue;
            }
            if (filterText.isEmpty() || label.name.toLowerCase(Locale.getDefault()).contains(filterText)) {
                adapter.labels.add(label);
            }
        }
        // Most requested first.
        adapter.labels.sort((a, b) -> Integer.compare(b.apps.size(), a.apps.size()));
        adapter.notifyDataSetChanged();
    }

    /** The system's name of the group, else the name of one of its permissions, else its id. */
    public static String groupName(Context context, PermissionGroup group) {
        PackageManager pm = context.getPackageManager();
        String systemGroup = group.id >= 0 && group.id < SYSTEM_GROUPS.length ? SYSTEM_GROUPS[group.id] : null;
        if (systemGroup != null) {
            try {
                return pm.getPermissionGroupInfo(systemGroup, 0).loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException ignored) {
                // Fall back to a permission's name below.
            }
        }
        for (String permission : group.permissions) {
            try {
                CharSequence name = pm.getPermissionInfo(permission, 0).loadLabel(pm);
                if (name != null && name.length() > 0) {
                    return name.toString();
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // Try the next permission of the group.
            }
        }
        return String.valueOf(group.id);
    }

    public void showApps(Label label) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        CharSequence[] names = new CharSequence[label.apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = label.apps.get(i).label;
        }
        new AlertDialog.Builder(context)
                .setTitle(label.name)
                .setItems(names, (dialog, which) -> {
                    Intent intent = new Intent(context, AppPermissionsActivity.class);
                    intent.putExtra("package_name", label.apps.get(which).packageName);
                    startActivity(intent);
                })
                .show();
    }

    /** A permission group and the apps requesting it. */
    public static final class Label {
        public final int groupId;
        public final String name;
        public final List<AppPermissionInfo> apps = new ArrayList<>();

        public Label(int groupId, String name) {
            this.groupId = groupId;
            this.name = name;
        }
    }

    public final class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {
        public final List<Label> labels = new ArrayList<>();

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
            Label label = labels.get(position);
            holder.nameView.setText(label.name);
            holder.countView.setText(String.valueOf(label.apps.size()));
            holder.itemView.setOnClickListener(v -> showApps(label));
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        public final class LabelViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView countView;

            public LabelViewHolder(Context context) {
                super(new LinearLayout(context));
                LinearLayout row = (LinearLayout) itemView;
                int padding = PermissionManagerAppFragment.dp(context, 16);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TypedValue outValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                row.setBackgroundResource(outValue.resourceId);
                nameView = new TextView(context);
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                countView = new TextView(context);
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.addView(countView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
