package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi security jobs from the tile's screen, on the test's network and local test servers. */
@RunWith(RobolectricTestRunner.class)
public class WifiSecurityTest {

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Idles the main looper until the condition holds, while the presenter's pool works. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void whiteListAddsANearbyNetworkAndRemovesIt() {
        Application app = ApplicationProvider.getApplicationContext();
        ScanResult home = new ScanResult();
        home.SSID = "HomeNet";
        home.capabilities = "[WPA2-PSK][ESS]";
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(home));
        WifiSecurityWhiteListActivity activity = Robolectric.buildActivity(WifiSecurityWhiteListActivity.class).setup().get();
        waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);

        TitleBar titleBar = activity.findViewById(R.id.title_bar);
        titleBar.titleButtons.get(0).clickListener.onClick(titleBar);
        shadowOf(Looper.getMainLooper()).idle();
        WifiSecurityWhiteListActivity.AddWhiteListDialogFragment sheet =
                (WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("AddWhiteListBottomSheetDialog");
        waitFor(() -> sheet.alternativeAdapter.getItemCount() == 1);
        idle(Duration.ofMillis(500));
        View row = sheet.alternativeListView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("HomeNet", ((TextView) row.findViewById(R.id.tv_label)).getText().toString());
        row.findViewById(R.id.btn_add).performClick();
        waitFor(() -> activity.whiteListAdapter.getItemCount() == 1);
        idle(Duration.ofMillis(500));
        assertEquals("1", activity.countText.getText().toString());
        View entry = activity.whiteListView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("HomeNet", ((TextView) entry.findViewById(R.id.tv_label)).getText().toString());

        entry.findViewById(R.id.btn_remove).performClick();
        waitFor(() -> activity.whiteListAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void scanShowsEachCheckOfTheConnectedNetwork() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"CafeNet\"");
        shadowOf(info).setNetworkId(3);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult cafe = new ScanResult();
        cafe.SSID = "CafeNet";
        cafe.capabilities = "[WEP][ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(cafe));

        // The SSL strip test page redirects to plain http, as a stripping proxy would.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/login");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        AntivirusTest.remoteDefault("NetAccessibleTestAddress", "127.0.0.1");
        AntivirusTest.remoteDefault("SSLStripTestUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // No test server answers https here, so the SSL split check cannot see a certificate.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        AntivirusTest.remoteDefault("SSLSplitTestUrl", "https://127.0.0.1:" + closedPort + "/");
        try {
            // Wi-Fi is off at first: the screen asks to turn it on, and scans once it is.
            wifi.setWifiEnabled(false);
            WifiSecurityMainActivity activity = Robolectric.buildActivity(WifiSecurityMainActivity.class).setup().get();
            idle(Duration.ofSeconds(1));
            assertEquals(app.getString(R.string.text_wifi_not_enable), activity.notAvailableTipText.getText().toString());
            wifi.setWifiEnabled(true);
            app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
            idle(Duration.ofSeconds(1));
            assertEquals("CafeNet", activity.wifiNameText.getText().toString());
            WifiSecurityMainPresenter presenter = (WifiSecurityMainPresenter) activity.presenterHolder.getPresenter();
            long end = System.currentTimeMillis() + 30000;
            while (presenter.state == WifiSecurityMainPresenter.ScanState.SCANNING && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            idle(Duration.ofSeconds(10));
            List<String> shown = AntivirusTest.texts(activity.findViewById(R.id.rv_risk_items), new ArrayList<>());
            assertEquals(Arrays.asList(app.getString(R.string.text_wifi_auth_risky),
                    app.getString(R.string.text_sslstrip_risk_detect)), shown);
        } finally {
            server.stop(0);
        }
    }
}
