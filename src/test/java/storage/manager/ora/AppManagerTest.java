package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.appmanager.ui.presenter.AppManagerPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import tw.AppPageFragment;

/** The app manager lists, sorts, uninstalls and backs up installed apps; its backups screen. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private static final List<String> NAMES = List.of("mail", "maps", "notes");

    private File storage;

    @Before
    public void setUp() {
        storage = TestDevice.storage();
        ShadowChoreographer.setPaused(true);
    }

    /** Installs an app updated days ago whose APK is a file of its own and whose storage is size bytes. */
    private static void install(String name, int daysAgo, long size) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo info = TestDevice.installApp("com.example." + name);
        File apk = new File(context.getCacheDir(), name + ".apk");
        Files.writeString(apk.toPath(), "APK of " + name);
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        info.lastUpdateTime = System.currentTimeMillis() - daysAgo * DateUtils.DAY_IN_MILLIS;
        shadowOf(context.getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.codeBytes = size;
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle(), stats);
    }

    private static AppManagerActivity open() throws Exception {
        install("mail", 30, 3L << 20);
        install("maps", 1, 1L << 20);
        install("notes", 10, 2L << 20);
        Intent tile = FileTools.tile("app_manager", AppManagerActivity.class);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class, tile).setup().get();
        RecentAppTest.settle();
        return activity;
    }

    /** The app names of the open tab, top to bottom. */
    private static List<String> shown(AppManagerActivity activity) {
        RecentAppTest.screen(activity);
        AppPageFragment page = activity.pagerAdapter.getPageFragment(activity.viewPager.getCurrentItem());
        List<String> names = new ArrayList<>();
        for (String text : RecentAppTest.texts(page.listView, new ArrayList<>())) {
            if (NAMES.contains(text)) {
                names.add(text);
            }
        }
        return names;
    }

    private static View withText(Activity activity, View root, String text) {
        RecentAppTest.screen(activity);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static void tapTab(AppManagerActivity activity, int title) throws Exception {
        ((View) withText(activity, activity.tabIndicator, activity.getString(title)).getParent().getParent()).performClick();
        RecentAppTest.settle();
    }

    private static void tick(AppManagerActivity activity, String name) {
        AppPageFragment page = activity.pagerAdapter.getPageFragment(activity.viewPager.getCurrentItem());
        View row = (View) withText(activity, page.listView, name).getParent().getParent();
        ((CheckBox) ((android.view.ViewGroup) row).getChildAt(2)).performClick();
    }

    private static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecentAppTest.settle();
    }

    private static void usedAgo(String name, int minutes) {
        long time = System.currentTimeMillis() - minutes * DateUtils.MINUTE_IN_MILLIS;
        UsageStatsManager usage = ApplicationProvider.getApplicationContext().getSystemService(UsageStatsManager.class);
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example." + name).setFirstTimeStamp(time - 1000).setLastTimeStamp(time).setLastTimeUsed(time).build());
    }

    @Test
    public void sortsByTheTabChosen() throws Exception {
        usedAgo("mail", 120);
        usedAgo("maps", 10);
        usedAgo("notes", 24 * 60);
        TestDevice.usageAccess(AppOpsManager.MODE_ALLOWED);
        AppManagerActivity activity = open();
        assertEquals(NAMES, shown(activity));

        tapTab(activity, R.string.tab_app_name);
        assertEquals(List.of("notes", "maps", "mail"), shown(activity));
        tapTab(activity, R.string.tab_app_size);
        assertEquals(List.of("mail", "notes", "maps"), shown(activity));
        assertTrue(RecentAppTest.texts(activity.viewPager, new ArrayList<>()).contains("3.0 MB"));
        assertEquals(View.VISIBLE, activity.buttonsLayout.getVisibility());
        tapTab(activity, R.string.tab_install_date);
        assertEquals(List.of("maps", "notes", "mail"), shown(activity));
        tapTab(activity, R.string.tab_install_date);
        assertEquals(List.of("mail", "notes", "maps"), shown(activity));
        tapTab(activity, R.string.tab_last_used);
        assertEquals(List.of("maps", "mail", "notes"), shown(activity));
    }

    @Test
    public void uninstallsTheTickedApps() throws Exception {
        TestDevice.usageAccess(AppOpsManager.MODE_IGNORED);
        AppManagerActivity activity = open();
        // Nothing ticked: the button is off and asks nothing.
        assertFalse(activity.uninstallButton.isEnabled());
        activity.uninstallButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        tick(activity, "mail");
        tick(activity, "notes");
        assertEquals("Uninstall (2)", activity.uninstallButton.getText().toString());
        activity.uninstallButton.performClick();
        RecentAppTest.settle();
        confirm();

        PackageManager packageManager = activity.getPackageManager();
        for (int i = 0; i < 2; i++) {
            Intent uninstall = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            // The system uninstaller removes the app and reports back.
            shadowOf(packageManager).deletePackage(uninstall.getData().getSchemeSpecificPart());
            shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null);
        }
        RecentAppTest.settle();
        assertEquals(List.of("maps"), shown(activity));
        // Without usage access the size page asks for it in place of the action buttons.
        tapTab(activity, R.string.tab_app_size);
        assertEquals(View.GONE, activity.buttonsLayout.getVisibility());
    }

    @Test
    public void backsUpTheTickedApps() throws Exception {
        AppManagerActivity activity = open();
        tick(activity, "mail");
        tick(activity, "maps");
        activity.backupButton.performClick();
        RecentAppTest.settle();
        confirm();
        ((AppManagerPresenter) activity.presenterHolder.getPresenter()).backupTask.get();
        RecentAppTest.settle();

        assertEquals("APK of mail", Files.readString(new File(storage, "AppBackup/mail_1.0.apk").toPath()));
        assertEquals("APK of maps", Files.readString(new File(storage, "AppBackup/maps_1.0.apk").toPath()));
        assertFalse(new File(storage, "AppBackup/notes_1.0.apk").exists());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("2 apps backed up", ((TextView) result.findViewById(R.id.tv_backup_result)).getText().toString());
        ((AlertDialog) result).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AppBackupManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backupsAreRestoredSharedAndDeleted() throws Exception {
        TestDevice.file("AppBackup/mail_1.0.apk", 3000);
        TestDevice.file("AppBackup/maps_1.0.apk", 1000);
        AppBackupManagerActivity activity = Robolectric.buildActivity(AppBackupManagerActivity.class).setup().get();
        RecentAppTest.settle();
        List<String> shown = RecentAppTest.screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("mail_1.0.apk", "3.0 kB", "maps_1.0.apk", "1.0 kB")));

        choose(activity, "mail_1.0.apk", 0);
        Intent restore = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, restore.getAction());
        assertEquals("application/vnd.android.package-archive", restore.getType());
        try (InputStream in = activity.getContentResolver().openInputStream(restore.getData())) {
            assertEquals(3000, in.readAllBytes().length);
        }

        choose(activity, "mail_1.0.apk", 1);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(restore.getData(), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));

        choose(activity, "mail_1.0.apk", 2);
        assertFalse(new File(storage, "AppBackup/mail_1.0.apk").exists());
        shown = RecentAppTest.screen(activity);
        assertFalse(shown.toString(), shown.contains("mail_1.0.apk"));
        assertTrue(shown.toString(), shown.contains("maps_1.0.apk"));
    }

    /** Taps a backup and picks an action of the list it offers. */
    private static void choose(AppBackupManagerActivity activity, String name, int action) throws Exception {
        ((View) withText(activity, activity.findViewById(R.id.rv_backups), name).getParent()).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, action, action);
        RecentAppTest.settle();
    }
}
