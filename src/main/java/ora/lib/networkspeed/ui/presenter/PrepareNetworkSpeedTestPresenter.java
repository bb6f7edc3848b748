package ora.lib.networkspeed.ui.presenter;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

import app.scan.ui.RecentAppView;
import app.scan.ui.ScanFeatureView;
import app.ui.widget.CallbackAdapter;

import dialog.TitledProgressDialog;

import logging.Logger;

import mvppresenter.BasePresenter;

import mvpview.MvpView;

import storage.manager.ora.R;

/**
 * Gathers what the speed test start screen shows: the Wi-Fi name (which needs location access),
 * then the device's IP address and country.
 */
public class PrepareNetworkSpeedTestPresenter extends BasePresenter<ScanFeatureView> implements RecentAppView {
    public static final Logger logger = Logger.forClass(PrepareNetworkSpeedTestPresenter.class);
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public TitledProgressDialog permissionHelper;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean loading;

    @Override
    public void attachView(MvpView view) {
        permissionHelper = new TitledProgressDialog(view.getContext(), R.string.title_network_speed_test);
        permissionHelper.init();
    }

    @Override
    public void cancelTasks() {
        handler.removeCallbacksAndMessages(null);
        if (permissionHelper != null) {
            permissionHelper.release();
        }
    }

    /** First entry: asks for location access, which reading the Wi-Fi name requires. */
    @Override
    public void hideProgress() {
        if (getView() == null) {
            return;
        }
        loading = true;
        permissionHelper.requestPermissions(LOCATION_PERMISSIONS, new CallbackAdapter(this), false, false);
    }

    /** Reads the Wi-Fi name: the view shows it, or falls back to the network type. */
    @Override
    public void showAppList() {
        ScanFeatureView view = getView();
        if (view == null) {
            return;
        }
        loading = true;
        WifiManager wifiManager = (WifiManager) view.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            if (info == null || info.getNetworkId() == -1) {
                view.showContent();
            } else {
                view.showError();
            }
            return;
        }
        view.showMessage(ssid.replace("\"", ""));
    }

    /** Once the network row is set: looks up the IP address and the country. */
    @Override
    public void showEmptyList() {
        ScanFeatureView view = getView();
        if (view == null) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        new Thread(() -> {
            String ip = localIpAddress();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = telephonyManager == null ? null : telephonyManager.getNetworkCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = Locale.getDefault().getCountry();
            }
            String countryCode = country.toUpperCase(Locale.ROOT);
            handler.post(() -> {
                loading = false;
                ScanFeatureView v = getView();
                if (v == null) {
                    return;
                }
                v.showTitle(ip == null ? context.getString(R.string.none) : ip);
                v.showItem(countryCode, true);
            });
        }).start();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private static String localIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            logger.error("Fail to get IP address", e);
        }
        return null;
    }
}
