/*
 * Shows network traffic per app. Once usage access is granted, onStart asks the presenter to scan,
 * and showScanResult receives a pair: a list of timed traffic records and an app summary. The
 * records feed both the mobile and Wi-Fi totals and a stacked bar chart, while the summary
 * replaces the adapter's app list and re-applies the current sort type. trafficType and taskType
 * are saved in onSaveInstanceState and read back in onCreate, where a result the presenter still
 * holds is drawn again without a new scan. Closing goes through finish, which shows the placement
 * preloaded in onCreate and calls finishPage from either callback.
 */
package ora.lib.networktraffic.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.networktraffic.ui.AppTrafficAdapter;
import app.ui.listener2.ActionClickListener;
import app.ui.listener4.ClickDispatcher;
import app.ui.listener4.DialogClickListener;
import app.ui.listener4.RunnableDispatcher;
import app.ui.listener4.ScrollListener;
import app.ui.listener4.SegmentListener;
import app.ui.listener4.StringList;

import com.applovin.impl.ScrollTrafficListToTopTask;
import com.facebook.internal.TrafficTypeClickListener;
import com.github.mikephil.charting.data.BarEntry;
import com.ironsource.ScrollAppListToTopTask;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import util.Pair2;

import networktrafficmodel.TrafficRecord;
import networktrafficmodel.TrafficSummary;

import log.Logger;

import networktrafficcontract.NetworkTrafficView;
import networktrafficcontract.TrafficPresenterApi;

import format.NumberFormatter;

import networktrafficchart.DateAxisFormatter;

import qx.AccessPermissionHelper;

import scananim.ScanAnimationTask;

import interstitial.ActivityCallbacks;

import activityresult.ActivityResultListener;
import ads.AdManager;

import adtype.AdType;

import mvpbinding.PresenterBinding;

import dateutil.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.view.ScanAnimationView;
import ora.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import ora.lib.networktraffic.ui.view.NetworkTrafficChart;
import ora.lib.networktraffic.ui.view.SegmentControl;

import storage.manager.ora.R;

@PresenterBinding(NetworkTrafficMainPresenter.class)
public class NetworkTrafficMainActivity extends AppBaseActivity<TrafficPresenterApi> implements NetworkTrafficView, ActivityResultListener {
    public static final Logger LOG = new Logger("NetworkTrafficMainActivity");
    public AppTrafficAdapter appAdapter;
    public SegmentControl segmentControl;
    public TextView sortByView;
    public TextView mobileTotalView;
    public TextView wifiTotalView;
    public ThinkRecyclerView appList;
    public ScanAnimationView scanAnimationView;
    public View resultLayout;
    public ProgressBar loadingBar;
    public View preparingView;
    public View grantUsageView;
    public View emptyView;
    public View separatorView;
    public Handler mainHandler;
    public NetworkTrafficChart trafficChart;
    /**
     * Sort/traffic type, as the adapter numbers it: 0 is mobile, 1 is Wi-Fi, 2 is both. It defaults to both.
     */
    public int trafficType = 2;
    /**
     * Passed to startScan and used by updateChart to choose the axis label format; onStart resets
     * it to 0 before a fresh scan.
     */
    public int taskType;

    /**
     * The type is stored before the switch, so an unrecognised value is still kept, with only an
     * error logged. Each known case sets the label, passes the same number and the refresh flag to
     * the adapter, and posts a follow-up task to the main handler so it runs after the current UI
     * work.
     */
    public final void setSortType(int type, boolean refresh) {
        this.trafficType = type;
        switch(type) {
            case 0: {
                this.sortByView.setText(this.getString(R.string.mobile));
                this.appAdapter.updateSortMode(0, refresh);
                this.mainHandler.post(new RunnableDispatcher(this, 0));
                return;
            }
            case 1: {
                this.sortByView.setText(this.getString(R.string.wifi));
                this.appAdapter.updateSortMode(1, refresh);
                this.mainHandler.post(new ScrollAppListToTopTask(this, 2));
                return;
            }
            case 2: {
                this.sortByView.setText(this.getString(R.string.both_types));
                this.appAdapter.updateSortMode(2, refresh);
                this.mainHandler.post(new ScrollTrafficListToTopTask(this, 1));
                return;
            }
            default: {
                NetworkTrafficMainActivity.LOG.error("unknown sort type", null);
                return;
            }
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * A null list shows zero for both totals. Otherwise mobile and Wi-Fi bytes are summed
     * separately over every record: records of 100/40 and 200/0 bytes show totals of 300 and 40,
     * formatted by NumberFormatter.
     */
    public final void updateTotals(List<TrafficRecord> records) {
        if(records == null) {
            this.mobileTotalView.setText(NumberFormatter.formatSize(1, 0L));
            this.wifiTotalView.setText(NumberFormatter.formatSize(1, 0L));
            return;
        }

        long mobileTotal = 0;
        long wifiTotal = 0;
        int index = 0;
        int size = records.size();
        while(index < size) {
            TrafficRecord record = records.get(index);
            mobileTotal += record.mobileBytes;
            long wifiBytes = record.wifiBytes;
            wifiTotal += wifiBytes;
            ++index;
        }

        this.mobileTotalView.setText(NumberFormatter.formatSize(1, mobileTotal));
        this.wifiTotalView.setText(NumberFormatter.formatSize(1, wifiTotal));
    }

    @Override
    public final void showScanResult(Pair2<List<TrafficRecord>, TrafficSummary> pair) {
        NetworkTrafficMainActivity.LOG.debug("==> showScanComplete");
        this.scanAnimationView.stopAnimation();
        this.scanAnimationView.setVisibility(View.GONE);
        this.preparingView.setVisibility(View.GONE);
        this.loadingBar.setVisibility(View.GONE);
        this.segmentControl.setClickIsEnabled(true);
        // The scan time is stored in wall-clock milliseconds; apply writes in the background, so
        // the UI thread is not blocked.
        long now = System.currentTimeMillis();
        SharedPreferences preferences = this.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if(preferences == null) {
        }
        else {
            editor = preferences.edit();
        }

        if(editor != null) {
            editor.putLong("last_network_traffic_scan_time", now);
            editor.apply();
        }

        // A null result is drawn as empty record lists, which zero the totals and clear the chart,
        // plus a null summary, which shows the empty view.
        if(pair == null) {
            this.updateTotals(new ArrayList());
            this.updateChart(new ArrayList());
            this.updateResultView(null);
        }
        else {
            this.updateTotals(((List)pair.first));
            this.updateChart(((List)pair.first));
            this.updateResultView(((TrafficSummary)pair.second));
        }
    }

    @Override
    public final void onScanStart() {
        NetworkTrafficMainActivity.LOG.debug("showScanStart");
    }

    @Override
    public final void finish() {
        // Finishing is deferred: the activity closes only through finishPage in one of the two
        // callbacks, whether the interstitial is skipped or closed.
        ActivityCallbacks.show(this, "I_NetworkTraffic", new ActivityCallbacks.Callback() {
            @Override
            public final void onSkip() {
                Logger log = NetworkTrafficMainActivity.LOG;
                NetworkTrafficMainActivity.this.finishPage();
            }

            @Override
            public final void onClose(Activity activity) {
                Logger log = NetworkTrafficMainActivity.LOG;
                NetworkTrafficMainActivity.this.finishPage();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_network_traffic_main);
        // Preloads the same placement key that finish shows later.
        AdManager.getInstance().preload(AdType.Interstitial, "I_NetworkTraffic");
        // Created before the rest of the setup because setSortType and other handlers post to it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        TitleBar.Configure configure = ((TitleBar)this.findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_network_traffic);
        configure.setBackButtonClickListener(new ActionClickListener(this, 1));
        configure.apply();
        this.grantUsageView = this.findViewById(R.id.v_grant_usage);
        ((Button)this.grantUsageView.findViewById(R.id.btn_grant)).setOnClickListener(new ClickDispatcher(this, 0));
        this.preparingView = this.findViewById(R.id.rl_preparing);
        this.scanAnimationView = this.findViewById(R.id.preparing_scan_view);
        this.resultLayout = this.findViewById(R.id.ll_result);
        this.segmentControl = this.findViewById(R.id.seg_control);
        this.segmentControl.setPadding(3f);
        this.segmentControl.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_segment_control_view));
        SegmentControl control = this.segmentControl;
        // Labels are added in the order this month, thirty days, twenty-four hours, so the button
        // positions follow that order.
        StringList labels = new StringList();
        labels.add(this.getResources().getString(R.string.this_month));
        labels.add(this.getResources().getString(R.string.thirty_days));
        labels.add(this.getResources().getString(R.string.twenty_four_hours));
        control.setupButtons(labels, new SegmentControl.SegmentStyle(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_state_button_normal), androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_state_button_selected), null, null, null, null, androidx.core.content.ContextCompat.getColor(this, R.color.text_title_opacity_50), androidx.core.content.ContextCompat.getColor(this, R.color.text_main), ((int)1)), 3f);
        this.segmentControl.setListener(new SegmentListener(this));
        this.mobileTotalView = this.findViewById(R.id.tv_mobile_total);
        this.wifiTotalView = this.findViewById(R.id.tv_wifi_total);
        this.trafficChart = this.findViewById(R.id.bar_chart);
        this.findViewById(R.id.ll_sort_select).setOnClickListener(new TrafficTypeClickListener(this, 1));
        this.sortByView = this.findViewById(R.id.tv_sort_by);
        this.appList = this.findViewById(R.id.rv_apps);
        this.appList.setHasFixedSize(true);
        this.separatorView = this.findViewById(R.id.v_separator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.appList.setLayoutManager(layoutManager);
        this.appList.addOnScrollListener(new ScrollListener(this, layoutManager));

        // trafficType is restored before the adapter is built, because the adapter's constructor
        // takes it.
        if(savedInstanceState != null) {
            this.trafficType = savedInstanceState.getInt("mTrafficType");
        }

        this.appAdapter = new AppTrafficAdapter(this, this.trafficType);
        this.appAdapter.boundActivity = this;
        this.appList.setAdapter(this.appAdapter);
        this.emptyView = this.findViewById(R.id.ll_empty_view);
        this.loadingBar = this.findViewById(R.id.pb_loading);

        // A fresh start only records the first visit in the network_traffic preferences and
        // returns, leaving the scan to onStart.
        if(savedInstanceState == null) {
            SharedPreferences preferences = this.getSharedPreferences("network_traffic", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if(preferences == null) {
            }
            else {
                editor = preferences.edit();
            }

            if(editor != null) {
                editor.putBoolean("has_entered_network_traffic", true);
                editor.apply();
            }
            return;
        }

        // On recreation, a result the presenter still holds is drawn again and the saved segment
        // selected again, so no new scan is needed.
        TrafficPresenterApi presenter = this.presenterDelegate.getPresenter();
        if(presenter.getResult() != null) {
            this.showScanResult(this.presenterDelegate.getPresenter().getResult());
            this.segmentControl.setButtonSelected(savedInstanceState.getInt("mTaskType"));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones onCreate reads back.
        outState.putInt("mTaskType", this.taskType);
        outState.putInt("mTrafficType", this.trafficType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without usage access only the grant prompt is shown. With it, an existing result only
        // refreshes the list; otherwise a scan for taskType 0 starts, and the preparing view and
        // scan animation stay visible until showScanResult hides them.
        if(AccessPermissionHelper.isGranted(this)) {
            TrafficPresenterApi presenter = this.presenterDelegate.getPresenter();
            Pair2<List<TrafficRecord>, TrafficSummary> result = presenter.getResult();
            if(result != null) {
                NetworkTrafficMainActivity.LOG.debug("is showing result");
                if(this.appAdapter != null) {
                    this.appAdapter.notifyDataSetChanged();
                }

                return;
            }

            NetworkTrafficMainActivity.LOG.debug("not showing result, start scan");
            this.grantUsageView.setVisibility(View.GONE);
            this.taskType = 0;
            presenter = this.presenterDelegate.getPresenter();
            long scanValue = 5122;
            presenter.startScan(this.taskType, scanValue);
            this.preparingView.setVisibility(View.VISIBLE);
            this.scanAnimationView.setVisibility(View.VISIBLE);
            this.scanAnimationView.post(new ScanAnimationTask(this.scanAnimationView));
            return;
        }

        this.grantUsageView.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty records clear the chart with setData(null). Otherwise each record becomes one
     * stacked bar at x equal to its index, with mobile bytes first and Wi-Fi second, and gets one
     * axis label.
     */
    public final void updateChart(List<TrafficRecord> records) {
        NetworkTrafficChart chart = this.trafficChart;
        int type = this.taskType;
        if(records != null) {
            if(records.isEmpty()) {
            }
            else {
                ArrayList entries = new ArrayList();
                ArrayList labels = new ArrayList();
                int index;
                for(index = 0; index < records.size(); ++index) {
                    TrafficRecord record = records.get(index);
                    long time = record.time;
                    Long mobile = record.mobileBytes;
                    Long wifi = record.wifiBytes;
                    // Stacked bar entry of mobile and Wi-Fi usage with its sums and ranges
                    float[] values = new float[]{mobile.floatValue(), wifi.floatValue()};
                    // The bar height is the sum of both stack values: 300 mobile and 500 Wi-Fi
                    // give 800.
                    float sum = 0f;
                    int i;
                    for(i = 0; i < 2; ++i) {
                        sum += values[i];
                    }

                    BarEntry entry = new BarEntry(((float)index), sum);
                    entry.e = values;
                    // Values at or below zero add their absolute value to negativeSum, and the
                    // others add to positiveSum; 300 and 500 give 0 and 800.
                    float negativeSum = 0f;
                    float positiveSum = 0f;
                    for(i = 0; i < 2; ++i) {
                        float value = values[i];
                        if(value <= 0f) {
                            negativeSum += Math.abs(value);
                        }
                        else {
                            positiveSum += value;
                        }
                    }

                    entry.g = negativeSum;
                    entry.h = positiveSum;
                    float[] stackValues = entry.e;
                    if(stackValues != null && stackValues.length != 0) {
                        entry.f = new od.Range[stackValues.length];
                        // Stack values are given ranges laid end to end: non-negative values build
                        // upward from 0 and negative ones from -negativeSum, so 300 and 500 give 0
                        // to 300 and 300 to 800.
                        float positiveStart = 0f;
                        float negativeStart = -negativeSum;
                        for(i = 0; i < entry.f.length; ++i) {
                            float value = stackValues[i];
                            if(value < 0f) {
                                float end = negativeStart - value;
                                entry.f[i] = new od.Range(negativeStart, end);
                                negativeStart = end;
                            }
                            else {
                                float end = positiveStart + value;
                                entry.f[i] = new od.Range(positiveStart, end);
                                positiveStart = end;
                            }
                        }
                    }

                    entries.add(entry);
                    // taskType 0 and 1 label bars with DateUtils2.formatDate and taskType 2 with
                    // hour and minute in the default locale; any other value adds no label.
                    if(type != 0 && type != 1) {
                        if(type == 2) {
                            Logger dateLog = DateUtils2.LOG;
                            Date date = new Date();
                            date.setTime(time);
                            labels.add(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date));
                        }
                    }
                    else {
                        labels.add(DateUtils2.formatDate(time));
                    }
                }

                md.BarDataSet dataSet = new md.BarDataSet(entries);
                dataSet.j = false;
                // The colours follow the stack order: the mobile colour first, then the primary
                // colour for Wi-Fi.
                int[] colors = new int[]{androidx.core.content.ContextCompat.getColor(chart.getContext(), R.color.network_traffic_mobile), androidx.core.content.ContextCompat.getColor(chart.getContext(), io.bidmachine.R.color.colorPrimary)};
                int colorNone = ud.ColorTemplate.a;
                ArrayList colorList = new ArrayList();
                int colorIndex = 0;
                while(colorIndex < colors.length) {
                    colorList.add(Integer.valueOf(colors[colorIndex]));
                    ++colorIndex;
                }

                dataSet.a = colorList;
                qd.IBarDataSet[] dataSets = new qd.IBarDataSet[]{dataSet};
                md.BarData barData = new md.BarData(dataSets);
                barData.j = 0.6f;
                // The labels list is built in the same order as the entries before it is handed to
                // DateAxisFormatter.
                DateAxisFormatter axisFormatter = new DateAxisFormatter(labels);
                ld.XAxis xAxis = chart.getXAxis();
                xAxis.G = ld.XAxis.XAxisPosition.BOTTOM;
                xAxis.r = false;
                xAxis.e = androidx.core.content.ContextCompat.getColor(chart.getContext(), R.color.th_text_tertiary);
                xAxis.o = 1f;
                xAxis.p = true;
                xAxis.f = axisFormatter;
                chart.getAxisRight().a = false;
                ld.YAxis axisLeft = chart.getAxisLeft();
                axisLeft.i = chart.getResources().getColor(R.color.transparent);
                axisLeft.e = androidx.core.content.ContextCompat.getColor(chart.getContext(), R.color.th_text_tertiary);
                axisLeft.g = androidx.core.content.ContextCompat.getColor(chart.getContext(), R.color.border_weak);
                axisLeft.f = new NetworkTrafficChart.ChartValueFormatter();
                axisLeft.f(0f);
                axisLeft.n = 4;
                axisLeft.q = false;
                chart.setDrawGridBackground(false);
                chart.setPadding(0, 0, 0, 0);
                chart.setData(barData);
                chart.setFitBars(true);
                chart.getDescription().a = false;
                chart.getLegend().a = false;
                chart.setScaleEnabled(false);
                chart.setTouchEnabled(false);
                chart.invalidate();
                return;
            }
        }

        chart.setData(null);
        chart.invalidate();
    }

    public final void updateResultView(TrafficSummary summary) {
        // A null summary shows the empty view instead of the results. Otherwise the summary's apps
        // replace the adapter's list, and setSortType re-applies the adapter's current sort mode
        // with refresh set, which also updates trafficType and the sort label.
        if(summary == null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.resultLayout.setVisibility(View.GONE);
            return;
        }

        this.emptyView.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.VISIBLE);
        this.appAdapter.appInfoList = summary.apps;
        this.setSortType(this.appAdapter.sortMode, true);
    }

    /**
     * The items are listed as mobile, Wi-Fi, both, in setSortType's order.
     */
    public static class TrafficTypeDialogFragment extends ThinkDialogFragment.HostedDialogFragment<NetworkTrafficMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            String[] items = {getString(R.string.mobile), getString(R.string.wifi), getString(R.string.both_types)};
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.network_traffic_types);
            builder.setItems(items, new DialogClickListener(this, 0));
            return builder.create();
        }
    }
}
