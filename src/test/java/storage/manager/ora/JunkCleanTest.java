package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import appnamedb.AppNameDbHelper;

import k00.JunkAdapter;

import ora.clean.ui.activity.MainActivity;
import ora.lib.junkclean.service.CleanPackageToNameDBJobIntentService;
import ora.lib.junkclean.ui.activity.CleanJunkActivity;
import ora.lib.junkclean.ui.activity.MireRiaDeveloperActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.junkclean.ui.activity.ScanJunkActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import toolkit.HomeFragment;
import toolkit.MeFragment;

import zn.ThinkTextItem;

/** Junk clean from the main screen's primary button: prepare, scan, pick, clean, result. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /** Empties the shared storage, whose files the next test of this class would find again. */
    @After
    public void emptyStorage() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        if (root != null && root.isDirectory()) {
            try (Stream<Path> paths = Files.walk(root.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).filter(f -> !f.equals(root)).forEach(File::delete);
            }
        }
    }

    /** Runs main-thread work and its timers until done, waiting for the background tasks to post back. */
    private static void settleUntil(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            looper.idle();
            looper.poll(100);
            looper.idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent tapPrimaryClean() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE)
                .edit().putInt("launch_times", 3).commit();
        // The home tab and the cleaning fan spin endlessly; frames then advance only with the clock.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.primaryButton.cleanButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrepareScanJunkActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static JunkAdapter.RowViewHolder row(ScanJunkActivity scan, int position) {
        scan.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scan.recyclerView.layout(0, 0, 1080, 1920);
        return (JunkAdapter.RowViewHolder) scan.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void primaryCleanFindsJunkAndDeletesWhatStaysTicked() throws Exception {
        TestDevice.storage();
        TestDevice.installApp("com.example.game");
        TestDevice.file("Android/data/com.example.game/cache/img.tmp", 300 * 1024);
        File residual = TestDevice.file("Android/data/com.gone.app/files/left.dat", 200 * 1024);
        File kept = TestDevice.file("Android/obb/com.old.game/main.obb", 150 * 1024);
        File thumbnail = TestDevice.file("DCIM/.thumbnails/t1.jpg", 100 * 1024);
        ScanJunkActivity scan = scanned();
        assertEquals("750.0", scan.sizeText.getText().toString());
        // The big total heads the list.
        RecentAppTest.screen(scan);
        int[] total = new int[2];
        int[] list = new int[2];
        scan.sizeText.getLocationInWindow(total);
        scan.recyclerView.getLocationInWindow(list);
        assertTrue(total[1] < list[1]);
        // The thumbnails ("remove more") start unticked.
        assertEquals("Remove 650.0 KB", scan.cleanButton.getText().toString());

        // Groups: app cache, residual files (two folders), remove more. The user opens the residual
        // group and unticks the OBB folder.
        JunkAdapter.RowViewHolder header = row(scan, 1);
        assertEquals("Residual files", header.titleView.getText().toString());
        header.itemView.performClick();
        JunkAdapter.RowViewHolder obb = row(scan, 2).titleView.getText().toString().equals("com.old.game")
                ? row(scan, 2) : row(scan, 3);
        obb.checkBox.performClick();
        assertEquals("Remove 500.0 KB", scan.cleanButton.getText().toString());

        // Cleaning asks once for more access; "Not now" goes on, the system clears the app cache.
        scan.cleanButton.performClick();
        // A frame passes, so the pending layout pass lets the dialog's commit run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DialogFragment dialog = (DialogFragment) scan.getSupportFragmentManager()
                .findFragmentByTag("AskForUsageAccessDialogFragment");
        dialog.getDialog().findViewById(R.id.btn_negative).performClick();
        Intent clearCache = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals("android.os.storage.action.CLEAR_APP_CACHE", clearCache.getAction());
        shadowOf(scan).receiveResult(clearCache, Activity.RESULT_OK, null);
        Intent next = shadowOf(scan).getNextStartedActivity();

        CleanJunkActivity clean = Robolectric.buildActivity(CleanJunkActivity.class, next).setup().get();
        settleUntil(() -> clean.cleanFragment != null && clean.cleanFragment.getView() != null);
        assertEquals("500.0 KB of cache removed", clean.resultText.getText().toString());
        assertEquals("500.0 KB of cache removed", ((TextView) clean.cleanFragment.getView()
                .findViewById(R.id.tv_result_message)).getText().toString());
        assertFalse(residual.exists());
        assertTrue(kept.exists());
        assertTrue(thumbnail.exists());
        SharedPreferences prefs = clean.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        assertEquals(500 * 1024L, prefs.getLong("last_clean_junk_size", 0));
        assertTrue(prefs.getLong("last_clean_junk_time", 0) > 0);
        assertTrue(prefs.getLong("last_clean_cache_time", 0) > 0);
    }

    /** Taps the primary button and returns the scan screen once its list shows. */
    private static ScanJunkActivity scanned() {
        Intent next = tapPrimaryClean();
        PrepareScanJunkActivity prepare = Robolectric.buildActivity(PrepareScanJunkActivity.class, next).setup().get();
        settleUntil(() -> prepare.isFinishing());
        ScanJunkActivity scan = Robolectric.buildActivity(ScanJunkActivity.class,
                shadowOf(prepare).getNextStartedActivity()).setup().get();
        settleUntil(() -> scan.recyclerView.getVisibility() == View.VISIBLE);
        return scan;
    }

    @Test
    public void removedAppsCacheIsCountedOnce() throws Exception {
        TestDevice.storage();
        TestDevice.installApp("com.example.game");
        TestDevice.file("Android/data/com.example.game/cache/img.tmp", 192 * 1024);
        TestDevice.file("Android/data/com.gone.app/cache/left.tmp", 50 * 1024);
        assertEquals("242.0", scanned().sizeText.getText().toString());
    }

    @Test
    public void junkUnderAKilobyteShowsInBytes() throws Exception {
        TestDevice.storage();
        TestDevice.installApp("com.example.game");
        TestDevice.file("Android/data/com.example.game/cache/img.tmp", 500);
        ScanJunkActivity scan = scanned();
        assertEquals("500 B", scan.sizeText.getText() + " " + scan.sizeUnitText.getText());
    }

    @Test
    public void meTabShowsTheSpaceTheCleanFreed() throws Exception {
        TestDevice.storage();
        TestDevice.file("Android/data/com.gone.app/files/left.dat", 1536 * 1024);
        ScanJunkActivity scan = scanned();
        scan.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("AskForUsageAccessDialogFragment"))
                .getDialog().findViewById(R.id.btn_negative).performClick();
        CleanJunkActivity clean = Robolectric.buildActivity(CleanJunkActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        settleUntil(() -> clean.cleanFragment != null && clean.cleanFragment.getView() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TabLayout) main.findViewById(R.id.tl_titles)).getTabAt(2).select();
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().get(2);
        // The total counts up over a second of frames.
        settleUntil(() -> "1.5 MB".equals(me.sizeNumberView.getText() + " " + me.sizeUnitView.getText()));
    }

    @Test
    public void nothingToCleanShowsTheResultPageOnScreen() {
        // What the scan sends when it found nothing (ScanJunkActivity.startWithoutCleaning).
        Intent nothing = new Intent(ApplicationProvider.getApplicationContext(), CleanJunkActivity.class)
                .putExtra("no_need_to_clean_junk", true);
        CleanJunkActivity clean = Robolectric.buildActivity(CleanJunkActivity.class, nothing).setup().get();
        settleUntil(() -> clean.cleanFragment != null && clean.cleanFragment.getView() != null);
        RecentAppTest.screen(clean);
        // The result page fills the screen below the title bar.
        View page = clean.cleanFragment.getView();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        assertTrue(at[1] < 400);
        assertTrue(page.getHeight() > 1500);
    }

    @Test
    public void accessNotGrantedInSettingsClosesWithoutScanning() {
        TestDevice.storage();
        Context app = ApplicationProvider.getApplicationContext();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        Intent next = tapPrimaryClean();
        PrepareScanJunkActivity prepare = Robolectric.buildActivity(PrepareScanJunkActivity.class, next).setup().get();
        Intent settings = shadowOf(prepare).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        shadowOf(prepare).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prepare.isFinishing());
        assertNull(shadowOf(prepare).getNextStartedActivity());
    }

    /** The developer console's "Junk Clean" screen. */
    private static MireRiaDeveloperActivity openJunkDeveloper() {
        DeveloperActivity console = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        ViewGroup list = console.findViewById(R.id.tl_main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ThinkTextItem
                    && "Junk Clean".equals(((ThinkTextItem) list.getChildAt(i)).titleView.getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(console).getNextStartedActivity();
        return Robolectric.buildActivity(MireRiaDeveloperActivity.class, next).setup().get();
    }

    @Test
    public void developerScreenCreatesJunkAndCleansEmptyFolders() {
        File root = TestDevice.storage();
        MireRiaDeveloperActivity developer = openJunkDeveloper();
        ViewGroup items = developer.findViewById(R.id.tl_main);

        items.getChildAt(2).performClick();
        settleUntil(() -> "Create junks complete.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(new File(root, "JunkCleanTest/junk.tmp").exists());
        assertTrue(new File(root, "JunkCleanTest/empty_1").isDirectory());

        // The three empty test folders and the four empty media folders go; folders with files stay.
        items.getChildAt(4).performClick();
        settleUntil(() -> "7 empty folders cleaned!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(new File(root, "JunkCleanTest/empty_1").exists());
        assertTrue(new File(root, "JunkCleanTest/junk.log").exists());
        assertNull(developer.getSupportFragmentManager().findFragmentByTag("cleaning_empty_folders_progress_dialog"));
    }

    @Test
    public void createdJunkIsFoundAndShowsItsPathsWhenSwitchedOn() {
        TestDevice.storage();
        ViewGroup items = openJunkDeveloper().findViewById(R.id.tl_main);
        items.getChildAt(0).performClick();
        items.getChildAt(2).performClick();
        settleUntil(() -> "Create junks complete.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ScanJunkActivity scan = scanned();
        // The app's cache (64 KB) and the removed app's folder (128 KB).
        assertEquals("192.0", scan.sizeText.getText().toString());
        JunkAdapter.RowViewHolder header = row(scan, 1);
        assertEquals("Residual files", header.titleView.getText().toString());
        header.itemView.performClick();
        row(scan, 2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DialogFragment paths = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("PathsDialogFragment");
        ListView shown = ((AlertDialog) paths.getDialog()).getListView();
        assertEquals(1, shown.getAdapter().getCount());
        assertTrue(shown.getAdapter().getItem(0).toString().endsWith("/Android/data/junkcleantest.removed.app"));
    }

    @Test
    public void packageNameJobDropsNamesOfRemovedApps() {
        TestDevice.installApp("com.example.kept");
        Context app = ApplicationProvider.getApplicationContext();
        AppNameDbHelper names = new AppNameDbHelper(app);
        names.insertAppName("Kept", "com.example.kept");
        names.insertAppName("Gone", "com.example.gone");

        // The main screen's presenter enqueues this job (scheduleBackgroundJobs); the system runs it.
        Robolectric.buildService(CleanPackageToNameDBJobIntentService.class).create().get().onHandleWork(new Intent());
        List<String> left = new ArrayList<>();
        try (Cursor cursor = names.dbHelper.getReadableDatabase().query("package_to_name",
                new String[] {"package_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                left.add(cursor.getString(0));
            }
        }
        assertTrue(left.contains("com.example.kept"));
        assertFalse(left.contains("com.example.gone"));
    }
}
