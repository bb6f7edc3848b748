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

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import com.welvelix.common.ui.view.TitleBar;

import model.ScanItem;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import wifisecurity.task.ScanResultCollector;
import wifisecurity.task.SslSplitCheckTask;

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

    /**
     * Serves https on loopback with a certificate made now for the subject CN=name, and makes the
     * JVM's https connections trust it, as a device trusts an installed certificate authority.
     */
    private static HttpsServer httpsServer(String name) throws Exception {
        File store = File.createTempFile("wifi-test", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "test",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + name, "-ext", "san=ip:127.0.0.1")
                .inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // The check only shakes hands and sends no request: each connection gets its own thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Adds the first network the add sheet offers and returns its name. */
    private static String addFirstOffered(WifiSecurityWhiteListActivity.AddWhiteListDialogFragment sheet) {
        idle(Duration.ofMillis(500));
        View row = sheet.alternativeListView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btn_add).performClick();
        return ((TextView) row.findViewById(R.id.tv_label)).getText().toString();
    }

    /** The row of the list that shows the given name. */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_label)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void whiteListAddsNearbyNetworksAndRemovesOne() {
        Application app = ApplicationProvider.getApplicationContext();
        List<ScanResult> nearby = new ArrayList<>();
        for (String ssid : new String[] {"HomeNet", "OfficeNet"}) {
            ScanResult network = new ScanResult();
            network.SSID = ssid;
            network.capabilities = "[WPA2-PSK][ESS]";
            nearby.add(network);
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(nearby);
        // The Wi-Fi screen's title bar opens the allow list.
        WifiSecurityMainActivity wifiScreen = Robolectric.buildActivity(WifiSecurityMainActivity.class).setup().get();
        TitleBar wifiBar = wifiScreen.findViewById(R.id.title_bar);
        wifiBar.titleButtons.get(0).onClick(wifiBar);
        WifiSecurityWhiteListActivity activity = Robolectric.buildActivity(WifiSecurityWhiteListActivity.class,
                shadowOf(wifiScreen).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(RecentAppTest.screen(activity).contains("No Wi-Fi networks in the allow list"));

        TitleBar titleBar = activity.findViewById(R.id.title_bar);
        // The add button says what it does.
        assertTrue(TestViews.texts(titleBar).contains("Add\n"));
        titleBar.titleButtons.get(0).clickListener.onClick(titleBar);
        shadowOf(Looper.getMainLooper()).idle();
        WifiSecurityWhiteListActivity.AddWhiteListDialogFragment sheet =
                (WifiSecurityWhiteListActivity.AddWhiteListDialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("AddWhiteListBottomSheetDialog");
        waitFor(() -> sheet.alternativeAdapter.getItemCount() == 2);
        String first = addFirstOffered(sheet);
        waitFor(() -> activity.whiteListAdapter.getItemCount() == 1 && sheet.alternativeAdapter.getItemCount() == 1);
        String second = addFirstOffered(sheet);
        waitFor(() -> activity.whiteListAdapter.getItemCount() == 2);
        idle(Duration.ofMillis(500));
        assertEquals("2", activity.countText.getText().toString());

        // Removing the one added first keeps the other listed.
        rowOf(activity.whiteListView, first).findViewById(R.id.btn_remove).performClick();
        waitFor(() -> activity.whiteListAdapter.getItemCount() == 1);
        idle(Duration.ofMillis(500));
        assertEquals("1", activity.countText.getText().toString());
        rowOf(activity.whiteListView, second);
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
        // The SSL split test page answers with a trusted certificate of another subject than the
        // trusted host's, as an intercepting proxy would.
        SSLSocketFactory jvmFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsServer https = httpsServer("proxy.example");
        AntivirusTest.remoteDefault("SSLSplitTestUrl", "https://127.0.0.1:" + https.getAddress().getPort() + "/");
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
            // The checks run side by side, so the risks are listed in the order they finish.
            Collections.sort(shown);
            List<String> risks = new ArrayList<>(Arrays.asList(app.getString(R.string.text_wifi_auth_risky),
                    app.getString(R.string.text_sslstrip_risk_detect), app.getString(R.string.text_sslsplit_risk_detect)));
            Collections.sort(risks);
            assertEquals(risks, shown);

            // The trusted host's own certificate is safe.
            AntivirusTest.remoteDefault("SSLSplitTrustHostName", "proxy.example");
            new SslSplitCheckTask(presenter).scan(new ScanResultCollector(presenter, new AtomicInteger(2)));
            assertEquals(0, ((ScanItem) presenter.results.lastElement()).status);
        } finally {
            server.stop(0);
            https.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(jvmFactory);
        }
    }
}
