/*
 * Shows a non-cancelable dialog suggesting the user exempt the app from battery optimization. For
 * request code 257, onActivityResult reads the exemption state back from the system, logs it as an
 * analytics event tagged as coming from the task result, and finishes. The dialog's onStart sizes
 * its window to the screen width minus 30 dp on each side, over a transparent background.
 */
package ora.lib.common.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.util.HashMap;

import analytics.Analytics;

import clicks.CloseBatteryListener;
import clicks.EnableBatteryListener;

import settings.BatteryOptimizationHelper;

import storage.manager.ora.R;

import utils.DateUtils2;
import utils.DensityUtils;

public class SuggestIgnoreBatteryActivity extends DialogFragmentActivity {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not used; the exemption state is queried directly. Other request
        // codes leave the activity open.
        if (requestCode == 257) {
            boolean isIgnoreBattery = BatteryOptimizationHelper.isIgnoringBatteryOptimizations(this);
            Analytics.getInstance().logEvent("PER_IgnoreBattery", new HashMap<String, Object>() {{
                put("result", isIgnoreBattery ? "success" : "failed");
                put("from",  "TaskResult");
            }});
            finish();
        }
    }

    @Override
    public final void showDialogFragment() {
        try {
            IgnoreBatteryDialogFragment fragment = new IgnoreBatteryDialogFragment();
            fragment.setCancelable(false);
            // Showing after the state has been saved throws IllegalStateException; it is
            // swallowed, leaving the host without a dialog.
            fragment.show(getSupportFragmentManager(), "SuggestIgnoreBatteryOptimizationDialogFragment");
        } catch (IllegalStateException ignored) {
            // show fragment may fail
        }
    }

    public static class IgnoreBatteryDialogFragment extends ThinkDialogFragment.HostedDialogFragment<SuggestIgnoreBatteryActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_suggest_ignore_battery_optimization, null);
            view.findViewById(R.id.btn_enable).setOnClickListener(new EnableBatteryListener(this, 1));
            view.findViewById(R.id.iv_close).setOnClickListener(new CloseBatteryListener(this, 1));
            // The translucent no-title style together with the custom view makes the inflated
            // layout the whole dialog.
            return new AlertDialog.Builder(getContext(), R.style.DialogNoTitleTranslucent).setView(view).create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            // The window tweaks need both a context and a created dialog; by onStart the dialog
            // window exists and the layout changes take effect.
            if (getContext() == null || getDialog() == null) {
                return;
            }

            final Window window = getDialog().getWindow();
            int margin = DensityUtils.dpToPx(getContext(), 30f);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Width is the screen width minus twice the margin; for example, a 1080 px screen at
            // density 3 gives a 90 px margin and a 900 px width. The height wraps the content.
            window.setLayout(DateUtils2.getScreenSize(getContext()).x - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
