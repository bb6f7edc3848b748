package kw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;
import ora.lib.applock.ui.activity.DisguiseLockActivity;
import storage.manager.ora.R;

/** The app lock's second page: break-in alerts, the disguise lock and the settings. */
public class AdvancedFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addEntry(layout, R.string.title_break_in_alerts, BreakInAlertListActivity.class);
        addEntry(layout, R.string.title_disguise, DisguiseLockActivity.class);
        addEntry(layout, io.bidmachine.R.string.settings, AppLockSettingsActivity.class);
        return layout;
    }

    private void addEntry(LinearLayout layout, int titleRes, Class<?> activityClass) {
        Context context = layout.getContext();
        TextView entry = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        entry.setPadding(padding, padding, padding, padding);
        entry.setText(titleRes);
        entry.setOnClickListener(v -> {
            // The break-in alerts open on their permission guide until it has been through once.
            boolean guideShown = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("has_shown_break_in_alert_permission_guide", false);
            boolean toGuide = activityClass == BreakInAlertListActivity.class && !guideShown;
            startActivity(new Intent(context, toGuide ? BreakInAlertPermissionGuideActivity.class : activityClass));
        });
        layout.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
