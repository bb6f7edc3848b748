package adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsHelper;

import java.util.List;

import app.antivirus.AntivirusManager;
import app.ui.callback.IgnoreListHolder;
import im.AppExecutors;
import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import scan.model.IgnoredApp;
import storage.manager.ora.R;

/**
 * The apps the virus scan ignores, each with a button that takes it off the list.
 */
public final class IgnoreListAdapter extends RecyclerView.Adapter<IgnoreListAdapter.IgnoredAppViewHolder> {
    public final AntivirusIgnoreListMainActivity activity;
    public List<IgnoredApp> apps;
    public List<IgnoredApp> filteredApps;
    public IgnoreListHolder listener;

    public IgnoreListAdapter(AntivirusIgnoreListMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return filteredApps == null ? 0 : filteredApps.size();
    }

    @NonNull
    @Override
    public IgnoredAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IgnoredAppViewHolder(AppEventsHelper.a(parent, R.layout.list_item_white_list_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IgnoredAppViewHolder holder, int position) {
        holder.labelText.setText(labelOf(filteredApps.get(position)));
    }

    private String labelOf(IgnoredApp app) {
        if (!TextUtils.isEmpty(app.displayName)) {
            return app.displayName;
        }
        PackageManager packageManager = activity.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(app.packageName, 0);
            app.displayName = packageManager.getApplicationLabel(info).toString();
            return app.displayName;
        } catch (PackageManager.NameNotFoundException e) {
            return TextUtils.isEmpty(app.fallbackName) ? app.packageName : app.fallbackName;
        }
    }

    /** One ignored app. */
    public final class IgnoredAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView labelText;

        public IgnoredAppViewHolder(View view) {
            super(view);
            labelText = view.findViewById(R.id.tv_label);
            view.findViewById(R.id.btn_remove).setOnClickListener(this);
        }

        /** Deletes the app from the ignore list, then takes it off the screen. */
        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position < 0 || position >= getItemCount() || listener == null) {
                return;
            }
            IgnoredApp app = filteredApps.get(position);
            AntivirusIgnoreListMainActivity host = listener.activity;
            AntivirusManager manager = AntivirusManager.getInstance(host);
            Handler handler = new Handler(Looper.getMainLooper());
            AppExecutors.executor.execute(() -> {
                manager.dbHelper.helper.getWritableDatabase().delete("antivirus_ignore_app", "package_name = ?",
                        new String[] {app.packageName});
                handler.post(() -> host.onAppRemoved(app));
            });
        }
    }
}
