package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import ad.revenue.AdEventHub;
import admanager.AdsDebugLauncher;
import adtype.AdType;
import common.Logger;
import v8.AdMediation;
import v8.AdsConfig;

/**
 * Front of the app's ads: scenes ask it whether to show an ad, and it hands out the loaded ones.
 * Ads arrive only through the mediation SDK; until one has loaded, nothing is ready and every
 * show request reports that no ad was shown.
 */
public final class AdManager {
    public static final Logger logger = new Logger("AdManager");

    private static volatile AdManager instance;
    private static volatile boolean skipNextAppOpen;

    public final Platform platform = Platform.Max;
    public final NativeAdLoader nativeAdLoader = new NativeAdLoader();
    public AppOpenAd appOpenAd;
    public AdsDebugLauncher debugLauncher;
    /** The mediation SDK the ads load through, once chosen. */
    public AdMediation mediation;
    /** The ads settings from the remote config, once loaded. */
    public AdsConfig adsConfig;
    public boolean initialized;
    public Context context;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /** Mediation the app reports its ads under. */
    public enum Platform {
        Max("max");

        private final String name;

        Platform(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface AdShowListener {
        void onAdFailedToShow();

        void onAdShowed();

        void onAdClosed();
    }

    public interface AdShowListener2 {
        void onAdNotShown();

        void onAdShowed();
    }

    public interface AdShowedListener {
        void onAdShowed();
    }

    public interface BannerAdCallback extends AdShowedListener {
    }

    public interface OnAdShowedListener extends AdShowedListener {
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public interface NativeAdCallback {
        void onAdClosed();

        void onAdShowed();
    }

    public interface NativeAdLoadListener {
        void onNativeAdLoaded();
    }

    /** A loaded app-open ad. */
    public static class AppOpenAd {
        public boolean loaded;

        public boolean isLoaded() {
            return loaded;
        }
    }

    /** A banner placed in a container; it follows the host's lifecycle. */
    public static class BannerAd {
        public final String scene;
        public ViewGroup container;

        public BannerAd(ViewGroup container, String scene) {
            this.container = container;
            this.scene = scene;
        }

        public void pause() {
        }

        public void resume() {
        }

        public void destroy() {
            container = null;
        }
    }

    public static class BannerAdController extends BannerAd {
        public BannerAdController(ViewGroup container, String scene) {
            super(container, scene);
        }
    }

    /** A caller waiting for a native ad; served once the loader has one. */
    public static class NativeAdPresenter {
        public final NativeAdLoadListener listener;
        public boolean cancelled;

        public NativeAdPresenter(NativeAdLoadListener listener) {
            this.listener = listener;
        }
    }

    /** Holds the native ad delivered by the mediation, if any. */
    public static class NativeAdLoader {
        public Object nativeAd;

        public boolean isAdReady() {
            return nativeAd != null;
        }

        public void consumeAd(NativeAdPresenter presenter) {
            nativeAd = null;
            presenter.listener.onNativeAdLoaded();
        }
    }

    /** Handle of a native ad request; its ad is placed once onNativeAdLoaded has fired. */
    public static class AdHandle {
        public final NativeAdPresenter presenter;

        public AdHandle(NativeAdPresenter presenter) {
            this.presenter = presenter;
        }

        public void show(ViewGroup container, NativeAdViewConfig config, String scene, NativeAdCallback callback) {
            logger.debug("No native ad to show in " + scene);
        }

        public void showAd(ViewGroup container, NativeAdViewConfig config, String scene, NativeAdCallback callback) {
            show(container, config, scene, callback);
        }

        public void showNativeAd(ViewGroup container, NativeAdViewConfig config, String scene, NativeAdCallback callback) {
            show(container, config, scene, callback);
        }

        public void showNativeAd(ViewGroup container, NativeAdViewConfig config, String scene, DismissCallback callback) {
            logger.debug("No native ad to show in " + scene);
        }

        public void showNativeAd(View container, NativeAdViewConfig config, String scene, AdController.Callback callback) {
            logger.debug("No native ad to show in " + scene);
        }

        public void destroy() {
            presenter.cancelled = true;
            AdStackRegistry.getInstance().pendingPresenters.remove(presenter);
        }
    }

    public static class AdStackEntry extends AdHandle {
        public AdStackEntry(NativeAdPresenter presenter) {
            super(presenter);
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        AdEventHub.getInstance().adPlatform = this;
        AdEventHub.getInstance().context = this.context;
        initialized = true;
    }

    public void registerActivity(Activity activity) {
        if (context == null) {
            context = activity.getApplicationContext();
        }
    }

    public void preload() {
        loadAds();
    }

    public void loadAds() {
        logger.debug("Load ads, initialized: " + initialized);
    }

    public void preload(AdType adType, String scene) {
        logger.debug("Preload " + adType + " for " + scene);
    }

    public void preloadAd(AdType adType, String scene) {
        preload(adType, scene);
    }

    public void prepare(AdType adType, String scene) {
        preload(adType, scene);
    }

    public void loadAd(AdType adType, String scene) {
        preload(adType, scene);
    }

    public void enterScene(AdType adType, String scene) {
        if (initialized) {
            AdEventHub.getInstance().listener.enterScene(adType, scene);
        }
    }

    public boolean isReady() {
        return initialized && nativeAdLoader.isAdReady();
    }

    public boolean isReady(AdType adType, String scene) {
        if (!initialized) {
            return false;
        }
        switch (adType) {
            case AppOpen:
                return appOpenAd != null && appOpenAd.isLoaded();
            case Native:
                return nativeAdLoader.isAdReady();
            default:
                return false;
        }
    }

    public boolean isLoaded(AdType adType, String scene) {
        return isReady(adType, scene);
    }

    public boolean isInterstitialReady() {
        return isReady(AdType.Interstitial, null);
    }

    /** An ad is shown only when ads are on for this install and one is loaded for the type. */
    public boolean shouldShow(AdType adType, String scene) {
        return !isAdsDisabled() && isReady(adType, scene);
    }

    public boolean shouldShowAd(AdType adType, String scene) {
        return shouldShow(adType, scene);
    }

    public boolean isAdAllowed(AdType adType, String scene) {
        return shouldShow(adType, scene);
    }

    /** Whether the scene may show its ad, loaded yet or not: the caller may wait for it to load. */
    public boolean canShow(AdType adType, String scene) {
        if (adType == AdType.AppOpen && skipNextAppOpen) {
            skipNextAppOpen = false;
            return false;
        }
        return !isAdsDisabled();
    }

    private boolean isAdsDisabled() {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("is_ads_disabled", false);
    }

    public BannerAd showBanner(Activity activity, ViewGroup container, String scene, AdShowedListener listener) {
        return showBannerAd(activity, container, scene, listener);
    }

    /** Places a banner slot; the listener hears onAdShowed only once the mediation fills it. */
    public BannerAdController showBannerAd(Activity activity, ViewGroup container, String scene, AdShowedListener listener) {
        logger.debug("Show banner in " + scene);
        return new BannerAdController(container, scene);
    }

    public AdStackEntry loadNativeAd(NativeAdLoadListener listener) {
        NativeAdPresenter presenter = new NativeAdPresenter(listener);
        if (nativeAdLoader.isAdReady()) {
            logger.info("Native ad is ready, consume ad directly");
            nativeAdLoader.consumeAd(presenter);
        } else {
            logger.info("Native ad is not ready, push presenter");
            AdStackRegistry.getInstance().pendingPresenters.push(presenter);
        }
        return new AdStackEntry(presenter);
    }

    public AdStackEntry load(NativeAdLoadListener listener) {
        return loadNativeAd(listener);
    }

    public AdStackEntry requestAd(NativeAdLoadListener listener) {
        return loadNativeAd(listener);
    }

    public AdStackEntry loadAd(NativeAdLoadListener listener) {
        return loadNativeAd(listener);
    }

    public void logAdNotShown(AdType adType, String scene, String reason) {
        reportAdEvent(adType, scene, reason);
    }

    public static void trackShowFailed(AdType adType, String scene, String reason) {
        reportAdEvent(adType, scene, reason);
    }

    public static void reportAdEvent(AdType adType, String scene, String reason) {
        logger.debug("No impression of " + adType + " in " + scene + ": " + reason);
        if (getInstance().initialized) {
            AdEventHub.getInstance().listener.noImpression(adType, scene, reason);
        }
    }

    /** The user is sent to another app or a system page; coming back shows no app-open ad. */
    public static void skipNextAppOpenAd() {
        skipNextAppOpen = true;
    }

    public static void clearSkipNextAppOpenAd() {
        skipNextAppOpen = false;
    }

    public static void suppressNextAppOpenAd() {
        skipNextAppOpenAd();
    }

    public static void prepareForExternalActivity() {
        skipNextAppOpenAd();
    }

    public static void refresh() {
        skipNextAppOpenAd();
    }

    public static void update() {
        skipNextAppOpenAd();
    }

    public void skipNextAd() {
        skipNextAppOpenAd();
    }

    public void onExternalActivityStarted() {
        skipNextAppOpenAd();
    }

    public void onPermissionRequestStarted() {
        skipNextAppOpenAd();
    }

    public void showAd() {
        skipNextAppOpenAd();
    }
}
