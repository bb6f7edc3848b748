/*
 * Screen that previews four home-screen widgets and offers an add action for each. onCreate wires
 * the title bar, a more button and one click listener per widget, shared between its add button
 * and its preview, and hooks a layout listener to the estimated-battery preview. While started,
 * the activity is registered on the default EventBus and shows a toast when a widget-enabled event
 * arrives. refreshWidgets redraws the estimated-battery, battery-current and battery-info previews
 * from BatteryMonitor and BatteryRecordStore. It then posts a task to the main handler five
 * seconds later. onDestroy removes every pending post.
 */
package ora.lib.widget.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.battery.BatteryMonitor;
import app.battery.BatteryRecordStore;

import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import java.util.List;
import java.util.Locale;

import listutil.ListHelper;

import mvppresenter.Presenter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.widget.view.BatteryCurrentWidgetView;
import ora.lib.widget.view.BatteryInfoWidgetView;
import ora.lib.widget.view.EstimatedBatteryWidgetView;
import ora.lib.widget.view.StorageUsageWidgetView;

import org.greenrobot.eventbus.ThreadMode;

import storage.manager.ora.R;

import app.ui.listener3.ActionClickListener;
import app.lock.listener.ActionDialogClickListener;

import app.ui.callback.ActivityActionClickListener;
import uiclick.ActivityClickListener;
import app.ui.listener3.PhotoActionClickListener;

import app.ui.callback.ActivityDialogClickListener;

import uitask.ActivityRunnable;

import uiutil.ListUtils;
import uiutil.SpanTextBuilder;

import widgetdraw.BatteryIconTarget;
import widgetdraw.CurrentChartView;

import widgetevent.WidgetEvent;

import widgetlayout.WidgetLayoutListener;

public class WidgetFunctionActivity extends AppBaseActivity<Presenter> {

    public StorageUsageWidgetView storageUsageWidget;
    public BatteryCurrentWidgetView batteryCurrentWidget;
    public EstimatedBatteryWidgetView estimatedBatteryWidget;
    public BatteryInfoWidgetView batteryInfoWidget;

    /**
     * Main-looper handler that carries the delayed task posted by refreshWidgets; onDestroy
     * empties it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_widget_function);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_widget);
        configure.setBackButtonListener(new ActivityClickListener(this, 2));
        configure.apply();

        TextView btnMore = findViewById(R.id.btn_more);
        // An alpha of 25 out of 255 leaves the button background about 10 percent opaque.
        btnMore.getBackground().setAlpha(25);
        btnMore.setOnClickListener(new ActivityActionClickListener(this, 3));

        estimatedBatteryWidget = findViewById(R.id.v_estimated_battery_widget);
        batteryCurrentWidget = findViewById(R.id.v_battery_current_widget);
        batteryInfoWidget = findViewById(R.id.v_battery_info_widget);
        storageUsageWidget = findViewById(R.id.v_storage_usage_widget_preview);

        final View cleanAddButton = findViewById(R.id.btn_add_clean_widget);
        final View batteryInfoAddButton = findViewById(R.id.btn_add_battery_info_widget);
        final View batteryCurrentAddButton = findViewById(R.id.btn_add_battery_current_widget);
        final View estimatedBatteryAddButton = findViewById(R.id.btn_add_estimated_battery_widget);

        // Each listener is shared by an add button and its preview, so tapping either one starts
        // the same action.
        final PhotoActionClickListener cleanAddClickListener = new PhotoActionClickListener(this, 5);
        cleanAddButton.setOnClickListener(cleanAddClickListener);
        storageUsageWidget.setOnClickListener(cleanAddClickListener);

        final ActivityDialogClickListener batteryInfoClickListener = new ActivityDialogClickListener(this, 2);
        batteryInfoAddButton.setOnClickListener(batteryInfoClickListener);
        batteryInfoWidget.setOnClickListener(batteryInfoClickListener);

        final ActionClickListener batteryCurrentClickListener = new ActionClickListener(this, 5);
        batteryCurrentAddButton.setOnClickListener(batteryCurrentClickListener);
        batteryCurrentWidget.setOnClickListener(batteryCurrentClickListener);

        final ActionDialogClickListener estimatedBatteryClickListener = new ActionDialogClickListener(this, 5);
        estimatedBatteryAddButton.setOnClickListener(estimatedBatteryClickListener);
        estimatedBatteryWidget.setOnClickListener(estimatedBatteryClickListener);

        // The layout listener is attached to the estimated-battery preview and receives this
        // activity.
        estimatedBatteryWidget.getViewTreeObserver().addOnGlobalLayoutListener(new WidgetLayoutListener(this));
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback, including the delayed refresh task, so none
        // of them runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // Registration is tied to onStart and onStop, so widget events are received only while the
        // activity is visible.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the Toast is shown from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidgetEvent(WidgetEvent event) {
        String eventType = event.action;
        switch (eventType) {
            // Only the enabled action gives feedback; the deleted action and any other action are
            // ignored.
            case "android.appwidget.action.APPWIDGET_ENABLED":
                Toast.makeText(this, getString(R.string.toast_added_successfully), Toast.LENGTH_SHORT).show();
                break;
            case "android.appwidget.action.APPWIDGET_DELETED":
                break;
            default:
                break;
        }
    }

    public final void runIfPinSupported(Runnable callback) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // Pin requests need API 26 or later and a launcher that supports them; otherwise the user
        // is sent to the manual guide and the callback is never run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !appWidgetManager.isRequestPinAppWidgetSupported()) {
            startActivity(new Intent(this, WidgetManualGuideActivity.class));
        } else {
            callback.run();
        }
    }

    public final void refreshWidgets() {
        // Fills the estimated-battery preview with a charging or discharging status line, the
        // remaining time and a progress ring.
        EstimatedBatteryWidgetView estimatedView = this.estimatedBatteryWidget;
        BatteryMonitor batteryMonitor = BatteryMonitor.getInstance(estimatedView.getContext());
        boolean charging = batteryMonitor.isCharging();
        estimatedView.statusTextView.setText(estimatedView.getContext().getString(charging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging));
        long remainingTime;
        // While charging, the time comes from getRandomizedChargeTime; otherwise it comes from the
        // monitor's drainTimeMillis field.
        if (charging) {
            remainingTime = batteryMonitor.getRandomizedChargeTime();
        } else {
            remainingTime = batteryMonitor.drainTimeMillis;
        }
        Locale locale = Locale.US;
        // Whole hours and leftover minutes, zero-padded to two digits under Locale.US so the
        // digits stay ASCII; 5,430,000 ms gives 01 and 30.
        String hours = String.format(locale, "%02d", Long.valueOf(remainingTime / 3600000L));
        String minutes = String.format(locale, "%02d", Long.valueOf(remainingTime % 3600000L / 60000L));
        // The time is built from four pieces: each number is followed by size 18 and bold, each
        // unit label by size 12, and the result is then applied to timeTextView.
        SpanTextBuilder timeBuilder = SpanTextBuilder.with(estimatedView.timeTextView);
        timeBuilder.append(hours);
        timeBuilder.setTextSize(18);
        timeBuilder.bold = true;
        timeBuilder.append(" h  ");
        timeBuilder.setTextSize(12);
        timeBuilder.append(minutes);
        timeBuilder.setTextSize(18);
        timeBuilder.bold = true;
        timeBuilder.append(" m");
        timeBuilder.setTextSize(12);
        timeBuilder.apply();
        float percent = batteryMonitor.getBatteryPercent();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(3.0F));
        paint.setStrokeCap(Paint.Cap.ROUND);
        int ringWidth = DensityUtils.dpToPx(36.0F);
        int ringHeight = DensityUtils.dpToPx(36.0F);
        // ARGB_4444 stores each pixel in two bytes; the same config is reused for every bitmap in
        // this method.
        Bitmap.Config config = Bitmap.Config.ARGB_4444;
        Bitmap ringBitmap = Bitmap.createBitmap(ringWidth, ringHeight, config);
        // The arc below is inset by half the stroke width on each side, so the 3 dp stroke stays
        // inside the 36 dp bitmap. Its sweep is percent times 3.6 degrees, so 40 percent draws an
        // orange 144-degree arc clockwise from the top.
        Canvas ringCanvas = new Canvas(ringBitmap);
        // A value up to 25 is drawn red, 75 or more uses the battery color, and anything
        // between is orange.
        if (percent <= 25.0F) {
            paint.setColor(ColorCompat.getColor(estimatedView.getContext(), R.color.widget_percent_red));
        } else if (percent >= 75.0F) {
            paint.setColor(ColorCompat.getColor(estimatedView.getContext(), R.color.widget_battery_percent));
        } else {
            paint.setColor(ColorCompat.getColor(estimatedView.getContext(), R.color.widget_percent_orange));
        }
        // Battery ring starting from the top
        ringCanvas.drawArc(paint.getStrokeWidth() / 2.0F, paint.getStrokeWidth() / 2.0F,
                ringBitmap.getWidth() - paint.getStrokeWidth() / 2.0F, ringBitmap.getHeight() - paint.getStrokeWidth() / 2.0F,
                -90.0F, percent * 360.0F / 100.0F, false, paint);
        // The ring bitmap replaces the preview's percent image on every refresh.
        estimatedView.percentImageView.setImageBitmap(ringBitmap);

        BatteryCurrentWidgetView currentView = this.batteryCurrentWidget;
        // Records come from getLevels(0); the current reading and the chart are drawn only when
        // this returns non-null.
        List<Float> currentRecords = BatteryRecordStore.getInstance().getLevels(0);
        if (currentRecords != null) {
            List<Float> recentRecords;
            // Only the last 15 records feed the reading; with 20 records, subList(5, 20) keeps
            // indexes 5 to 19.
            if (currentRecords.size() > 15) {
                recentRecords = currentRecords.subList(currentRecords.size() - 15, currentRecords.size());
            } else {
                recentRecords = currentRecords;
            }
            // An empty trimmed list shows 0, and the value is truncated to an int, so 123.7 is
            // shown as 123 mA.
            float current = ListUtils.isEmpty(recentRecords) ? 0.0F : ((Float) ListHelper.getFromLast(1, recentRecords)).floatValue();
            SpanTextBuilder currentBuilder = SpanTextBuilder.with(currentView.currentTextView);
            currentBuilder.append(String.valueOf((int) current));
            currentBuilder.bold = true;
            currentBuilder.setTextSize(18);
            currentBuilder.append(" mA");
            currentBuilder.setTextSize(12);
            currentBuilder.apply();
            int chartWidth = DensityUtils.dpToPx(40.0F);
            int chartHeight = DensityUtils.dpToPx(31.0F);
            Bitmap chartBitmap = Bitmap.createBitmap(chartWidth, chartHeight, config);
            Canvas chartCanvas = new Canvas(chartBitmap);
            // The chart view is never attached to a window; it is sized by hand and drawn straight
            // into a 40 by 31 dp bitmap.
            CurrentChartView chartView = new CurrentChartView(currentView.getContext());
            chartView.setSize(chartWidth, chartHeight);
            // The chart gets the full record list, not the 15-record tail used for the reading.
            chartView.setData(currentRecords);
            chartView.draw(chartCanvas);
            currentView.chartImageView.setImageBitmap(chartBitmap);
        }

        // Fills the battery-info preview with the same status, time and current logic, and adds a
        // filled battery bar and a wider chart.
        BatteryInfoWidgetView infoView = this.batteryInfoWidget;
        BatteryMonitor infoMonitor = BatteryMonitor.getInstance(infoView.getContext());
        boolean infoCharging = infoMonitor.isCharging();
        infoView.statusTextView.setText(infoView.getContext().getString(infoCharging ? R.string.keep_text_tip_charging : R.string.keep_text_tip_not_charging));
        long infoRemainingTime;
        if (infoCharging) {
            infoRemainingTime = infoMonitor.getRandomizedChargeTime();
        } else {
            infoRemainingTime = infoMonitor.drainTimeMillis;
        }
        String infoHours = String.format(locale, "%02d", Long.valueOf(infoRemainingTime / 3600000L));
        String infoMinutes = String.format(locale, "%02d", Long.valueOf(infoRemainingTime % 3600000L / 60000L));
        SpanTextBuilder infoTimeBuilder = SpanTextBuilder.with(infoView.timeTextView);
        infoTimeBuilder.append(infoHours);
        infoTimeBuilder.setTextSize(18);
        infoTimeBuilder.bold = true;
        infoTimeBuilder.append(" h  ");
        infoTimeBuilder.setTextSize(12);
        infoTimeBuilder.append(infoMinutes);
        infoTimeBuilder.setTextSize(18);
        infoTimeBuilder.bold = true;
        infoTimeBuilder.append(" m");
        infoTimeBuilder.setTextSize(12);
        infoTimeBuilder.apply();
        List<Float> infoRecords = BatteryRecordStore.getInstance().getLevels(0);
        if (infoRecords != null) {
            List<Float> recentRecords;
            if (infoRecords.size() > 15) {
                recentRecords = infoRecords.subList(infoRecords.size() - 15, infoRecords.size());
            } else {
                recentRecords = infoRecords;
            }
            float current = ListUtils.isEmpty(recentRecords) ? 0.0F : ((Float) ListHelper.getFromLast(1, recentRecords)).floatValue();
            SpanTextBuilder currentBuilder = SpanTextBuilder.with(infoView.currentTextView);
            currentBuilder.append(String.valueOf((int) current));
            currentBuilder.bold = true;
            currentBuilder.setTextSize(18);
            currentBuilder.append(" mA");
            currentBuilder.setTextSize(12);
            currentBuilder.apply();
            Paint barPaint = new Paint();
            int barWidth = DensityUtils.dpToPx(97.0F);
            int barHeight = DensityUtils.dpToPx(40.0F);
            Bitmap barBitmap = Bitmap.createBitmap(barWidth, barHeight, config);
            float infoPercent = infoMonitor.getBatteryPercent();
            if (infoPercent <= 25.0F) {
                barPaint.setColor(ColorCompat.getColor(infoView.getContext(), R.color.widget_percent_red));
            } else if (infoPercent >= 75.0F) {
                barPaint.setColor(ColorCompat.getColor(infoView.getContext(), R.color.widget_battery_percent));
            } else {
                barPaint.setColor(ColorCompat.getColor(infoView.getContext(), R.color.widget_percent_orange));
            }
            // The bar fills from the left by the battery percentage; at 50 percent it covers half
            // of the 97 dp width, at full height.
            new Canvas(barBitmap).drawRect(0.0F, 0.0F, barBitmap.getWidth() * infoPercent / 100.0F, barBitmap.getHeight(), barPaint);
            // A second bitmap of the same size and config receives a copy of the bar, drawn with
            // the reset paint.
            Bitmap maskedBitmap = Bitmap.createBitmap(barBitmap.getWidth(), barBitmap.getHeight(), barBitmap.getConfig());
            Canvas maskedCanvas = new Canvas(maskedBitmap);
            barPaint.reset();
            maskedCanvas.drawBitmap(barBitmap, 0.0F, 0.0F, barPaint);
            // DST_ATOP keeps existing pixels where a source drawn with this paint is also present,
            // shows the source where only the source is, and clears the rest. The paint, the
            // canvas and the copy go to BatteryIconTarget.
            barPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            // Glide loads the battery icon as a bitmap tied to the preview's context, and the
            // target receives it once the load finishes.
            com.bumptech.glide.RequestBuilder<Bitmap> iconRequest = com.bumptech.glide.Glide.with(infoView.getContext()).asBitmap()
                    .load(R.drawable.ic_vector_battery_widget);
            iconRequest.into(new BatteryIconTarget(infoView, barWidth, barHeight, maskedCanvas, barPaint, maskedBitmap));
            int chartWidth;
            // Before the preview is measured its width is 0, so a fixed 114 dp is used. Once
            // measured, the chart gets the width minus 178 dp, for example 114 dp for a view 292
            // dp wide.
            if (infoView.getMeasuredWidth() > 0) {
                chartWidth = infoView.getMeasuredWidth() - DensityUtils.dpToPx(178.0F);
            } else {
                chartWidth = DensityUtils.dpToPx(114.0F);
            }
            // This chart is 61 dp tall, taller than the 31 dp chart in the battery-current
            // preview.
            int chartHeight = DensityUtils.dpToPx(61.0F);
            Bitmap chartBitmap = Bitmap.createBitmap(chartWidth, chartHeight, config);
            Canvas chartCanvas = new Canvas(chartBitmap);
            CurrentChartView chartView = new CurrentChartView(infoView.getContext());
            chartView.setSize(chartWidth, chartHeight);
            chartView.setData(infoRecords);
            chartView.draw(chartCanvas);
            infoView.chartImageView.setImageBitmap(chartBitmap);
        }

        // Nothing here cancels an earlier post, so each call to refreshWidgets adds its own
        // delayed task.
        ActivityRunnable delayTask = new ActivityRunnable(this, 5);
        long delay = 5000L;
        handler.postDelayed(delayTask, delay);
    }

    public static final int defaultValue = 0;
}
