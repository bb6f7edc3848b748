/*
 * Shows app usage statistics as a bar chart and a list of apps, where each row's bar shows that
 * app's share of totalDuration. onCreateView inflates and keeps the root view. onViewCreated binds
 * the list, configures the chart and axes, starts a bar growth animation, and finally passes a
 * StatisticsObserver to whenPresenterReady. That helper hands the observer the hosting activity's
 * presenter only when it implements RecentAppViewModelHolder.
 */
package app.renlalin.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import animation.transition.VisibilitySlideTransition;
import model.AppUsageInfo;
import chartanim.EasingFunctions;
import chartanim.PhaseAnimator;
import chartaxis.LeftAxisConfig;
import chartaxis.XAxisConfig;
import chartutil.ChartUtils;
import compat.ColorCompat;
import contract.RecentAppViewModelHolder;
import mvp.PresenterHolder;
import storage.manager.ora.R;
import ui.scroller.FastScrollerUtils;
import java.util.function.Consumer;

public class RecentAppFragment extends Fragment {
    /**
     * Rows divide their usage time by this value, so it must hold the total before the list binds;
     * at 0 the double division gives Infinity or NaN instead of throwing.
     */
    public long totalDuration;
    public final VisibilitySlideTransition chartHelper = new VisibilitySlideTransition();
    public View rootView;
    public TextView totalTimeText;
    public RecyclerView appList;
    public View loadingView;
    public View emptyView;
    public View contentView;
    public BarChart usageChart;

    /**
     * The field initializers run after super() has stored itemView, so each child view is looked
     * up once per holder.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final View timePercentView = itemView.findViewById(R.id.view_time_percent);
        public final TextView appNameText = itemView.findViewById(R.id.tv_app_name);
        public final ImageView appLogoView = itemView.findViewById(R.id.iv_app_logo);
        public final TextView timeText = itemView.findViewById(R.id.tv_time);
        public final View manageButton = itemView.findViewById(R.id.btn_manage);

        public AppViewHolder(ViewGroup parent) {
            super(com.facebook.appevents.AppEventsHelper.a(parent, R.layout.list_item_recent_app_screen, parent, false));
        }
    }

    /**
     * DiffCallback lets the ListAdapter work out which rows changed when a new list is submitted.
     */
    public final ListAdapter<AppUsageInfo, AppViewHolder>
            appAdapter = new ListAdapter<AppUsageInfo, AppViewHolder>(
            new AppUsageInfo.DiffCallback()) {
        @Override
        public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(parent);
        }

        @Override
        public final void onBindViewHolder(AppViewHolder viewHolder, int position) {
            AppUsageInfo appUsageInfo = getItem(position);
            viewHolder.appNameText.setText(appUsageInfo.appName);
            viewHolder.timeText.setText(FastScrollerUtils.formatDuration((appUsageInfo.usageTime)));
            Glide.with(viewHolder.itemView).load(appUsageInfo).into(viewHolder.appLogoView);

            // Bar length is the app's share of the total usage time
            View timePercentView = viewHolder.timePercentView;
            ConstraintLayout.LayoutParams layoutParams
                    = (ConstraintLayout.LayoutParams) timePercentView.getLayoutParams();
            // For a usage of 30 out of a total of 120, the fraction is 0.25, so the bar takes a
            // quarter of the width available to it.
            layoutParams.matchConstraintPercentWidth = (float) (1.0 * appUsageInfo.usageTime / totalDuration);
            // Reassigning the params requests a new layout, which applies the changed width.
            timePercentView.setLayoutParams(layoutParams);

            // A fresh listener on every bind keeps the button tied to the row's current item after
            // the holder is recycled.
            viewHolder.manageButton.setOnClickListener(new AppItemClickListener(0, viewHolder, appUsageInfo));
        }
    };

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated unattached, as fragments require, and kept in rootView for the
        // lookups in onViewCreated.
        return rootView = inflater.inflate(R.layout.fragment_recent_app_screen, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView.findViewById(R.id.ll_stat_duration)
                .setOnClickListener(new ActionClickListener(this, 0));

        // Kept local and handed to the observer below rather than stored as a field.
        TextView durationView
                = rootView.findViewById(R.id.tv_stat_duration);
        totalTimeText = rootView.findViewById(R.id.tv_total_time);

        appList = rootView.findViewById(R.id.rv_apps);
        appList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        appList.setAdapter(appAdapter);

        loadingView = rootView.findViewById(R.id.v_loading);
        emptyView = rootView.findViewById(R.id.v_empty);
        contentView = rootView.findViewById(R.id.v_content);

        usageChart = rootView.findViewById(R.id.bar_chart);
        usageChart.setDrawBarShadow(false);
        usageChart.setDrawGridBackground(false);
        usageChart.getDescription().enabled = false;
        // Touch and scaling are off, so the chart only displays data.
        usageChart.setTouchEnabled(false);
        usageChart.setScaleEnabled(false);

        // Let the bars grow from the baseline
        PhaseAnimator renderer = usageChart.s;
        // ObjectAnimator sets phaseY through its setter by name, taking it from 0 to 1 linearly
        // over 500 ms, and each frame is also reported to the update listener.
        ObjectAnimator anim = ObjectAnimator.ofFloat(renderer, "phaseY", 0f, 1f);
        anim.setInterpolator(EasingFunctions.LINEAR);
        anim.setDuration(500);
        anim.addUpdateListener(renderer.updateListener);
        anim.start();

        XAxisConfig xAxis = usageChart.getXAxis();
        xAxis.position = XAxisConfig.AxisPosition.BOTTOM;
        xAxis.drawGridLines = false;
        xAxis.textColor = ColorCompat.getColor(rootView.getContext(), R.color.text_light);
        xAxis.textSize = ChartUtils.dpToPixel(10f);

        // The right axis carries the visible labels, formatted as durations, with grid lines but
        // no axis line.
        LeftAxisConfig y1 = usageChart.getAxisRight();
        y1.textColor = ColorCompat.getColor(rootView.getContext(), R.color.text_light);
        y1.textSize = ChartUtils.dpToPixel(10f);
        y1.gridColor = ColorCompat.getColor(rootView.getContext(), R.color.th_content_bg);
        y1.gridLineWidth = ChartUtils.dpToPixel(0.5f);
        y1.drawAxisLine = false;
        // A minimum of 0 keeps the scale from starting below zero when values are small.
        y1.setAxisMinimum(0f);
        y1.valueFormatter = new DurationAxisFormatter();

        // The left axis is hidden but also starts at 0.
        LeftAxisConfig y2 = usageChart.getAxisLeft();
        y2.setAxisMinimum(0f);
        y2.enabled = false;

        usageChart.getLegend().enabled = false;

        // Runs after the list and chart exist; if the presenter is not ready yet, nothing happens
        // and nothing retries later.
        whenPresenterReady(new StatisticsObserver(this, durationView));
    }

    /**
     * Calls action with the presenter only when the fragment is attached to a
     * PresentableBaseActivity whose presenter implements RecentAppViewModelHolder; otherwise it
     * returns without storing the action.
     */
    public final void whenPresenterReady(Consumer<RecentAppViewModelHolder> action) {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof PresentableBaseActivity)) {
            return;
        }

        PresenterHolder presenterHolder = ((PresentableBaseActivity) activity).presenterHolder;
        if (presenterHolder.getPresenter() instanceof RecentAppViewModelHolder) {
            action.accept((RecentAppViewModelHolder) presenterHolder.getPresenter());

        }
    }
}
