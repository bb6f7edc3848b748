/*
 * Screen shown when the scan engine is ready: it displays a pattern version, offers a confirm
 * button, and carries an optional banner ad whose lifecycle follows the activity. The version is
 * built from the current date and, when it parses, is never shown lower than the highest value
 * stored before. startScan opens the main scan screen with a deep-scan flag and closes this one,
 * and ScanTypeDialog decides which scan-type buttons and listeners to offer.
 */
package ora.lib.antivirus.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AdManager;

import adtype.AdType;

import analytics.Analytics;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import compat.ColorCompat;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.ui.callback.DialogButtonListener;
import app.ui.callback.EngineReadyCancelClickListener;
import app.ui.callback.EngineReadyOkClickListener;
import app.ui.callback.ItemActionClickListener;
import app.ui.callback.TitleBarClickListener;
import app.ui.callback.UpgradeDialogButtonListener;

import ora.lib.common.ui.activity.AppBaseActivity;

import qx.PremiumChecker;

import presenter.PhotoCompressSelectPresenter;

import scanconfig.ScanConfig;

import storage.manager.ora.R;

import utils.LocaleUtils;

public class AntivirusEngineReadyActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final int zero = 0;

    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;
    public AdManager.BannerAd bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_engine_ready);

        // The banner is prepared before the shouldShow check later in this method.
        AdManager.getInstance().prepare(AdType.Banner, "B_AntivirusReady");

        TitleBar titleBar = (TitleBar) findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus);
        configure.setBackClickListener(new ItemActionClickListener(this, 0));
        configure.apply();

        ((Button) findViewById(R.id.btn_confirm)).setOnClickListener(new TitleBarClickListener(this, 0));

        View v = findViewById(R.id.tv_subscription);
        // The stored version is read from and written to preferences of the scan config's context,
        // not this activity's.
        Context context = ScanConfig.getInstance(this).context;
        String version = "13";
        Locale locale = LocaleUtils.getLocale();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Joins the prefix 13, the last two digits of the year, twice the one-based month and
        // twice the day of the month, each zero-padded to two digits. For a year ending in 24,
        // month 3 and day 15 the parts are 13, 24, 06 and 30, giving 13240630. The largest month
        // and day give 24 and 62, so every part stays two digits.
        version = String.format(locale, "%s%s%02d%02d", version,
                String.valueOf(calendar.get(Calendar.YEAR)).substring(2),
                (calendar.get(Calendar.MONTH) + 1) * 2,
                calendar.get(Calendar.DAY_OF_MONTH) * 2);
        long value = 0;
        boolean parsed = true;
        try {
            value = Long.parseLong(version);
        } catch (NumberFormatException ignored) {
            parsed = false;
        }
        // Show the newer of today's pattern version and the one displayed before
        if (parsed) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "virus_scan", 0);
            long n = sharedPreferences == null ? 0
                    : sharedPreferences.getLong("pattern_display_version", 0L);
            // A higher value for today is stored and shown; otherwise the stored value is shown,
            // so moving the device clock backwards cannot lower the displayed version. If parsing
            // fails, the built string is shown and nothing is stored.
            if (value > n) {
                sharedPreferences = context.getSharedPreferences("virus_scan", 0);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putLong("pattern_display_version", value);
                    editor.apply();
                }
            } else {
                version = String.valueOf(n);
            }
        }
        ((TextView) v).setText(getString(R.string.text_antivirus_engine_pattern_version,
                version));

        bannerAdContainer = (RelativeLayout) findViewById(R.id.v_banner_ad_container);
        bannerAdPlaceholder = (RelativeLayout) findViewById(R.id.v_banner_ad_placeholder);

        // Premium users and users with ads disabled get an invisible container and no placeholder.
        // Because the container is invisible rather than gone, it still keeps its layout space.
        if (PremiumChecker.isPremium()) {
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        } else {
            SharedPreferences adConfig = getSharedPreferences("ad_config", 0);
            if (adConfig == null ? false
                    : adConfig.getBoolean("is_ads_disabled", false)) {
                bannerAdContainer.setVisibility(View.INVISIBLE);
                bannerAdPlaceholder.setVisibility(View.GONE);
            }
        }
        // Whether to load a banner is decided by the ad manager alone, separately from the
        // visibility set above.
        if (AdManager.getInstance().shouldShow(AdType.Banner, "B_AntivirusReady")) {
            bannerAd = AdManager.getInstance().showBanner(this, bannerAdContainer, "B_AntivirusReady",
                    new AdManager.BannerAdCallback() {
                @Override
                public final void onAdShowed() {
                    // Once an ad appears, the placeholder is removed and the container takes on
                    // the placeholder background colour.
                    bannerAdPlaceholder.setVisibility(View.GONE);
                    bannerAdContainer.setBackgroundColor(
                            ColorCompat.getColor(getApplicationContext(),
                                    R.color.banner_ad_placeholder_bg));
                }
            });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // bannerAd is null when no banner was loaded, so each lifecycle hook checks it before
        // forwarding the call.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final void onPause() {
        // Pausing and destroying happen before the super call, the reverse of resume, which
        // forwards after it.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Passes the deep-scan choice both as an intent extra and as an analytics parameter, then
     * finishes so that back navigation skips this screen.
     */
    public final void startScan(boolean deepScan) {
        Intent i = new Intent(this, AntivirusMainActivity.class);
        i.putExtra("deep_scan", deepScan);
        startActivity(i);
        HashMap<String, Object> params = new HashMap<>();
        params.put("deep_scan", deepScan);
        Analytics.getInstance().logEvent("scan_virus", params);
        finish();
    }

    /**
     * Builds one of two layouts with swapped roles. When no scanning banner is to be shown and the
     * antivirus preference has_deep_scan is true, deep scan is the negative button and normal scan
     * the positive one; otherwise deep scan is positive and normal scan negative, each with
     * different listeners.
     */
    public static class ScanTypeDialog extends ThinkDialogFragment.HostedDialogFragment<AntivirusEngineReadyActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            AdManager.getInstance().prepare(AdType.Banner, "B_AntivirusScanning");
            if (!AdManager.getInstance().shouldShow(AdType.Banner, "B_AntivirusScanning")) {
                SharedPreferences preferences = getContext().getSharedPreferences("antivirus", 0);
                // A missing preferences object or key counts as false, which falls through to the
                // default dialog below.
                boolean b = preferences != null && preferences.getBoolean(
                        "has_deep_scan", false);
                if (b) {
                    ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
                    builder.setTitle(R.string.dialog_title_choose_deep_scan);
                    builder.setMessage(R.string.dialog_msg_choose_deep_scan);
                    builder.setNegativeButton(R.string.deep_scan, new EngineReadyOkClickListener(this));
                    builder.setPositiveButton(R.string.normal_scan, new DialogButtonListener(this, 0), true);
                    return builder.create();
                }
            }

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_choose_deep_scan);
            builder.setMessage(R.string.dialog_msg_choose_deep_scan);
            builder.setPositiveButton(R.string.deep_scan, new UpgradeDialogButtonListener(this, 0), true);
            builder.setNegativeButton(R.string.normal_scan, new EngineReadyCancelClickListener(this));
            return builder.create();
        }
    }
}
