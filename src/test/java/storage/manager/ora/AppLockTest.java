package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import crypto.CryptoUtils;

import applock.monitor.AppUsageController;

import applockconfig.AppLockConfig;

import java.io.File;
import java.time.Duration;

import lockconfig.LockManager;
import lockconfig.LockSettingsEditor;

import lockcore.AppLockDatabase;
import lockcore.BreakInAlertManager;
import lockcore.AppLockManager;
import lockcore.PasswordVerifier;
import ora.lib.applock.business.lockingscreen.AppLockingActivity;
import ora.lib.applock.business.lockingscreen.LockingScreenController;
import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.service.CleanLockedAppDBJobIntentService;
import ora.lib.applock.ui.activity.AddAppLockActivity;
import ora.lib.applock.ui.activity.AppLockDeveloperActivity;
import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.AppLockResetPasswordActivity;
import ora.lib.applock.ui.activity.AppLockSettingsActivity;
import ora.lib.applock.ui.activity.BreakInAlertDetailActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;
import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;
import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;
import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.applock.ui.activity.ConfirmLockPinActivity;
import ora.lib.applock.ui.activity.DisguiseLockActivity;
import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;
import ora.lib.applock.ui.activity.InitAppLockActivity;
import ora.lib.applock.ui.activity.InitLockPatternActivity;
import ora.lib.applock.ui.activity.InitLockPinActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;
import ora.lib.applock.ui.view.LockView;
import ora.lib.applock.ui.view.PatternLockViewFixed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import zn.ThinkItem;

/** The app lock from its tile: first use, the app list, locking, alerts, settings, disguise. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /** The app lock's singletons hold the previous test's database; each test starts afresh. */
    @Before
    public void forgetLockSingletons() throws ReflectiveOperationException {
        TestDevice.forgetInstances(AppLockManager.class, AppLockDatabase.class, BreakInAlertManager.class,
                LockingScreenController.class, LockSettingsEditor.class, LockManager.class, AppLockConfig.class,
                AppUsageController.class);
    }

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Installs an app the launcher shows, so the app lock offers it. */
    private static void installLaunchable(String packageName) {
        PackageInfo info = TestDevice.installApp(packageName);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".MainActivity";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        resolve.activityInfo.nonLocalizedLabel = info.applicationInfo.nonLocalizedLabel;
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }

    /** Waits for the app's background tasks, then runs what they posted to the main thread. */
    private static void settle() {
        TestDevice.settle(Duration.ZERO);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void dial(Activity activity, String digits) {
        ViewGroup pad = activity.findViewById(R.id.dialpad);
        for (char c : digits.toCharArray()) {
            int digit = c - '0';
            pad.getChildAt(digit == 0 ? 10 : digit - 1).performClick();
        }
    }

    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            texts.add(String.valueOf(name.getText()));
        }
        return texts;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
    }

    @Test
    public void firstUseSetsPinAndQuestionAndLocksChosenApps() {
        installLaunchable("com.example.chat");
        installLaunchable("com.example.bank");
        AppLockMainActivity main = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        InitAppLockActivity init = open(InitAppLockActivity.class, next(main, InitAppLockActivity.class));
        RecyclerView apps = init.findViewById(R.id.rv_apps);
        assertEquals(Arrays.asList("bank", "chat"), texts(apps));
        apps.getChildAt(0).performClick();
        init.findViewById(R.id.btn_enable).performClick();

        InitLockPatternActivity pattern = open(InitLockPatternActivity.class, next(init, InitLockPatternActivity.class));
        // The prompt, the grid (its white dots on a dark square), the buttons and Use PIN show on
        // the phone's screen in that order.
        RecentAppTest.screen(pattern);
        int below = 0;
        for (int id : new int[] {R.id.tv_message, R.id.pattern_lock_view, R.id.btn_action, R.id.tv_switch}) {
            int[] at = new int[2];
            pattern.findViewById(id).getLocationInWindow(at);
            assertTrue(at[1] >= below);
            below = at[1] + pattern.findViewById(id).getHeight();
        }
        assertTrue(below <= 2280 && pattern.findViewById(R.id.pattern_lock_view).getBackground() != null);
        pattern.findViewById(R.id.tv_switch).performClick();
        InitLockPinActivity pin = open(InitLockPinActivity.class, next(pattern, InitLockPinActivity.class));
        dial(pin, "1234");
        pin.findViewById(R.id.btn_next).performClick();
        dial(pin, "1234");
        pin.findViewById(R.id.btn_next).performClick();
        settle();

        SecurityQuestionActivity question = open(SecurityQuestionActivity.class, next(pin, SecurityQuestionActivity.class));
        ((TextView) question.findViewById(R.id.et_answer)).setText("Rex");
        question.findViewById(R.id.btn_save).performClick();
        assertTrue(question.isFinishing());
        assertEquals(Arrays.asList("com.example.bank"), AppLockManager.getInstance(context()).getLockedApps());
        assertTrue(prefs().getBoolean("lock_enabled", false));
        assertEquals(2, prefs().getInt("lock_type", 0));
        assertTrue(prefs().getString("encrypted_security_answer", "").length() > 0);

        // Set up, the tile now opens the app lock itself.
        AppLockMainActivity again = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        assertTrue(!again.isFinishing());
    }

    /** The user has set up the app lock with this PIN. */
    private static void setPin(String pin) {
        prefs().edit().putInt("lock_type", 2).putString("pin_code_hash", lockcore.PasswordVerifier.hashPassword(pin))
                .putBoolean("inited", true).putBoolean("lock_enabled", true).commit();
    }

    @Test
    public void appListShowsLockedFirstAndLocksUnlocksAndAdds() {
        installLaunchable("com.example.chat");
        installLaunchable("com.example.bank");
        installLaunchable("com.example.mail");
        setPin("1234");
        AppLockManager.getInstance(context()).addLockedApps(Arrays.asList("com.example.mail"));
        AppLockMainActivity main = open(AppLockMainActivity.class, null);
        RecyclerView apps = main.findViewById(R.id.rv_apps);
        assertEquals(Arrays.asList("mail", "bank", "chat"), texts(apps));

        apps.getChildAt(1).performClick();
        apps.getChildAt(0).performClick();
        settle();
        assertEquals(Arrays.asList("com.example.bank"), AppLockManager.getInstance(context()).getLockedApps());

        main.findViewById(R.id.btn_add).performClick();
        AddAppLockActivity add = open(AddAppLockActivity.class, next(main, AddAppLockActivity.class));
        RecyclerView offered = add.findViewById(R.id.rv_apps);
        assertEquals(Arrays.asList("chat", "mail"), texts(offered));
        add.titleBar.setTitleMode(TitleBar.TitleMode.Search);
        add.titleBar.setSearchText("CH");
        await(() -> offered.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("chat"), texts(offered));
        offered.getChildAt(0).performClick();
        add.findViewById(R.id.btn_save).performClick();
        settle();
        assertTrue(add.isFinishing());
        assertEquals(Arrays.asList("com.example.bank", "com.example.chat"), AppLockManager.getInstance(context()).getLockedApps());
    }

    /** Grants usage access and reports the package as the app brought to the front. */
    private static void bringToFront(String packageName) {
        // Usage access is looked up at most once a second of uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        TestDevice.usageAccess(AppOpsManager.MODE_ALLOWED);
        UsageStatsManager usage = (UsageStatsManager) context().getSystemService(Context.USAGE_STATS_SERVICE);
        // A second ago: the device clock stands still while the test runs.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** Waits, up to a bound, for the monitor's own thread to start the next screen. */
    private static Intent awaitStarted() {
        long deadline = System.currentTimeMillis() + 10_000;
        Intent intent = null;
        while (intent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf((Application) context()).getNextStartedActivity();
            Thread.yield();
        }
        return intent;
    }

    @Test
    public void lockedAppInFrontIsCoveredUntilTheRightPin() {
        installLaunchable("com.example.bank");
        setPin("1234");
        AppLockManager.getInstance(context()).addLockedApps(Arrays.asList("com.example.bank"));
        AppLockManager.getInstance(context()).startLockService();
        Intent start = shadowOf((Application) context()).getNextStartedService();
        assertEquals(AppLockMonitorService.class.getName(), start.getComponent().getClassName());
        bringToFront("com.example.bank");
        AppLockMonitorService service = Robolectric.buildService(AppLockMonitorService.class, start).create()
                .startCommand(0, 1).get();
        Intent locking = awaitStarted();
        service.onDestroy();
        assertEquals(AppLockingActivity.class.getName(), locking.getComponent().getClassName());

        AppLockingActivity screen = open(AppLockingActivity.class, locking);
        assertEquals("bank", ((TextView) screen.findViewById(R.id.tv_app_name)).getText().toString());
        dial(screen, "1111");
        ((ViewGroup) screen.findViewById(R.id.dialpad)).getChildAt(11).performClick();
        assertTrue(!screen.isFinishing());
        LockView lockView = screen.findViewById(R.id.lock_view);
        assertEquals(screen.getString(R.string.msg_wrong_password), lockView.messageText.getText().toString());
        dial(screen, "1234");
        assertTrue(screen.isFinishing());
    }

    /** Drags a finger across the pattern's dots, numbered 0 to 8 row by row. */
    private static void drawPattern(View pattern, int... dots) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3 + 0.5f) * pattern.getWidth() / 3;
            float y = (dots[i] / 3 + 0.5f) * pattern.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pattern.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, x, y, 0));
            if (i == dots.length - 1) {
                pattern.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void lockedAppWithAPatternIsCoveredUntilTheRightPattern() {
        installLaunchable("com.example.bank");
        prefs().edit().putInt("lock_type", 1).putString("pattern_code_hash", PasswordVerifier.hashPassword("0124"))
                .putBoolean("inited", true).putBoolean("lock_enabled", true).commit();
        AppLockManager.getInstance(context()).addLockedApps(Arrays.asList("com.example.bank"));
        AppLockingActivity screen = open(AppLockingActivity.class, new Intent(context(), AppLockingActivity.class)
                .putExtra(AppLockingActivity.EXTRA_PACKAGE_NAME, "com.example.bank"));
        View pattern = ((ViewGroup) screen.findViewById(R.id.v_lock_input)).getChildAt(0);
        assertTrue(pattern instanceof PatternLockViewFixed && pattern.getHeight() > 0);
        drawPattern(pattern, 0, 1, 2, 5);
        assertTrue(!screen.isFinishing());
        LockView lockView = screen.findViewById(R.id.lock_view);
        assertEquals(screen.getString(R.string.msg_wrong_password), lockView.messageText.getText().toString());
        drawPattern(pattern, 0, 1, 2, 4);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appListSaysTheLockIsOffAndTurnsItOn() {
        installLaunchable("com.example.bank");
        setPin("1234");
        prefs().edit().putBoolean("lock_enabled", false).commit();
        AppLockMainActivity main = open(AppLockMainActivity.class, null);
        ArrayList<View> shown = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(shown, main.getString(R.string.msg_applock_off),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        shown.get(0).performClick();
        settle();
        assertTrue(prefs().getBoolean("lock_enabled", false));
        assertEquals(View.GONE, shown.get(0).getVisibility());
    }

    @Test
    public void appListAsksForASecurityQuestionWhileNoneIsSet() {
        setPin("1234");
        AppLockMainActivity main = open(AppLockMainActivity.class, null);
        ArrayList<View> shown = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(shown, main.getString(R.string.title_set_security_question),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        shown.get(0).performClick();
        next(main, SecurityQuestionActivity.class);
        assertEquals(View.GONE, shown.get(0).getVisibility());
    }

    private static ThinkItem row(Activity activity, int listId, int rowId) {
        for (ThinkItem item : ((ThinkList) activity.findViewById(listId)).adapter.items) {
            if (item.getId() == rowId) {
                return item;
            }
        }
        throw new AssertionError("no row " + rowId);
    }

    private static void choosePin(Activity chooser, String pin) {
        dial(chooser, pin);
        chooser.findViewById(R.id.btn_next).performClick();
        dial(chooser, pin);
        chooser.findViewById(R.id.btn_next).performClick();
        settle();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void settingsTurnLockOffAndChangePinAndQuestionResetsIt() {
        setPin("1234");
        prefs().edit().putString("security_question", "First pet?")
                .putString("encrypted_security_answer", CryptoUtils.encrypt(PasswordVerifier.answerKey, "Rex")).commit();
        AppLockSettingsActivity settings = open(AppLockSettingsActivity.class, null);
        row(settings, R.id.tl_main, 1).performClick();
        settle();
        assertTrue(!prefs().getBoolean("lock_enabled", true));
        assertEquals("stop_monitor", shadowOf((Application) context()).getNextStartedService().getAction());

        row(settings, R.id.tl_security, 101).performClick();
        settle();
        DialogFragment chooseType = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("ChooseLockTypeDialogFragment");
        chooseType.getDialog().findViewById(R.id.v_pin).performClick();
        choosePin(open(ChooseLockPinActivity.class, next(settings, ChooseLockPinActivity.class)), "5678");
        assertEquals(PasswordVerifier.hashPassword("5678"), prefs().getString("pin_code_hash", null));

        // Forgotten: the security question lets the user choose a new PIN.
        prefs().edit().putBoolean("lock_enabled", true).commit();
        ConfirmLockPinActivity confirm = open(ConfirmLockPinActivity.class, null);
        ((TitleBar) confirm.findViewById(io.bidmachine.R.id.title_bar)).titleButtons.get(0).onClick(null);
        AppLockResetPasswordActivity reset = open(AppLockResetPasswordActivity.class,
                next(confirm, AppLockResetPasswordActivity.class));
        assertEquals("First pet?", ((TextView) reset.findViewById(R.id.tv_question)).getText().toString());
        ((TextView) reset.findViewById(R.id.et_answer)).setText("Cat");
        reset.findViewById(R.id.btn_confirm).performClick();
        assertTrue(!reset.isFinishing());
        ((TextView) reset.findViewById(R.id.et_answer)).setText("rex");
        reset.findViewById(R.id.btn_confirm).performClick();
        choosePin(open(ChooseLockPinActivity.class, next(reset, ChooseLockPinActivity.class)), "2468");
        assertEquals(PasswordVerifier.hashPassword("2468"), prefs().getString("pin_code_hash", null));
    }

    @Test
    public void cleanupDropsUninstalledAppsAndDeveloperResetStartsOver() {
        installLaunchable("com.example.bank");
        setPin("1234");
        AppLockManager.getInstance(context()).addLockedApps(Arrays.asList("com.example.bank", "com.example.gone"));
        Robolectric.buildService(CleanLockedAppDBJobIntentService.class).create().get().onHandleWork(new Intent());
        assertEquals(Arrays.asList("com.example.bank"), AppLockManager.getInstance(context()).getLockedApps());

        AppLockDeveloperActivity developer = open(AppLockDeveloperActivity.class, null);
        row(developer, R.id.tl_main, 1).performClick();
        settle();
        AppLockMainActivity main = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        next(main, InitAppLockActivity.class);
    }

    /** Runs the main thread until the condition holds; the app's own threads do the work meanwhile. */
    private static void await(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void wrongPinPhotographsIntruderShownAfterUnlockListedAndDeleted() {
        TestDevice.storage();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        installLaunchable("com.example.bank");
        setPin("1234");
        AppLockManager.getInstance(context()).addLockedApps(Arrays.asList("com.example.bank"));
        AppLockMainActivity main = open(AppLockMainActivity.class, null);
        ArrayList<View> entries = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(entries, main.getString(R.string.title_break_in_alerts),
                View.FIND_VIEWS_WITH_TEXT);
        entries.get(0).performClick();
        BreakInAlertPermissionGuideActivity guide = open(BreakInAlertPermissionGuideActivity.class,
                next(main, BreakInAlertPermissionGuideActivity.class));
        guide.findViewById(R.id.btn_enable).performClick();
        next(guide, BreakInAlertListActivity.class);
        BreakInAlertSettingActivity alertSettings = open(BreakInAlertSettingActivity.class, null);
        assertTrue(((ThinkToggleItem) row(alertSettings, R.id.tl_main, BreakInAlertSettingActivity.ITEM_ID_ENABLE))
                .toggleButton.isChecked());

        AppLockingActivity screen = open(AppLockingActivity.class, new Intent(context(), AppLockingActivity.class)
                .putExtra(AppLockingActivity.EXTRA_PACKAGE_NAME, "com.example.bank"));
        dial(screen, "1111");
        ((ViewGroup) screen.findViewById(R.id.dialpad)).getChildAt(11).performClick();
        settle();
        dial(screen, "1234");
        BreakInAlertsAfterUnlockActivity after = open(BreakInAlertsAfterUnlockActivity.class,
                next(screen, BreakInAlertsAfterUnlockActivity.class));
        RecyclerView shown = after.findViewById(R.id.rv_break_in_alerts);
        assertEquals(1, shown.getAdapter().getItemCount());
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 1080, 4000);
        shown.getChildAt(0).performClick();
        Intent detail = next(after, BreakInAlertDetailActivity.class);
        File photo = new File(detail.getStringExtra("photo_path"));
        assertTrue(photo.length() > 0);
        assertEquals("com.example.bank", open(BreakInAlertDetailActivity.class, detail).packageName);

        BreakInAlertListActivity list = open(BreakInAlertListActivity.class, null);
        RecyclerView alerts = list.findViewById(R.id.trv_break_in_alerts);
        await(() -> alerts.getAdapter().getItemCount() == 1);
        list.editItem.onClick(null);
        list.selectAllCheckBox.performClick();
        list.deleteButton.performClick();
        settle();
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("DeleteConfirmDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> alerts.getAdapter().getItemCount() == 0);
        assertTrue(!photo.exists());
    }

    private static long disguised() {
        return DatabaseUtils.queryNumEntries(AppLockManager.getInstance(context()).databaseHelper.openHelper
                .getReadableDatabase(), "locked_app", "disguise_lock = 1", null);
    }

    @Test
    public void disguiseCoversChosenAppsWithFakeCrashUntilLongPress() {
        installLaunchable("com.example.bank");
        installLaunchable("com.example.chat");
        setPin("1234");
        AppLockManager.getInstance(context()).addLockedApps(Arrays.asList("com.example.bank", "com.example.chat"));
        AppLockMainActivity main = open(AppLockMainActivity.class, null);
        ArrayList<View> entries = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(entries, main.getString(R.string.title_disguise),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION | View.FIND_VIEWS_WITH_TEXT);
        entries.get(0).performClick();
        DisguiseLockActivity disguise = open(DisguiseLockActivity.class, next(main, DisguiseLockActivity.class));
        RecyclerView apps = disguise.findViewById(R.id.trv_disguise_lock);
        await(() -> apps.getAdapter().getItemCount() == 2);
        assertTrue(prefs().getBoolean("disguise_enabled", false));
        assertEquals(2, disguised());
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 1080, 4000);
        apps.getChildAt(1).performClick();
        await(() -> disguised() == 1);

        AppLockingActivity bank = open(AppLockingActivity.class, new Intent(context(), AppLockingActivity.class)
                .putExtra(AppLockingActivity.EXTRA_PACKAGE_NAME, "com.example.bank"));
        AlertDialog crash = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(crash.isShowing());
        crash.getButton(DialogInterface.BUTTON_POSITIVE).performLongClick();
        assertTrue(!crash.isShowing() && !bank.isFinishing());

        ((TitleBar) disguise.findViewById(io.bidmachine.R.id.title_bar)).titleButtons.get(0).onClick(null);
        DisguiseLockGuideActivity guide = open(DisguiseLockGuideActivity.class, next(disguise, DisguiseLockGuideActivity.class));
        guide.findViewById(R.id.btn_ok).performLongClick();
        assertTrue(guide.isFinishing());
        assertTrue(prefs().getBoolean("shown_disguise_lock_guide", false));
    }

    @Test
    public void lockingFromTheListReadsTheListAgain() {
        installLaunchable("com.example.chat");
        installLaunchable("com.example.bank");
        setPin("1234");
        AppLockMainActivity main = open(AppLockMainActivity.class, null);
        RecyclerView apps = main.findViewById(R.id.rv_apps);
        assertEquals(Arrays.asList("bank", "chat"), texts(apps));
        apps.getChildAt(1).performClick();
        settle();
        assertEquals(Arrays.asList("chat", "bank"), texts(apps));
    }
}
