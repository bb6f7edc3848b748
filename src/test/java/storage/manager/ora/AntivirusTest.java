package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.RemoteConfigHelper;

import clipboard.ClipboardWatcher;

import ora.lib.antivirus.business.receiver.AntivirusPatternUpdateNotificationReceiver;
import ora.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.antivirus.ui.activity.AntivirusIgnoreListMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.antivirus.ui.presenter.VirusPatternUpdatePresenter;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowDialog;

/** The antivirus jobs, each from the tile's screen. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {

    /** Sets a remote config default, as the app's defaults XML would. */
    static void remoteDefault(String key, String value) throws JSONException {
        shadowOf(Looper.getMainLooper()).idle();
        RemoteConfigHelper.remoteConfig.defaultsCache.a().b.put(key, value);
    }

    /** Serves the given virus patterns on loopback and points the app's pattern setting at them. */
    static HttpServer patternServer(String patterns) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/patterns", exchange -> {
            byte[] body = patterns.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ApplicationProvider.getApplicationContext().getSharedPreferences("virus_scan", 0).edit()
                .putString("pattern_server_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/patterns")
                .commit();
        return server;
    }

    /** Runs the pattern update screen until its update is over, and returns it. */
    static VirusPatternUpdateActivity updatePatterns() {
        VirusPatternUpdateActivity update = Robolectric.buildActivity(VirusPatternUpdateActivity.class).setup().get();
        VirusPatternUpdatePresenter presenter = (VirusPatternUpdatePresenter) update.presenterDelegate.getPresenter();
        long end = System.currentTimeMillis() + 20000;
        while (presenter.updateTask.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(Duration.ofSeconds(5));
        return update;
    }

    /** Serves the patterns, lets the update screen fetch them, and stops the server. */
    static void loadPatterns(String patterns) throws IOException {
        HttpServer server = patternServer(patterns);
        try {
            updatePatterns();
        } finally {
            server.stop(0);
        }
    }

    /** Opens the scan screen as the engine-ready screen does and waits for the scan to finish. */
    static AntivirusMainActivity scan() {
        return scan(false);
    }

    static AntivirusMainActivity scan(boolean deep) {
        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class,
                new Intent().putExtra("deep_scan", deep)).setup().get();
        AntivirusMainPresenter presenter = (AntivirusMainPresenter) activity.presenterDelegate.getPresenter();
        long end = System.currentTimeMillis() + 20000;
        while (!presenter.isScanFinished() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(Duration.ofSeconds(2));
        return activity;
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A view's top on the screen, its animation's offset included. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void scanFindsTheAppThatMatchesAPatternAndUninstallResolvesIt() throws Exception {
        TestDevice.storage();
        TestDevice.installApp("com.fun.flashlight");
        TestDevice.installApp("com.good.notes");
        loadPatterns("version\t2.1\npackage:com.fun.flashlight\tAndroid.Trojan.FakeLight\n");
        AntivirusMainActivity activity = scan();
        RecyclerView list = activity.findViewById(R.id.rv_threats);
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("flashlight"));
        assertFalse(shown.toString(), shown.contains("notes"));
        assertEquals(activity.getString(R.string.text_threat_danger), activity.detectState.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The user cancels the system's uninstall dialog first: the threat stays.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        ShadowActivity.IntentForResult uninstall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals("package:com.fun.flashlight", uninstall.intent.getDataString());
        shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
        assertTrue(texts(list, new ArrayList<>()).contains("flashlight"));

        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        uninstall = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity.getPackageManager()).deletePackage("com.fun.flashlight");
        shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        idle(Duration.ofSeconds(3));
        assertEquals(activity.getString(R.string.text_threats_resolved), activity.resultText.getText().toString());
    }

    @Test
    public void ignoredThreatIsListedInSettingsAndScannedAgainOnceRemoved() throws Exception {
        TestDevice.storage();
        TestDevice.installApp("com.fun.flashlight");
        loadPatterns("version\t2.1\npackage:com.fun.flashlight\tAndroid.Trojan.FakeLight\n");
        AntivirusMainActivity activity = scan();
        RecyclerView list = activity.findViewById(R.id.rv_threats);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        idle(Duration.ofSeconds(3));
        assertEquals(activity.getString(R.string.text_threats_resolved), activity.resultText.getText().toString());

        AntivirusSettingsActivity settings = Robolectric.buildActivity(AntivirusSettingsActivity.class).setup().get();
        settings.itemClickListener.onThinkItemClick(1, 2);
        AntivirusIgnoreListMainActivity ignoreList = Robolectric.buildActivity(AntivirusIgnoreListMainActivity.class,
                next(settings)).setup().get();
        AntivirusIgnoreListMainPresenter presenter = (AntivirusIgnoreListMainPresenter) ignoreList.presenterDelegate.getPresenter();
        long end = System.currentTimeMillis() + 20000;
        while (presenter.loadIgnoreTask.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(Duration.ofMillis(500));
        assertEquals("1", ignoreList.countView.getText().toString());
        RecyclerView apps = ignoreList.findViewById(R.id.rv_apps);
        // On the phone's screen the count heads the rows and the empty message is hidden.
        RecentAppTest.screen(ignoreList);
        View row = apps.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(top(ignoreList.countView) < top(row));
        assertFalse(ignoreList.findViewById(R.id.tv_empty_msg).isShown());
        assertEquals("flashlight", ((TextView) row.findViewById(R.id.tv_label)).getText().toString());
        row.findViewById(R.id.btn_remove).performClick();
        end = System.currentTimeMillis() + 20000;
        while (ignoreList.appListAdapter.getItemCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, ignoreList.headerView.getVisibility());

        assertTrue(texts(scan().findViewById(R.id.rv_threats), new ArrayList<>()).contains("flashlight"));
    }

    @Test
    public void patternUpdateFetchesNewPatternsThatTheNextScanUses() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new AntivirusPatternUpdateNotificationReceiver().onReceive(app, new Intent());
        idle(Duration.ofSeconds(1));
        assertEquals(1, shadowOf(notifications).size());
        notifications.cancelAll();

        // No server answers yet: the update fails and offers a retry.
        app.getSharedPreferences("virus_scan", 0).edit().putString("pattern_server_url", "http://127.0.0.1:9/patterns").commit();
        assertEquals(app.getString(R.string.text_pattern_update_failed_title),
                updatePatterns().statusTextView.getText().toString());

        TestDevice.storage();
        TestDevice.installApp("com.fun.flashlight");
        TestDevice.installApp("com.good.notes");
        HttpServer server = patternServer("version\t3.0\npackage:com.good.notes\tAndroid.Spy.Notes\n");
        try {
            VirusPatternUpdateActivity update = updatePatterns();
            assertEquals(app.getString(R.string.text_update_complete), update.statusTextView.getText().toString());
            assertEquals("Version 3.0", update.detailsTextView.getText().toString());
            // Once its animation is over, OK sits below the result.
            RecentAppTest.screen(update);
            for (TextView text : new TextView[] {update.statusTextView, update.detailsTextView}) {
                assertTrue(top(text) + text.getHeight() <= top(update.actionButton));
            }
            assertEquals(app.getString(R.string.text_no_need_update_pattern),
                    updatePatterns().statusTextView.getText().toString());
        } finally {
            server.stop(0);
        }
        // Checked just now: no reminder.
        new AntivirusPatternUpdateNotificationReceiver().onReceive(app, new Intent());
        idle(Duration.ofSeconds(1));
        assertEquals(0, shadowOf(notifications).size());

        List<String> shown = texts(scan().findViewById(R.id.rv_threats), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("notes"));
        assertFalse(shown.toString(), shown.contains("flashlight"));
    }

    @Test
    public void realtimeScanShowsANewlyInstalledAppThatMatchesAPattern() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        loadPatterns("version\t1.0\npackage:com.fun.flashlight\tAndroid.Trojan.FakeLight\n");
        for (String pkg : new String[] {"com.good.notes", "com.fun.flashlight"}) {
            TestDevice.installApp(pkg);
            app.getPackageManager().setInstallerPackageName(pkg, "com.example.sideload");
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
            idle(Duration.ofMillis(100));
        }
        Intent detected = shadowOf(app).getNextStartedActivity();
        assertEquals(RealtimeVirusDetectedActivity.class.getName(), detected.getComponent().getClassName());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        RealtimeVirusDetectedActivity screen = Robolectric.buildActivity(RealtimeVirusDetectedActivity.class, detected)
                .setup().get();
        assertEquals("Android.Trojan.FakeLight", ((TextView) screen.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("com.fun.flashlight", ((TextView) screen.findViewById(R.id.tv_package_name)).getText().toString());

        // Disabling real-time protection from the detected screen's menu, once confirmed, stops the scans of installs.
        screen.findViewById(R.id.iv_more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        idle(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(app.getSharedPreferences("antivirus", 0).getBoolean("is_realtime_monitor_enabled", true));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.fun.flashlight")));
        idle(Duration.ofMillis(100));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstUseGoesThroughAgreementAndEngineReadyToTheScan() throws Exception {
        TestDevice.storage();
        remoteDefault("app_NeedAntivirusAgreement", "true");
        ShadowChoreographer.setPaused(true);

        PrepareScanVirusActivity tile = Robolectric.buildActivity(PrepareScanVirusActivity.class).setup().get();
        Intent agreementIntent = next(tile);
        assertEquals(AntivirusAgreementActivity.class.getName(), agreementIntent.getComponent().getClassName());

        AntivirusAgreementActivity agreement = Robolectric.buildActivity(AntivirusAgreementActivity.class,
                agreementIntent).setup().get();
        // Unticking the acknowledgement blocks the continue button until it is ticked again.
        agreement.findViewById(R.id.v_check_box).performClick();
        assertFalse(agreement.continueButton.isEnabled());
        agreement.findViewById(R.id.tv_acknowledge).performClick();
        assertTrue(agreement.continueButton.isEnabled());
        agreement.continueButton.performClick();
        assertTrue(ApplicationProvider.getApplicationContext().getSharedPreferences("antivirus", 0)
                .getBoolean("antivirus_agreement_agreed", false));

        PrepareScanVirusActivity prepare = Robolectric.buildActivity(PrepareScanVirusActivity.class,
                next(agreement)).setup().get();
        idle(Duration.ofSeconds(9));
        Intent readyIntent = next(prepare);
        assertEquals(AntivirusEngineReadyActivity.class.getName(), readyIntent.getComponent().getClassName());

        // Frames run again: the scan type dialog's positive button gets its listener once the dialog has shown.
        ShadowChoreographer.setPaused(false);
        AntivirusEngineReadyActivity ready = Robolectric.buildActivity(AntivirusEngineReadyActivity.class,
                readyIntent).setup().get();
        assertTrue(((TextView) ready.findViewById(R.id.tv_subscription)).getText().toString().contains("13"));
        ready.findViewById(R.id.btn_confirm).performClick();
        idle(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(100));
        Intent scan = next(ready);
        assertEquals(AntivirusMainActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("deep_scan", false));
    }

    @Test
    public void deepScanFindsAnApkFileAndTheDeviceRisksAndTheUserResolvesEach() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TestDevice.storage();
        File game = TestDevice.file("Download/free_game.apk", 100);
        TestDevice.file("Download/notes.apk", 200);
        String md5 = String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(new byte[100])));
        loadPatterns("version\t2.1\nmd5:" + md5 + "\tAndroid.Dropper.Game\n");
        ClipboardManager clipboard = ClipboardWatcher.getInstance(app).clipboardManager;
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "824193"));
        Robolectric.buildActivity(AntivirusSettingsActivity.class).setup().get().toggleButtonClickListener.onToggleChanged(1, false);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);

        AntivirusMainActivity activity = scan(true);
        RecyclerView list = activity.findViewById(R.id.rv_threats);
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("free_game.apk",
                app.getString(R.string.text_clipboard_privacy_reminder), app.getString(R.string.text_risk_realtime_off))));
        assertFalse(shown.toString(), shown.contains("notes.apk"));

        // The APK file is deleted once the user confirms; then the clipboard, real-time scan and USB debugging rows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(game.exists());
        idle(Duration.ofMillis(100));
        assertTrue(texts(list, new ArrayList<>()).contains(app.getString(R.string.text_risk_usb_debugging)));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(null, clipboard.getPrimaryClip().getItemAt(0).getText());
        idle(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(app.getSharedPreferences("antivirus", 0).getBoolean("is_realtime_monitor_enabled", false));
        idle(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", next(activity).getAction());
        idle(Duration.ofSeconds(3));
        assertEquals(activity.getString(R.string.text_threats_resolved), activity.resultText.getText().toString());
    }

    @Test
    public void appScanFromTheAppManagerPutsTheInfectedAppOnTheIgnoreListOnceConfirmed() throws Exception {
        TestDevice.storage();
        TestDevice.installApp("com.fun.flashlight");
        loadPatterns("version\t2.1\npackage:com.fun.flashlight\tAndroid.Trojan.FakeLight\n");
        AntivirusAppsActivity screen = Robolectric.buildActivity(AntivirusAppsActivity.class,
                new Intent().putExtra("avsa://package_name", "com.fun.flashlight")).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (screen.virusDetectedView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Android.Trojan.FakeLight", screen.scanSummaryView.getText().toString());
        screen.findViewById(R.id.tv_add_ignore_list).performClick();
        idle(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(4));
        assertEquals(View.GONE, screen.virusDetectedView.getVisibility());
        assertEquals(View.VISIBLE, screen.appSafeView.getVisibility());
        View result = screen.getSupportFragmentManager().findFragmentById(R.id.main).getView();
        // The result page is on the phone's screen.
        RecentAppTest.screen(screen);
        assertTrue(top(result) < 400 && result.getHeight() > 1500);
        assertFalse(texts(scan().findViewById(R.id.rv_threats), new ArrayList<>()).contains("flashlight"));
    }
}
