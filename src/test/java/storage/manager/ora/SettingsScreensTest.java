package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import java.util.Collections;
import java.util.Map;

import ora.clean.ui.activity.MainActivity;
import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.AgreementActivity;
import ora.lib.main.ui.activity.AppShareActivity;
import ora.lib.main.ui.activity.ChooseLanguageActivity;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.main.ui.activity.PrivacyActivity;
import ora.lib.main.ui.activity.PrivacyPolicyActivity;
import ora.lib.main.ui.activity.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zn.ThinkItem;
import zn.ThinkTextItem;

/** The first-run agreement and privacy screens, language, settings, notifications, about and share. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void resetAppWideModes() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    private static SharedPreferences prefs(String name) {
        return ApplicationProvider.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static ThinkItem row(Activity activity, int listId, int rowId) {
        for (ThinkItem item : ((ThinkList) activity.findViewById(listId)).adapter.items) {
            if (item.getId() == rowId) {
                return item;
            }
        }
        throw new AssertionError("no row " + rowId);
    }

    private static AlertDialog dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreementLinksThePolicyAndRecordsAgreeing() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        TextView tip = activity.findViewById(R.id.tv_agree_to_privacy_policy);
        Spanned text = (Spanned) tip.getText();
        assertEquals("By continuing you agree to the Privacy Policy", text.toString());
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(tip);
        assertEquals(PrivacyPolicyActivity.class.getName(), startedClass(activity));

        activity.findViewById(R.id.btn_agree).performClick();
        assertTrue(prefs("main").getBoolean("is_agreement_agreed", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyScreenStoresTheDataCollectionChoice() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("Privacy policy", ((ThinkTextItem) row(activity, R.id.tl_list, 1)).titleView.getText().toString());
        ThinkToggleItem toggle = (ThinkToggleItem) row(activity, R.id.tl_list, 3);
        assertTrue(toggle.toggleButton.isChecked());
        toggle.performClick();
        assertFalse(prefs("main").getBoolean("is_collect_user_data_allowed", true));
        assertFalse(((ThinkToggleItem) row(activity, R.id.tl_list, 3)).toggleButton.isChecked());
    }

    @Test
    public void choosingALanguageStoresAndAppliesIt() {
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        int german = java.util.Arrays.asList(ChooseLanguageActivity.LANGUAGE_CODES).indexOf("de");
        row(activity, R.id.tlv_language, german).performClick();
        assertEquals("de", prefs("main").getString("language", null));
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void darkModeChoiceIsStoredAndApplied() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ThinkTextItem darkMode = (ThinkTextItem) row(activity, R.id.tl_general, 105);
        assertEquals("Follow system", darkMode.valueView.getText().toString());
        darkMode.performClick();
        AlertDialog dialog = dialog(activity, "DarkModeDialogFragment");
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals(1, prefs("main").getInt("dark_mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("On", ((ThinkTextItem) row(activity, R.id.tl_general, 105)).valueView.getText().toString());
    }

    @Test
    public void temperatureUnitChoiceIsStoredAndShown() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.id.tl_general, 101).performClick();
        dialog(activity, "TemperatureUnitDialogFragment").getListView().performItemClick(null, 1, 1);
        assertEquals(2, prefs("main").getInt("temperature_unit", 0));
        assertEquals("℉", ((ThinkTextItem) row(activity, R.id.tl_general, 101)).valueView.getText().toString());

        row(activity, R.id.tl_general, 101).performClick();
        dialog(activity, "TemperatureUnitDialogFragment").getListView().performItemClick(null, 0, 0);
        assertEquals(1, prefs("main").getInt("temperature_unit", 0));
        assertEquals("℃", ((ThinkTextItem) row(activity, R.id.tl_general, 101)).valueView.getText().toString());
    }

    @Test
    public void notificationTogglesAreStoredAndShownAgain() {
        NotificationSettingActivity activity =
                Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        ThinkToggleItem install = (ThinkToggleItem) row(activity, R.id.tl_alerts, 101);
        assertFalse(install.toggleButton.isChecked());
        install.performClick();
        ThinkToggleItem junk = (ThinkToggleItem) row(activity, R.id.tl_feature_reminders, 110);
        boolean junkWasOn = junk.toggleButton.isChecked();
        junk.performClick();
        assertTrue(prefs("notification_reminder").getBoolean("remind_app_install_enabled", false));

        NotificationSettingActivity again =
                Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertTrue(((ThinkToggleItem) row(again, R.id.tl_alerts, 101)).toggleButton.isChecked());
        assertEquals(!junkWasOn, ((ThinkToggleItem) row(again, R.id.tl_feature_reminders, 110)).toggleButton.isChecked());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void shareStartsAShareIntent() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AppShareActivity.class)
                .putExtra("clean_junk_size", "120 MB");
        AppShareActivity activity = Robolectric.buildActivity(AppShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AppShareDialogFragment");
        TextView details = dialog.requireView().findViewById(R.id.tv_details);
        assertEquals("Ora Cleaner freed 120 MB on my phone. Try it!", details.getText().toString());

        dialog.requireView().findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ora Cleaner freed 120 MB"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyStaysOpenWhenOnlyAnImageFails() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://docs.example/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, image, null);
        assertFalse(activity.isFinishing());
    }
}
