package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import app.core.RemoteConfigHelper;

import ora.lib.antivirus.ui.activity.AntivirusAgreementActivity;
import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The antivirus jobs, each from the tile's screen. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {

    /** Sets a remote config default, as the app's defaults XML would. */
    static void remoteDefault(String key, String value) throws JSONException {
        shadowOf(Looper.getMainLooper()).idle();
        RemoteConfigHelper.remoteConfig.defaultsCache.a().b.put(key, value);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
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

        AntivirusEngineReadyActivity ready = Robolectric.buildActivity(AntivirusEngineReadyActivity.class,
                readyIntent).setup().get();
        assertTrue(((TextView) ready.findViewById(R.id.tv_subscription)).getText().toString().contains("13"));
        ready.findViewById(R.id.btn_confirm).performClick();
        idle(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(Duration.ofMillis(100));
        Intent scan = next(ready);
        assertEquals(AntivirusMainActivity.class.getName(), scan.getComponent().getClassName());
        assertFalse(scan.getBooleanExtra("deep_scan", true));
    }
}
