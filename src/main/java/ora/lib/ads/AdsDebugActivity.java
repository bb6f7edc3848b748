/*
 * Builds a debug screen of five ThinkList sections: general ad settings, UMP consent, ad unit ids,
 * the current segment, and native fallback. Every value is read once in onCreate, from AdManager,
 * SegmentManager, UMP consent information, or boolean flags in the "ad_config" preferences. Every
 * toggle shares one AdsSettingsChangeListener, and every tappable row shares one
 * AdsDebugItemClickListener. Each of those rows carries its own id (toggles 1–6, 11, 21, 22;
 * tappable rows 7, 12, 13, 23, 24), while display-only rows reuse 0 or 1. TcStringDialog shows a
 * TC string with a copy button. The two callback classes only log the outcome of the test native
 * ads.
 */
package ora.lib.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import a9.Segment;
import a9.SegmentManager;

import av.IndexedClickListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.lock.listener.AdsSettingsChangeListener;

import io.bidmachine.AdsDebugItemClickListener;

import java.util.ArrayList;

import storage.manager.ora.R;

import uy.AppStoreHelper;

import ads.AdManager;
import v8.AdMediation;
import v8.AdsConfig;

import consent.ConsentManager;

import xn.JalriViaSelectPresenter;

import yu.CopyTextClickListener;
import yu.UmpDebugHelper;

import zn.ThinkListAdapter;
import zn.ThinkTextItem;

public class AdsDebugActivity extends ThemedBaseActivity<JalriViaSelectPresenter> {
    public static final int DEFAULT_VALUE = 0;
    public final AdsSettingsChangeListener toggleListener;
    public final AdsDebugItemClickListener itemClickListener;

    /**
     * Both listeners are created once, with this activity, so every item built in onCreate shares
     * the same two instances.
     */
    public AdsDebugActivity() {
        toggleListener = new AdsSettingsChangeListener(this);
        itemClickListener = new AdsDebugItemClickListener(this, 4);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_debug);
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle("Ads Debug");
        configure.setBackButtonListener(new IndexedClickListener(this, 5));
        configure.apply();
        ArrayList list = new ArrayList<>();
        ThinkTextItem item = new ThinkTextItem(this, 1, "AdTiny");
        item.setValue("1.6.0");
        list.add(item);
        AdManager adManager = AdManager.getInstance();
        AdMediation adMediation = adManager.mediation;
        // With no mediation set on AdManager the row reads "Unknown".
        String mediation = adMediation != null ? adMediation.getName() : "Unknown";
        ThinkTextItem mediationText = new ThinkTextItem(this, 0, "Mediation");
        mediationText.setValue(mediation);
        list.add(mediationText);
        boolean disableAds = false;
        // Every flag in "ad_config" reads as false when its key was never
        // written, so a fresh install shows every toggle off.
        SharedPreferences disabledAdPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (disabledAdPrefs != null) {
            disableAds = disabledAdPrefs.getBoolean("is_ads_disabled", false);
        }
        // The toggle's starting state mirrors the stored flag. Changes go through the shared
        // toggleListener, which every other toggle on this screen also uses.
        ThinkToggleItem disableAdsToggle = new ThinkToggleItem(this, 1, "Disable Ads", disableAds);
        AdsSettingsChangeListener listener = this.toggleListener;
        disableAdsToggle.setToggleButtonClickListener(listener);
        list.add(disableAdsToggle);
        boolean showAdsForProUsers = false;
        SharedPreferences showAdsPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (showAdsPrefs != null) {
            showAdsForProUsers = showAdsPrefs.getBoolean("show_ads_for_pro_users", false);
        }
        ThinkToggleItem showAdsToggle = new ThinkToggleItem(this, 2, "Show Ads for Pro Users", showAdsForProUsers);
        showAdsToggle.setToggleButtonClickListener(listener);
        list.add(showAdsToggle);
        AppStoreHelper.getInstance();
        boolean testAdsEnabled = false;
        SharedPreferences testAdsPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (testAdsPrefs != null) {
            testAdsEnabled = testAdsPrefs.getBoolean("is_test_ads_enabled", false);
        }
        ThinkToggleItem testAdsToggle = new ThinkToggleItem(this, 3, "Use Test Ads", testAdsEnabled);
        testAdsToggle.setToggleButtonClickListener(listener);
        list.add(testAdsToggle);
        boolean ignoreAdsInterval = false;
        SharedPreferences adsIntervalPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (adsIntervalPrefs != null) {
            ignoreAdsInterval = adsIntervalPrefs.getBoolean("ignore_ads_interval", false);
        }
        ThinkToggleItem adsIntervalToggle = new ThinkToggleItem(this, 4, "Ignore Ads Interval", ignoreAdsInterval);
        adsIntervalToggle.setToggleButtonClickListener(listener);
        list.add(adsIntervalToggle);
        boolean ignoreAppOpenInterval = false;
        SharedPreferences appOpenIntervalPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (appOpenIntervalPrefs != null) {
            ignoreAppOpenInterval = appOpenIntervalPrefs.getBoolean("ignore_app_open_back_to_front_interval", false);
        }
        ThinkToggleItem appOpenIntervalToggle = new ThinkToggleItem(this, 5, "Ignore AppOpen BackToFront Interval", ignoreAppOpenInterval);
        appOpenIntervalToggle.setToggleButtonClickListener(listener);
        list.add(appOpenIntervalToggle);
        AppStoreHelper.getInstance();
        boolean toastAdInfo = false;
        SharedPreferences toastPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (toastPrefs != null) {
            toastAdInfo = toastPrefs.getBoolean("toast_ad_info", false);
        }
        ThinkToggleItem toastToggle = new ThinkToggleItem(this, 6, "Toast Ad Info", toastAdInfo);
        toastToggle.setToggleButtonClickListener(listener);
        list.add(toastToggle);
        // The first tappable row; like ids 12, 13, 23 and 24 below, it goes to the shared
        // itemClickListener.
        ThinkTextItem debugConsoleItem = new ThinkTextItem(this, 7, "Mediation Debug Console");
        AdsDebugItemClickListener itemListener = this.itemClickListener;
        debugConsoleItem.setThinkItemClickListener(itemListener);
        list.add(debugConsoleItem);
        // This gives three outcomes: no config shows "Null", and otherwise the row shows "True" or
        // "False" from backgroundLoadingEnabled.
        AdsConfig adsConfig = AdManager.getInstance().adsConfig;
        String isBackgroundString;
        if (adsConfig == null) {
            isBackgroundString = "Null";
        } else {
            isBackgroundString = "True";
            boolean isBackground = adsConfig.backgroundLoadingEnabled;
            if (!isBackground) {
                isBackgroundString = "False";
            }
        }

        ThinkTextItem backgroundItem = new ThinkTextItem(this, 0, "Background Loading");
        backgroundItem.setValue(isBackgroundString);
        list.add(backgroundItem);
        // Each section is a separate ThinkList in the layout, filled by a fresh adapter over its
        // own item list.
        ThinkList adsList = findViewById(R.id.tlv_ads);
        ThinkListAdapter adsAdapter = new ThinkListAdapter(list);
        adsList.setAdapter(adsAdapter);
        ArrayList list2 = new ArrayList<>();
        // Unlike the other toggles, this state comes from UmpDebugHelper rather than straight from
        // "ad_config".
        boolean testUmp = UmpDebugHelper.isTestUmpEnabled(this);
        ThinkToggleItem testUmpToggle = new ThinkToggleItem(this, 11, "Test UMP", testUmp);
        testUmpToggle.setToggleButtonClickListener(listener);
        list2.add(testUmpToggle);
        ThinkTextItem canRequestAdsItem = new ThinkTextItem(this, 1, "Can Request Ads by UMP");
        // Reading the field loads ConsentManager
        boolean debugEnabled = ConsentManager.debugEnabled;
        // canRequestAds is read once here, so the row shows consent as it stood when the screen
        // was built.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        String canRequestAds = consentInformation.canRequestAds() ? "True" : "False";
        canRequestAdsItem.setValue(canRequestAds);
        list2.add(canRequestAdsItem);
        ThinkTextItem resetUmpItem = new ThinkTextItem(this, 12, "Reset UMP");
        resetUmpItem.setThinkItemClickListener(itemListener);
        list2.add(resetUmpItem);
        ThinkTextItem tcStringItem = new ThinkTextItem(this, 13, "TCString");
        tcStringItem.setThinkItemClickListener(itemListener);
        list2.add(tcStringItem);
        ThinkList umpList = findViewById(R.id.tlv_ump);
        ThinkListAdapter umpAdapter = new ThinkListAdapter(list2);
        umpList.setAdapter(umpAdapter);
        ArrayList list3 = new ArrayList<>();
        // The config is fetched again for this section; each unit row shows "Null" as its comment
        // when no config exists.
        AdsConfig unitsConfig = AdManager.getInstance().adsConfig;
        ThinkTextItem unitItem = new ThinkTextItem(this, 1, "Interstitial");
        unitItem.setComment(unitsConfig != null ? unitsConfig.interstitialUnitId : "Null");
        list3.add(unitItem);
        unitItem = new ThinkTextItem(this, 1, "Native");
        unitItem.setComment(unitsConfig != null ? unitsConfig.nativeUnitId : "Null");
        list3.add(unitItem);
        unitItem = new ThinkTextItem(this, 1, "AppOpen");
        unitItem.setComment(unitsConfig != null ? unitsConfig.appOpenUnitId : "Null");
        list3.add(unitItem);
        unitItem = new ThinkTextItem(this, 1, "Banner");
        unitItem.setComment(unitsConfig != null ? unitsConfig.bannerUnitId : "Null");
        list3.add(unitItem);
        unitItem = new ThinkTextItem(this, 1, "Rewarded");
        unitItem.setComment(unitsConfig != null ? null : "Null");
        list3.add(unitItem);
        ThinkList listView = findViewById(R.id.tlv_units);
        ThinkListAdapter unitsAdapter = new ThinkListAdapter(list3);
        listView.setAdapter(unitsAdapter);
        ArrayList list5 = new ArrayList<>();
        // The segment is read once, and both rows below fall back when it is null: the name shows
        // "Null" and the ECPM shows "NA".
        Segment segment = SegmentManager.getInstance().currentSegment;
        String segmentName;
        if (segment == null) {
            segmentName = "Null";
        } else {
            segmentName = segment.name;
        }

        ThinkTextItem segmentItem = new ThinkTextItem(this, 1, "Current Segment");
        segmentItem.setValue(segmentName);
        list5.add(segmentItem);
        String segmentEcpm;
        if (segment == null) {
            segmentEcpm = "NA";
        } else {
            // This is plain string concatenation, so an ecpm that prints as 2.5 shows as "$2.5".
            segmentEcpm = "$" + segment.ecpm;
        }

        segmentItem = new ThinkTextItem(this, 1, "Current Segment ECPM");
        segmentItem.setValue(segmentEcpm);
        list5.add(segmentItem);
        ThinkList segmentList = findViewById(R.id.tlv_segment);
        ThinkListAdapter segmentAdapter = new ThinkListAdapter(list5);
        segmentList.setAdapter(segmentAdapter);
        ArrayList list6 = new ArrayList<>();
        boolean forceNativeAppOpen = false;
        SharedPreferences nativeAppOpenPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (nativeAppOpenPrefs != null) {
            forceNativeAppOpen = nativeAppOpenPrefs.getBoolean("force_native_app_open", false);
        }
        // Ids 22 and 21 belong to the two force toggles, while ids 23 and 24 are tappable rows
        // that show the native test ads.
        ThinkToggleItem forceToggle = new ThinkToggleItem(this, 22, "Force Native AppOpen", forceNativeAppOpen);
        forceToggle.setToggleButtonClickListener(listener);
        list6.add(forceToggle);
        boolean forceNativeInterstitial = false;
        SharedPreferences nativeInterstitialPrefs = this.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (nativeInterstitialPrefs != null) {
            forceNativeInterstitial = nativeInterstitialPrefs.getBoolean("force_native_interstitial", false);
        }
        forceToggle = new ThinkToggleItem(this, 21, "Force Native Interstitial", forceNativeInterstitial);
        forceToggle.setToggleButtonClickListener(listener);
        list6.add(forceToggle);
        ThinkTextItem idClick = new ThinkTextItem(this, 23, "Show Native Interstitial");
        idClick.setThinkItemClickListener(itemListener);
        list6.add(idClick);
        idClick = new ThinkTextItem(this, 24, "Show Native AppOpen");
        idClick.setThinkItemClickListener(itemListener);
        list6.add(idClick);
        ThinkList nativeFallbackList = findViewById(R.id.tlv_native_fallback);
        ThinkListAdapter nativeFallbackAdapter = new ThinkListAdapter(list6);
        nativeFallbackList.setAdapter(nativeFallbackAdapter);
    }

    /**
     * Expects to be created with arguments holding a "tcString" entry; with no arguments bundle,
     * the getString call fails.
     */
    public static class TcStringDialog extends ThinkDialogFragment.HostedDialogFragment<AdsDebugActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = this.getArguments();
            String tcString = arguments.getString("tcString");
            // The dialog shows the string as its message. Copy hands that same string to
            // CopyTextClickListener, OK has no listener of its own, and the dialog can be
            // cancelled by the user.
            ThinkDialogFragment.Builder ab = new ThinkDialogFragment.Builder(this.getContext());
            ab.title = "TCString";
            ab.message = tcString;
            CopyTextClickListener copyListener = new CopyTextClickListener(this, tcString);
            ab.neutralButtonText = "Copy";
            ab.neutralButtonListener = copyListener;
            ab.positiveButtonText = "OK";
            ab.positiveButtonListener = null;
            ab.cancelable = true;
            return ab.create();
        }
    }

    /** Logs what happens to the test native interstitial. */
    public static class InterstitialTestCallback implements ora.lib.ads.ui.activity.NativeInterstitialActivity.InterstitialCallback {
        /**
         * Each callback class has its own logger, so log lines show which test ad they concern.
         */
        private static final logging.Logger logger = logging.Logger.forClass(InterstitialTestCallback.class);

        @Override
        public void onShown() {
            // Only logs; nothing else on this screen changes when the ad shows, fails or is
            // dismissed.
            logger.info("Test native interstitial shown");
        }

        @Override
        public void onFailed() {
            logger.info("Test native interstitial failed to show");
        }

        @Override
        public void onDismiss() {
            logger.info("Test native interstitial dismissed");
        }
    }

    /** Logs what happens to the test native app-open ad. */
    public static class AppOpenTestCallback implements ora.lib.ads.ui.activity.NativeAppOpenActivity.AppOpenCallback {
        /**
         * A separate logger keeps app-open lines apart from the interstitial ones above.
         */
        private static final logging.Logger logger = logging.Logger.forClass(AppOpenTestCallback.class);

        @Override
        public void onShown() {
            logger.info("Test native app open shown");
        }

        @Override
        public void onFailed() {
            logger.info("Test native app open failed to show");
        }

        @Override
        public void onDismiss() {
            // The last of the three app-open callbacks; like the others, it only writes a log
            // line.
            logger.info("Test native app open dismissed");
        }
    }
}
