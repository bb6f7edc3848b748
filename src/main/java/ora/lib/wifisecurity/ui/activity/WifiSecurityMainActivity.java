/*
 * Runs the Wi-Fi security check screen as a view that the presenter drives through the overridden
 * callbacks. Each callback swaps panels, starts animations or posts a delayed task on the
 * main-thread handler5. showMessage opens the scan view and stamps scanStartTime. showItemA to
 * showItemD then post the four check results at their shuffled scanDelays slots, and setItems
 * posts the final update. All of these delays are measured from that single stamp. clearItems,
 * reset and onDestroy drop every queued task, and hideDialog and onResumeAction build the
 * resultInfo that is handed to the result fragment.
 */
package ora.lib.wifisecurity.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.glue.ActionHandler;
import app.ui.widget.ActionClickListener;
import app.ui.widget.NavigationClickListener;

import app.dispatch2.NetworkSpeedRunnable;
import util.DateUtils2;
import recentapp.duration.sheet.SheetOptionClickListener;
import recentapp.duration.sheet.SheetSecondOptionClickListener;

import player.ui.BaseView;
import player.ui.SettingsView;

import wifisecurity.task.MainActivityUpdateTask;
import wifisecurity.task.ViewDispatchRunnable;
import wifisecurity.task.WhiteListItemTask;
import wifisecurity.task.WhiteListToggleTask;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.AppEventsHelper;
import com.ironsource.WeakActivityRunnable;
import com.ironsource.SslSplitResultTask;
import com.welvelix.common.ui.view.TitleBar;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

import model.AdPlacementHelper;
import model.CompressResultInfo;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import storage.manager.ora.R;

import clicks.CloseClickListener;
import click.ActivityClickListener;
import compat.ColorCompat;
import mvp.PresenterHolder;
import dialog.ConfirmDialog;
import listener.SafeViewInsetsListener;
import model.RiskItem;
import activityresult.ActivityResultListener;
import mvp.PresenterBinding;

@PresenterBinding(WifiSecurityMainPresenter.class)
public class WifiSecurityMainActivity extends PerformCleanActivity<BaseView> implements SettingsView, ConfirmDialog.Callback, ActivityResultListener {
    public static final int REQUEST_CODE = 0;

    public static final int INITIAL_INDEX = 0;
    public ViewGroup rootView;
    public ViewFlipper flipper;
    public ImageView maskImage;
    public ViewGroup safeView;
    public ImageView okImage;
    public View riskResultView;
    public LottieAnimationView scanAnimView;
    public TextView wifiNameText;
    public TextView notAvailableTipText;
    public LottieAnimationView connectingAnimView;
    public Button enableWifiButton;
    public View locationNotAvailableView;
    public ImageView netAccessStateView;
    public ImageView wifiAuthStateView;
    public ImageView sslStripStateView;
    public ImageView sslSplitStateView;
    public TaskCompleteAnimView taskCompleteAnimView;
    // Delays after the scan start at which the four check results are shown, in random order
    public final ArrayList<Long> scanDelays = new ArrayList<>();
    public CompressResultInfo resultInfo;
    public long scanStartTime = 0;
    public final Handler handler5 = new Handler(Looper.getMainLooper());

    /**
     * Each delay falls in its own one-second window: 500–1499, 2500–3499, 4500–5499 and 6500–7499
     * ms. Any two results are therefore at least 1001 ms apart, the closest pair being 1499 and
     * 2500. The shuffle only decides which check gets which window. For example, if the shuffle
     * gives [6800, 1200, 3000, 5100], showItemA's task waits until 6800 ms after the scan start
     * and appears last.
     */
    public WifiSecurityMainActivity() {
        final Random random = new Random();
        scanDelays.add(500L + random.nextInt(1000));
        scanDelays.add(2500L + random.nextInt(1000));
        scanDelays.add(4500L + random.nextInt(1000));
        scanDelays.add(6500L + random.nextInt(1000));
        Collections.shuffle(scanDelays);
    }

    /**
     * The scanning flag wins over isSecure. While scanning, the icon is the scanning drawable and
     * it spins with the rotate animation whatever isSecure holds. Otherwise the safe or warn
     * drawable is set and any running rotation is cleared, so the icon for a finished check stops
     * turning.
     */
    public static void setSecurityState(ImageView imageView, boolean scanning, boolean isSecure) {
        imageView.setImageResource(scanning ? R.drawable.ic_vector_security_scanning : isSecure ? R.drawable.ic_vector_security_safe : R.drawable.ic_vector_security_warn);
        if (scanning) {
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.rotate));
        } else {
            imageView.clearAnimation();
        }
    }

    @Override
    public final ArrayList buildTitleBarItems() {
        ArrayList<TitleBar.TitleButton> arrayList = new ArrayList<>();
        arrayList.add(new TitleBar.TitleButton(new TitleBar.ButtonIcon(), new TitleBar.ButtonText(R.string.title_white_list), new ActionHandler(this)));
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_security_main);
        rootView = findViewById(R.id.main);
        flipper = findViewById(R.id.flipper);
        // The flipper's in and out animations are set before any child switch, so every switch of
        // scan pages uses the virus-scan transitions.
        flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.virus_scan_out));
        wifiNameText = findViewById(R.id.tv_wifi_name);
        TextView safeText = findViewById(R.id.tv_success);
        safeText.setText(R.string.text_no_threats_found);
        safeView = findViewById(R.id.v_app_is_safe);
        maskImage = findViewById(R.id.iv_mask);
        okImage = findViewById(R.id.iv_ok);
        taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        riskResultView = findViewById(R.id.cl_risk_result);
        scanAnimView = findViewById(R.id.lav_scan_anim);
        connectingAnimView = findViewById(R.id.lav_wifi_connecting);
        notAvailableTipText = findViewById(R.id.tv_wifi_not_available_tip);
        enableWifiButton = findViewById(R.id.btn_enable_wifi);
        netAccessStateView = findViewById(R.id.iv_net_access_state);
        wifiAuthStateView = findViewById(R.id.iv_wifi_auth_state);
        sslStripStateView = findViewById(R.id.iv_wifi_sslstrip_state);
        sslSplitStateView = findViewById(R.id.iv_wifi_sslsplit_state);
        locationNotAvailableView = findViewById(R.id.cl_location_not_available);
        View enableLocationButtonView = findViewById(R.id.btn_enable_location);
        // The numbers passed to the click listeners are kept exactly as they appear here; each
        // listener receives this activity and its number.
        enableLocationButtonView.setOnClickListener(new ActionClickListener(this, 5));
        View stillUseButtonView = findViewById(R.id.btn_still_use);
        stillUseButtonView.setOnClickListener(new ActivityClickListener(this, 1));
        View changeWifiButtonView = findViewById(R.id.btn_change_wifi);
        changeWifiButtonView.setOnClickListener(new NavigationClickListener(this, 2));
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_wifi_security);
        titleBar.titleMode = TitleBar.TitleMode.View;
        configure.setBackClickListener(new CloseClickListener(this, 1));
        titleBar.titleButtons = buildTitleBarItems();
        configure.apply();

        // A fresh start asks the presenter to refresh. A recreated activity with saved state calls
        // hideLoading instead, so the refresh call is made only on a first creation.
        PresenterHolder<BaseView> holder = this.presenterHolder;
        if (savedInstanceState == null) {
            holder.getPresenter().refresh();
        } else {
            holder.getPresenter().hideLoading();
        }
        // The JSON and the image folder are chosen as a pair, so the scan animation loads its
        // images from the same theme's asset set as its data.
        if (DateUtils2.isNightMode(this)) {
            scanAnimView.setAnimation("lottie/wifi_security/wifi_security_scan_night/data.json");
            scanAnimView.setImageAssetsFolder("lottie/wifi_security/wifi_security_scan_night/images");
        } else {
            scanAnimView.setAnimation("lottie/wifi_security/wifi_security_scan/data.json");
            scanAnimView.setImageAssetsFolder("lottie/wifi_security/wifi_security_scan/images");
        }
    }

    @Override
    public final void onDestroy() {
        // Removes every runnable still queued on handler5, covering the scan results, the final
        // update and the post-result step, so none of them runs after the activity is gone.
        handler5.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // The top margins of the safe view and the mask image are read once, right after creation.
        // They are passed together with the layout params themselves to the SafeViewInsetsListener
        // attached to the root view.
        super.onPostCreate(savedInstanceState);
        ConstraintLayout.LayoutParams safeLayoutParams = (ConstraintLayout.LayoutParams) safeView.getLayoutParams();
        final int safeBeforeMargin = safeLayoutParams.topMargin;
        ConstraintLayout.LayoutParams maskLayoutParams = (ConstraintLayout.LayoutParams) maskImage.getLayoutParams();
        final int maskBeforeMargin = maskLayoutParams.topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SafeViewInsetsListener(this, safeLayoutParams, safeBeforeMargin, maskLayoutParams, maskBeforeMargin));
    }

    @Override
    public final String getBackAdPlacement() {
        return "I_TRA_WifiSecurity";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_WifiSecurity";
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (enabled) {
            presenterHolder.getPresenter().showLoading();
        } else {
            finish();
        }
    }

    @Override
    public final boolean isCleanEnabled() {
        return true;
    }

    @Override
    public final void showProgress() {
        locationNotAvailableView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showDialog() {
        locationNotAvailableView.setVisibility(View.GONE);
        presenterHolder.getPresenter().showEmpty();
    }

    @Override
    public final void showMessage(String message) {
        findViewById(R.id.cl_wifi_not_available).setVisibility(View.GONE);
        flipper.setVisibility(View.VISIBLE);
        connectingAnimView.setVisibility(View.GONE);
        connectingAnimView.cancelAnimation();
        wifiNameText.setText(message);
        TextView riskWifiNameText = findViewById(R.id.tv_risk_wifi_name);
        riskWifiNameText.setText(message);
        // This stamp must be taken before showItemA–D or setItems run. While it is still 0, the
        // elapsed time equals the whole wall-clock value, so every computed delay is clamped to 0
        // and the results appear at once.
        scanStartTime = System.currentTimeMillis();
        presenterHolder.getPresenter().showError();
    }

    @Override
    public final void setItems(Vector risks) {
        long currentTime = System.currentTimeMillis();
        SharedPreferences cleanTimePreferences = this.getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
        SharedPreferences.Editor scannedEditor = null;
        SharedPreferences.Editor cleanTimeEditor;
        if (cleanTimePreferences == null) {
            cleanTimeEditor = null;
        } else {
            cleanTimeEditor = cleanTimePreferences.edit();
        }

        if (cleanTimeEditor != null) {
            cleanTimeEditor.putLong("last_clean_threats_time", currentTime);
            cleanTimeEditor.apply();
        }

        SharedPreferences scannedPreferences = this.getSharedPreferences("wifi_security", Context.MODE_PRIVATE);
        if (scannedPreferences != null) {
            scannedEditor = scannedPreferences.edit();
        }

        if (scannedEditor != null) {
            scannedEditor.putBoolean("has_scanned_wifi_security", true);
            scannedEditor.apply();
        }

        Runnable taskRunnable = new MainActivityUpdateTask(5, this, risks);
        // The target is 7500 plus a random 0 to 1499 ms, minus the time already spent. For
        // example, a target of 8200 ms with 3000 ms elapsed waits 5200 ms. With 9100 ms already
        // elapsed the result is negative and is clamped to 0, so the task runs at once.
        long delay = Math.max(0L, (long) (7500 + (new Random()).nextInt(1500)) - (System.currentTimeMillis() - this.scanStartTime));
        this.handler5.postDelayed(this.wrapWeakRunnable(taskRunnable), delay);
    }

    @Override
    public final void showItemA(RiskItem whiteListEntity) {
        Runnable taskRunnable = new WhiteListToggleTask(5, this, whiteListEntity);
        long delay = Math.max(0L, this.scanDelays.get(0) - (System.currentTimeMillis() - this.scanStartTime));
        this.handler5.postDelayed(this.wrapWeakRunnable(taskRunnable), delay);
    }

    @Override
    public final void showItemB(RiskItem whiteListEntity) {
        Runnable taskRunnable = new ViewDispatchRunnable(5, this, whiteListEntity);
        long delay = Math.max(0L, this.scanDelays.get(1) - (System.currentTimeMillis() - this.scanStartTime));
        this.handler5.postDelayed(this.wrapWeakRunnable(taskRunnable), delay);
    }

    @Override
    public final void showItemC(RiskItem whiteListEntity) {
        Runnable taskRunnable = new SslSplitResultTask(5, this, whiteListEntity);
        long delay = Math.max(0L, this.scanDelays.get(3) - (System.currentTimeMillis() - this.scanStartTime));
        this.handler5.postDelayed(this.wrapWeakRunnable(taskRunnable), delay);
    }

    @Override
    public final void showItemD(RiskItem whiteListEntity) {
        Runnable taskRunnable = new WhiteListItemTask(2, this, whiteListEntity);
        long delay = Math.max(0L, this.scanDelays.get(2) - (System.currentTimeMillis() - this.scanStartTime));
        this.handler5.postDelayed(this.wrapWeakRunnable(taskRunnable), delay);
    }

    @Override
    public final void hideDialog() {
        DateUtils2.setLightStatusBar(this.getWindow(), false);
        this.rootView.setBackgroundColor(ColorCompat.getColor(this, io.bidmachine.R.color.colorPrimary));
        safeView.setVisibility(View.VISIBLE);
        riskResultView.setVisibility(View.GONE);
        okImage.setVisibility(View.VISIBLE);
        okImage.animate().scaleX(1.0F).scaleY(1.0F).setDuration(500L).start();
        resultInfo = new CompressResultInfo(getString(R.string.title_wifi_security),
                getString(R.string.text_risky_wifi_switched));
        Runnable taskRunnable = new NetworkSpeedRunnable(this, 2);
        handler5.postDelayed(wrapWeakRunnable(taskRunnable), 1000L);
    }

    @Override
    public final void onResumeAction() {
        if (this.resultInfo == null) {
            this.resultInfo = new CompressResultInfo(this.getString(R.string.title_wifi_security), this.getString(R.string.text_no_threats_found));
        }

        this.showCleanFragment(12, R.id.main, this.resultInfo, new AdPlacementHelper("N_TR_WifiSecurity"), this.okImage, 500);
    }

    // Wraps the runnable together with a weak reference to this activity
    public final WeakActivityRunnable wrapWeakRunnable(Runnable runnable) {
        // Every post to handler5 in this class goes through this wrapper.
        final WeakReference<WifiSecurityMainActivity> weakReference = new WeakReference<>(this);
        return new WeakActivityRunnable(3, weakReference, runnable);
    }

    @Override
    public final void clearItems() {
        this.handler5.removeCallbacksAndMessages(null);
        this.findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        this.flipper.setVisibility(View.GONE);
        this.findViewById(R.id.iv_wifi_not_available_logo).setVisibility(View.GONE);
        this.connectingAnimView.setVisibility(View.VISIBLE);
        this.connectingAnimView.playAnimation();
        this.enableWifiButton.setText(this.getString(R.string.text_choose_wifi));
        this.notAvailableTipText.setText(R.string.text_wifi_not_connected);
        this.enableWifiButton.setOnClickListener(new SheetSecondOptionClickListener(this, 2));
    }

    @Override
    public final void reset() {
        this.handler5.removeCallbacksAndMessages(null);
        this.findViewById(R.id.cl_wifi_not_available).setVisibility(View.VISIBLE);
        this.flipper.setVisibility(View.GONE);
        this.findViewById(R.id.iv_wifi_not_available_logo).setVisibility(View.VISIBLE);
        this.connectingAnimView.setVisibility(View.GONE);
        this.connectingAnimView.cancelAnimation();
        this.enableWifiButton.setText(R.string.text_enable_wifi);
        this.notAvailableTipText.setText(R.string.text_wifi_not_enable);
        this.enableWifiButton.setOnClickListener(new SheetOptionClickListener(this, 2));
    }

    @Override
    public final void dismiss() {
        this.flipper.setVisibility(View.VISIBLE);
        setSecurityState(this.netAccessStateView, true, false);
        setSecurityState(this.wifiAuthStateView, true, false);
        setSecurityState(this.sslStripStateView, true, false);
        setSecurityState(this.sslSplitStateView, true, false);
        this.scanAnimView.playAnimation();
    }

    /**
     * One risk-message row for WifiRiskAdapter. The row view is inflated through AppEventsHelper.a
     * from list_item_wifi_risk_item. The messageText initializer can use itemView because Java
     * runs field initializers after the super constructor call.
     */
    public static final class RiskMessageViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageText = itemView.findViewById(R.id.tv_risk_message);

        public RiskMessageViewHolder(ViewGroup parent) {
            super(AppEventsHelper.a(parent, R.layout.list_item_wifi_risk_item, parent, false));
        }
    }
}
