package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.DataDocumentGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.HuaweiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MeizuAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.OnePlusAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.OppoAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.permissionguide.activity.VivoAntiKilledGuideDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apphelper.CleanRecordHelper;

import guide.GuideController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ora.lib.common.ui.activity.BindNotificationDialogActivity;
import ora.lib.common.ui.activity.RateStartsActivity;
import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import ora.lib.common.ui.activity.UsbFlashDiskAdActivity;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;
import ora.lib.common.ui.activity.UsbFlashDiskSoldOutActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

/** The dialog screens (rating, battery optimisation, notification access, USB offer, permission guides) and the developer console. */
@RunWith(RobolectricTestRunner.class)
public class DialogScreensTest {

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String allText(Dialog dialog) {
        return String.join("\n", AntivirusTest.texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void rateDialogOpensStoreOnFiveStarsAndFinishes() {
        RateStartsActivity activity = open(RateStartsActivity.class);
        shownDialog();
        RateStartsActivity.RateStarsDialogFragment fragment = (RateStartsActivity.RateStarsDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ActivityRateStarsDialogFragment");
        fragment.onOptionSelected(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // Rated: the app asks no more.
        assertTrue(CleanRecordHelper.PREFS.getBoolean(activity, "has_rated", false));

        // Fewer stars only close the dialog, and with it the activity.
        RateStartsActivity second = open(RateStartsActivity.class);
        ((RateStartsActivity.RateStarsDialogFragment) second.getSupportFragmentManager()
                .findFragmentByTag("ActivityRateStarsDialogFragment")).onOptionSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertEquals(null, shadowOf(second.getApplication()).getNextStartedActivity());
    }

    @Test
    public void batteryDialogAsksForExemptionOrCloses() {
        SuggestIgnoreBatteryActivity activity = open(SuggestIgnoreBatteryActivity.class);
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.btn_enable).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals("package:" + activity.getPackageName(), request.getDataString());

        SuggestIgnoreBatteryActivity second = open(SuggestIgnoreBatteryActivity.class);
        shownDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void bindNotificationDialogOpensAccessSettingsOrFinishes() {
        BindNotificationDialogActivity activity = open(BindNotificationDialogActivity.class);
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertTrue(allText(dialog).contains(activity.getString(R.string.dialog_msg_bind_notification)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usbDialogLeadsToOfferOrCloses() {
        UsbFlashDiskDialogActivity activity = open(UsbFlashDiskDialogActivity.class);
        shownDialog().findViewById(R.id.btn_enable).performClick();
        assertEquals(UsbFlashDiskAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        UsbFlashDiskDialogActivity second = open(UsbFlashDiskDialogActivity.class);
        shownDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(second.isFinishing());

        UsbFlashDiskSoldOutActivity soldOut = open(UsbFlashDiskSoldOutActivity.class);
        soldOut.findViewById(R.id.iv_close).performClick();
        assertTrue(soldOut.isFinishing());
    }

    @Test
    public void antiKilledGuidesShowTheirStepsAndFinishOnGotIt() {
        List<Class<? extends FragmentActivity>> naming = List.of(MiuiAntiKilledGuideDialogActivity.class,
                MeizuAntiKilledGuideDialogActivity.class, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class,
                OppoAntiKilledGuideDialogActivity.class);
        List<Class<? extends FragmentActivity>> guides = new ArrayList<>(naming);
        guides.addAll(List.of(HuaweiAntiKilledGuideDialogActivity.class, OnePlusAntiKilledGuideDialogActivity.class,
                VivoAntiKilledGuideDialogActivity.class));
        for (Class<? extends FragmentActivity> type : guides) {
            FragmentActivity activity = open(type);
            AlertDialog dialog = (AlertDialog) shownDialog();
            String shown = allText(dialog);
            assertTrue(type.getSimpleName() + ": " + shown,
                    shown.contains(activity.getString(R.string.dialog_title_how_to_anti_killed)));
            if (naming.contains(type)) {
                assertTrue(type.getSimpleName() + ": " + shown, shown.contains(activity.getString(R.string.app_name)));
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void permissionRequestOpensSettingsWithGuideAndComesBackWhenGranted() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpsManager appOps = caller.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), caller.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        new GuideController(0, "float_window").show(caller);
        Intent request = shadowOf(caller).getNextStartedActivity();
        PermissionRequestAutoCloseActivity activity =
                Robolectric.buildActivity(PermissionRequestAutoCloseActivity.class, request).setup().get();
        // The guide is started last, over the settings page.
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonGuideDialogActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        // The guide names the app and closes on its button.
        CommonGuideDialogActivity guideActivity = Robolectric.buildActivity(CommonGuideDialogActivity.class, guide).setup().get();
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertTrue(allText(dialog).contains(activity.getString(R.string.dialog_msg_guide_find_and_enable,
                activity.getString(R.string.app_name))));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guideActivity.isFinishing());

        // Once the user allows it, the screen comes back over the settings page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionRequestAutoCloseActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("float_window", back.getStringExtra("aola:permission"));

        DataDocumentGuideDialogActivity document = open(DataDocumentGuideDialogActivity.class);
        AlertDialog documentDialog = (AlertDialog) shownDialog();
        assertTrue(allText(documentDialog).contains(activity.getString(R.string.dialog_msg_guide_data_document)));
        documentDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(document.isFinishing());
    }

    @Test
    public void developerConsoleOpensEachFeatureScreenWithItsItems() {
        DeveloperActivity console = open(DeveloperActivity.class);
        ViewGroup list = console.findViewById(R.id.tl_main);
        List<String> titles = List.of("Misc Info", "Permissions", "Push", "Ads", "Dynamic Home Features", "App Lock",
                "Similar Photos", "Junk Clean", "License", "Antivirus", "WhatsApp Cleaner", "Battery",
                "Notification Reminder", "Web Browser");
        for (String title : titles) {
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AntivirusTest.texts(list.getChildAt(i), new ArrayList<>()).contains(title)) {
                    row = list.getChildAt(i);
                }
            }
            row.performClick();
            Intent intent = shadowOf(console).getNextStartedActivity();
            assertTrue(title, intent != null && intent.getComponent() != null);
            Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup items = screen.findViewById(R.id.tl_main);
            if (items != null) {
                assertTrue(title, items.getChildCount() > 0);
            } else {
                assertTrue(title, AntivirusTest.texts(screen.findViewById(android.R.id.content), new ArrayList<>()).size() > 1);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tooLongUserNumberKeepsTheStoredOne() {
        DeveloperActivity console = open(DeveloperActivity.class);
        new DeveloperActivity.UserRandomNumberDialogFragment().show(console.getSupportFragmentManager(), "n");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) shownDialog();
        EditText input = (EditText) SecureBrowserTest.find(dialog.getWindow().getDecorView(), "0");
        input.setText("12345678901");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CleanRecordHelper.getCurrentNumber(console));
    }
}
