package ora.lib.wifisecurity.ui.presenter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;

import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import controller.ScanEnv;

import dialog.TitledProgressDialog;

import mvppresenter.BasePresenter;

import mvpview.MvpView;

import player.ui.BaseView;
import player.ui.SettingsView;

import storage.manager.ora.R;

import wifisecurity.task.CallbackRunnable;
import wifisecurity.task.NetAccessCheckTask;
import wifisecurity.task.ScanResultCollector;
import wifisecurity.task.SslSplitCheckTask;
import wifisecurity.task.SslStripCheckTask;
import wifisecurity.task.TaskRunnable;
import wifisecurity.task.WifiAuthCheckTask;

/**
 * Drives the Wi-Fi security screen: gets location access (needed for the network name), waits for
 * location and a Wi-Fi connection, then runs the four checks in parallel and collects their items.
 */
public class WifiSecurityMainPresenter extends BasePresenter<SettingsView> implements BaseView {
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** The type the scan records of this screen are stored under. */
    public static final int SCAN_TYPE_WIFI_SECURITY = 1;

    public enum ScanState {
        IDLE, SCANNING, SCAN_SAFE, SCAN_UNSAFE
    }

    /** One of the checks; it hands its item to the collector when done. */
    public interface ScanCheck {
        void scan(ScanResultCollector collector);
    }

    public final Vector results = new Vector();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public volatile ScanState state = ScanState.IDLE;
    public int scanType = SCAN_TYPE_WIFI_SECURITY;
    public ScanEnv scanEnv;
    public TitledProgressDialog permissionHelper;
    private Context appContext;
    private boolean waitingForLocation;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (state == ScanState.SCANNING || getView() == null) {
                return;
            }
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                if (waitingForLocation) {
                    showLoading();
                }
            } else if (!waitingForLocation && state == ScanState.IDLE) {
                showEmpty();
            }
        }
    };

    @Override
    public void attachView(MvpView view) {
        appContext = view.getContext().getApplicationContext();
        scanEnv = ScanEnv.getInstance(appContext);
        permissionHelper = new TitledProgressDialog(view.getContext(), R.string.title_wifi_security);
        permissionHelper.init();
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(stateReceiver, filter);
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
        if (appContext != null) {
            appContext.unregisterReceiver(stateReceiver);
            appContext = null;
        }
        if (permissionHelper != null) {
            permissionHelper.release();
        }
    }

    public void runOnUi(Runnable runnable) {
        handler.post(runnable);
    }

    /** Fresh start: asks for location access; the view goes on or closes with the answer. */
    @Override
    public void refresh() {
        permissionHelper.requestPermissions(LOCATION_PERMISSIONS, granted -> {
            SettingsView view = getView();
            if (view != null) {
                view.setEnabled(granted);
            }
        }, false, false);
    }

    /** With location access: the network name also needs location to be switched on. */
    @Override
    public void showLoading() {
        SettingsView view = getView();
        if (view == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        waitingForLocation = locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager);
        if (waitingForLocation) {
            view.showProgress();
        } else {
            view.showDialog();
        }
    }

    /** After recreation: shows again what the scan found, or starts over when there was none. */
    @Override
    public void hideLoading() {
        SettingsView view = getView();
        if (view == null) {
            return;
        }
        if (state == ScanState.SCAN_SAFE || state == ScanState.SCAN_UNSAFE) {
            view.setItems(results);
        } else if (state == ScanState.IDLE) {
            refresh();
        }
    }

    /** Location is on: checks Wi-Fi is on and connected, and shows the network's name. */
    @Override
    public void showEmpty() {
        SettingsView view = getView();
        if (view == null) {
            return;
        }
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            view.reset();
            return;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            view.clearItems();
            return;
        }
        String ssid = info.getSSID();
        view.showMessage(ssid == null ? "" : ssid.replace("\"", ""));
    }

    /** The network is shown: resets the check indicators and starts the scan off the main thread. */
    @Override
    public void showError() {
        SettingsView view = getView();
        if (view == null || state == ScanState.SCANNING) {
            return;
        }
        state = ScanState.SCANNING;
        view.dismiss();
        executor.execute(new TaskRunnable(this, 0));
    }

    /** Runs the four checks at once; the collector ends the scan when the last one reports. */
    public void startScan() {
        state = ScanState.SCANNING;
        results.clear();
        ScanCheck[] checks = {new NetAccessCheckTask(this), new WifiAuthCheckTask(this),
                new SslStripCheckTask(this), new SslSplitCheckTask(this)};
        ScanResultCollector collector = new ScanResultCollector(this, new AtomicInteger(checks.length));
        for (ScanCheck check : checks) {
            executor.execute(new CallbackRunnable(0, check, collector));
        }
    }
}
