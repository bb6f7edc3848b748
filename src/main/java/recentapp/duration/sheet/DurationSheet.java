/*
 * A bottom sheet where the user picks a time range for recent-app statistics and hands the choice
 * to the activity's presenter. Three of its four rows call onDurationSelected, with values 1, 2
 * and 3. The durationType read from the fragment arguments decides which presenter method receives
 * the value. The sheet then dismisses itself.
 */
package recentapp.duration.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.widget.SwitchClickListener;

import bottomsheet.BaseBottomSheet;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

import recentapp.util.DurationLabels;

import storage.manager.ora.R;

public class DurationSheet extends BaseBottomSheet<RecentAppMainActivity> {
    public int durationType;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only the today and yesterday labels are set here; the other two rows keep their layout
        // text.
        View viewInflate = layoutInflater.inflate(R.layout.sheet_recent_app_statistics_duration, viewGroup, false);
        TextView textView = viewInflate.findViewById(R.id.tv_last_one_hour);
        TextView textView2 = viewInflate.findViewById(R.id.tv_today);
        TextView textView3 = viewInflate.findViewById(R.id.tv_yesterday);
        TextView textView4 = viewInflate.findViewById(R.id.tv_last_week);
        textView2.setText(DurationLabels.getLabel(2, viewInflate.getContext()));
        textView3.setText(DurationLabels.getLabel(3, viewInflate.getContext()));
        textView.setOnClickListener(new SheetOptionClickListener(this, 0));
        textView2.setOnClickListener(new SheetToggleClickListener(this, 0));
        textView3.setOnClickListener(new SheetSecondOptionClickListener(this, 0));
        // The last-week row uses a different listener class and does not call onDurationSelected
        // here.
        textView4.setOnClickListener(new SwitchClickListener(this, 1));
        // Defaults to 1 if the key is absent. The arguments bundle itself must be set, or
        // getArguments returns null and this throws.
        this.durationType = getArguments().getInt("sddf:duration_usage", 1);
        return viewInflate;
    }

    public final void onDurationSelected(int duration) {
        RecentAppMainActivity recentAppMainActivity = (RecentAppMainActivity) this.getActivity();
        // When detached from an activity, the choice is dropped and the sheet is not dismissed.
        if (recentAppMainActivity == null) {
            return;
        }
        int i = this.durationType;
        // Types 1 and 2 choose which presenter setter gets the value; any other type skips
        // straight to dismissal.
        if (i == 1) {
            ((contract.RecentAppViewModelHolder) recentAppMainActivity.m.getPresenter()).applyPrimaryDuration(duration);
        } else if (i == 2) {
            ((contract.RecentAppViewModelHolder) recentAppMainActivity.m.getPresenter()).applySecondaryDuration(duration);
        }
        dismissSafely(recentAppMainActivity);
    }
}
