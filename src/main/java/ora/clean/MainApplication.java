/*
 * Prepares the app process in two steps that Android runs in a fixed order, attachBaseContext
 * first and onCreate second. attachBaseContext installs multidex, gives each of a long list of
 * classes a tag string through Logger.registerTag, and creates or reuses the process-wide
 * ApplicationDelegateManager with an AppInitConfig that holds an AppEventIndex. onCreate then
 * reads that manager and the same "main" preferences file to apply the saved night mode. It also
 * starts the crash reporter and an SDK, installs the default EventBus with two subscriber indexes,
 * and configures the static logging classes. Last, it works out and caches the process name, and
 * runs the delegate setup and a start event only in the process named after the package.
 */
package ora.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import analytics.Analytics;

import apphelper.CleanRecordHelper;
import appconfig.AppConfigHost;
import appconfig.ConfigRefresher;
import appconfig.ConfigScheduler;
import appconfig.ConfigStore;

import appdata.AppDataController;

import appdelegates.AppDelegateHelper;

import appexport.AppExportTask;

import appindex.AppEventIndex;

import appinfo.AppInfo;
import appinfo.AppInfoFilter;
import appinfo.AppInfoUtils;

import appinit.AppInitConfig;

import applockconfig.AppLockPreferenceObserver;
import applockconfig.AppLockPreferences;

import applockcore.AppLockController;
import applockcore.AppLockCredentialStore;
import applockcore.AppLockEventHandler;
import applockcore.AppLockStateHelper;

import applockdata.LockDataProvider;
import applockdata.LockSettingsDao;
import applockdata.LockedAppsDao;

import applockfeature.AppLockFeatureGate;

import applocklist.LockedAppsAdapter;
import applocklist.LockedAppsAdapterItem;
import applocklist.LockedRecordsAdapter;

import applockprefs.AppLockPreferenceHelper;

import applockstore.LockedAppRepository;

import applockui.AppLockUiHelper;

import appmanagercore.AppListController;
import appmanagercore.AppListLoader;

import applock.monitor.AppUsageController;
import appusage.AppUsageTracker;

import appusagestats.AppUsageStatsController;

import background.BackgroundTaskController;
import background.BackgroundTaskReceiver;

import battery.BatteryController;

import browser.BrowserDataController;
import browser.BrowserHistoryController;

import browserdb.BrowserDatabaseHelper;

import cleanprocess.CleanProcessController;

import clipboard.ClipboardController;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity;

import connectivity.ConnectivityController;

import devicestatus.DeviceStatusController;

import duplicatecore.DuplicateFilesController;

import duplicatefinder.DuplicateFileFinder;

import eventindex.LibraryEventIndex;

import filescan.FileScanController;
import filescan.FileScanUtils;

import folderclean.FolderCleanHelper;

import folderscan.FolderScanner;

import foreground.ForegroundAppDetector;

import framework.AppStateMonitor;
import framework.BaseApplication;
import framework.EventTrackerHub;
import framework.Logger;

import gamelist.GameListController;

import gamemode.GameModeAppsLoader;
import gamemode.GameModeController;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import junkcore.JunkCacheCleaner;
import junkcore.MireRiaEngine;
import junkcore.JunkScanEngine;
import junkcore.JunkScanListener;
import junkcore.JunkScanRunner;
import junkcore.JunkScanTaskFactory;
import junkcore.JunkWatcher;
import junkcore.JunkWatcherReceiver;

import junkdetect.JunkDetector;

import junkreminder.JunkReminderController;

import junksources.AdJunkSource;
import junksources.ApkJunkSource;
import junksources.CacheJunkSource;
import junksources.MemoryJunkSource;
import junksources.ResidualJunkSource;

import junktasks.EmptyDirsTask;
import junktasks.JunkRemovalTask;
import junktasks.JunkScanTask;

import junkui.JunkResultAdapter;

import largefiles.LargeFilesController;

import license.LicenseController;

import locale.LocaleUtils;

import logcore.LogCenter;
import logcore.LogConfig;
import logcore.LogWriter;

import logplatform.LogPlatform;

import logprinter.LogPrinter;

import logprinters.ConsoleLogPrinter;

import logprinterset.LogPrinterGroup;

import mainpage.MainPageController;
import mainpage.MainPageTabs;

import media.MediaPlaybackHelper;
import media.MediaPlaybackMonitor;

import networkcheck.NetworkCheckController;

import notificationcore.TelsaRaConfig;
import notificationcore.TelsaRaController;
import notificationcore.TelsaRaReceiver;

import notificationdata.NotificationRecordStore;

import notificationdb.NotificationDbHelper;

import notificationlistener.NotificationListenerHelper;

import notificationreminder.NotificationReminderController;

import ora.clean.ui.presenter.MainPresenter;
import ora.lib.antivirus.ui.presenter.AntivirusAppsPresenter;
import ora.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter;
import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.application.ApplicationDelegateManager;
import ora.lib.applock.business.lockingscreen.AppLockingActivity;
import ora.lib.applock.business.lockingscreen.FingerprintActivity;
import ora.lib.applock.business.lockingscreen.LockingScreenController;
import ora.lib.applock.business.lockingscreen.LockingScreenHelper;
import ora.lib.applock.business.lockingscreen.LockingScreenRenderer;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.service.CleanLockedAppDBJobIntentService;
import ora.lib.applock.ui.activity.AppLockSecureBaseActivity;
import ora.lib.applock.ui.activity.ChooseLockPatternActivity;
import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.applock.ui.activity.ConfirmLockActivity;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import ora.lib.applock.ui.view.LockViewHelper;
import ora.lib.applock.ui.view.PatternLockViewFixed;
import ora.lib.appmanager.ui.presenter.AppManagerPresenter;
import ora.lib.elvifen.ui.presenter.ElviFenMainPresenter;
import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;
import ora.lib.emptyfolder.ui.activity.sd.EFCBaseWithProfileIdActivity;
import ora.lib.emptyfolder.ui.presenter.EmptyFolderMainPresenter;
import ora.lib.fileshredder.ui.presenter.FileShredderMainPresenter;
import ora.lib.selmemex.ui.activity.RemoveGameActivity;
import ora.lib.selmemex.ui.presenter.AddGamePresenter;
import ora.lib.selmemex.ui.presenter.SelmeMexMainPresenter;
import ora.lib.selmemex.ui.presenter.RemoveGamePresenter;
import ora.lib.junkclean.service.CleanPackageToNameDBJobIntentService;
import ora.lib.junkclean.ui.presenter.JunkCleanDeveloperPresenter;
import ora.lib.junkclean.ui.presenter.PrepareScanJunkPresenter;
import ora.lib.junkclean.ui.presenter.ScanJunkPresenter;
import ora.lib.main.ui.presenter.SettingsPresenter;
import ora.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import ora.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;
import ora.lib.notificationclean.ui.presenter.NotificationCleanSettingsPresenter;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;
import ora.lib.photoprivacy.ui.presenter.PhotoPrivacyMainPresenter;
import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;
import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;
import ora.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService;
import ora.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;
import ora.lib.swipeclean.ui.activity.SwipeCleanMainActivity;
import ora.lib.swipeclean.ui.presenter.FenbeVexMainPresenter;
import ora.lib.swipeclean.ui.presenter.FenbeVexOperationPresenter;
import ora.lib.swipeclean.ui.presenter.FenbeVexRecycleBinPresenter;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter;
import ora.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;

import performance.PerformanceController;

import permissionguide.PermissionGuideController;

import photoclean.PhotoRecycleBinController;
import photoclean.SimilarPhotoFinder;

import photoprivacycore.PhotoPrivacyController;

import promotion.PromotionController;
import promotion.PromotionLoader;

import promotionconfig.PromotionConfigProvider;

import promotionevents.PromotionEventTracker;

import quickbar.QuickBarController;

import quickbarservice.QuickBarServiceHelper;

import app.core.RemoteConfigHelper;

import screenshotdata.ScreenshotRecycleStore;

import screenshots.ScreenshotController;

import sdkinit.SdkInitializer;

import shredder.FileShredderController;

import shredderengine.ShredderEngine;

import storage.StorageInfoProvider;

import support.SupportController;

import swipedata.SwipeCleanDataStore;

import swipeops.FenbeVexOperator;

import system.SystemServiceHelper;
import system.SystemSettingsHelper;

import trafficdata.TrafficDataController;
import trafficdata.TrafficDataStore;

import trafficstats.TrafficStatsHelper;

import trafficui.TrafficUiController;

import utils.UiUtils;

import utils.FormatUtils;
import utils.IoUtils;
import utils.ProcessUtils;
import utils.SystemUtils;

import virusdb.VirusDatabaseUpdater;

import virusengine.VirusEngineController;
import virusengine.VirusEngineReceiver;
import virusengine.VirusEngineState;

import virusscan.VirusScanJob;

import webcontent.WebContentController;

import whatsappcore.WhatsAppCleanController;
import whatsappcore.WhatsAppRecycleBinController;

import whatsappdata.WhatsAppFileStore;

import cleanertask.WhatsAppScanTask;

/**
 * Android calls attachBaseContext before onCreate on the same object, so delegateManager is always
 * set by the time onCreate reads it; getAppLocale is separate and reads only the preferences of
 * the context it is given.
 */
public class MainApplication extends BaseApplication {
    /**
     * Assigned in attachBaseContext from the process-wide singleton, so it is null before that
     * call and afterwards points at the same object as ApplicationDelegateManager.instance;
     * onCreate reads its application and config fields.
     */
    public ApplicationDelegateManager delegateManager;

    /**
     * Builds the locale from the "language" string saved in the private "main" preferences file,
     * the file onCreate also reads for the night mode.
     */
    @Override
    public final Locale getAppLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A null preferences object and a missing key are treated the same way: parseLocale gets
        // null, so what comes back in that case is decided entirely inside LocaleUtils; the second
        // argument is always true here.
        String language = preferences != null ? preferences.getString("language", null) : null;
        return LocaleUtils.parseLocale(language, true);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached before anything below uses this Application as a
        // Context, for example MultiDex.install and the ApplicationDelegateManager constructor,
        // which both receive this.
        super.attachBaseContext(base);

        // MultiDex.install has to run before any class that may sit in a secondary dex file is
        // loaded, which is why it comes right after super and ahead of every class literal and
        // constructor below.
        MultiDex.install(this);

        // Each class is mapped to its encoded log tag
        Logger.registerTag(MainPageController.class,
                "33000008340E02211D0E0332021813");
        // A class literal such as MainPageController.class loads the class but does not run its
        // static initializers, so these calls can name many classes here without starting them;
        // every load comes after MultiDex.install above.
        Logger.registerTag(MainPageTabs.class,
                "2A0A29163E001B02011B");
        Logger.registerTag(MainPresenter.class,
                "2A0E060A0F1513140A01103A15");

        // onCreate later casts config.eventIndex back to AppEventIndex, so the index given
        // here must stay of that type.
        AppInitConfig config = new AppInitConfig(new AppEventIndex());

        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check under the class lock stops two threads that both saw null
        // from each creating a manager.
        if (ApplicationDelegateManager.instance == null) {
            synchronized (ApplicationDelegateManager.class) {
                if (ApplicationDelegateManager.instance == null) {
                    // The manager is built only when none exists yet. If an instance was already
                    // there, the config made just above is dropped and the existing manager keeps
                    // its own config, which is the one onCreate later reads and casts.
                    ApplicationDelegateManager.instance = new ApplicationDelegateManager(this, config);
                }
            }
        }
        // Copies the singleton into the field so onCreate can reach the manager without going
        // through the static field; both names refer to the same object.
        delegateManager = ApplicationDelegateManager.instance;

        // These registrations come after the manager exists, but none of them reads it; each call
        // still only passes a class literal and its string, so moving one of these lines does not
        // change what the other lines do.
        Logger.registerTag(AppStateMonitor.class,
                "33071D013E0326080003303E141D142A17013C1202081D");
        Logger.registerTag(FormatUtils.class,
                "341B1D0D31002313060317");
        Logger.registerTag(SystemUtils.class,
                "37060103");
        Logger.registerTag(EventTrackerHub.class,
                "3307060A342404061C070826131F041C");
        Logger.registerTag(SystemSettingsHelper.class,
                "2A061A0D0F02040A061C17360818321B0608");
        Logger.registerTag(SystemServiceHelper.class,
                "3106190B0F02040A061C17360818321B0608");
        Logger.registerTag(PermissionGuideController.class,
                "351A0110360A13370A1D093614050E00012C3A0B06021D");
        Logger.registerTag(RuntimePermissionGuideActivity.class,
                "351A0110360A13370A1D093614050E0001232A0E12022E0C1036111F1316");
        Logger.registerTag(PromotionController.class,
                "260B1C");
        Logger.registerTag(PromotionLoader.class,
                "370A0100360911260B1C");
        Logger.registerTag(PromotionConfigProvider.class,
                "2A0E17253B2A1303060E10360818");
        Logger.registerTag(PromotionEventTracker.class,
                "260B020B3D26122A0A0B0D3E131F0801");
        Logger.registerTag(DuplicateFilesController.class,
                "24030A05312303170306073E1313210603012C26051E010C303E141D");
        Logger.registerTag(DuplicateFileFinder.class,
                "231A1F08360417130A290D330205340C0E0A310204");
        Logger.registerTag(DuplicateFilesMainPresenter.class,
                "231A1F08360417130A290D3302052A0E060A0F1513140A01103A15");
        Logger.registerTag(SwipeCleanDataStore.class,
                "370A1D093614050E0001293E0917000A1D27300902150003083A15");
        Logger.registerTag(FenbeVexOperator.class,
                "2A0A0B0D3E3402081D0A27370618000A20062C0204110A1D");
        Logger.registerTag(FenbeVexOperationPresenter.class,
                "341806143A241A020E012B2F0204061B060B313704021C0A0A2B0204");
        Logger.registerTag(FenbeVexMainPresenter.class,
                "341806143A241A020E01293E0E18371D0A173A0902021D");
        Logger.registerTag(FenbeVexRecycleBinPresenter.class,
                "341806143A241A020E01363A040F04030A26360926150A1C0131131315");
        Logger.registerTag(SwipeCleanMainActivity.class,
                "341806143A241A020E01253C131F11061B1D");
        Logger.registerTag(BrowserDataController.class,
                "2500000F3206040C2C000A2B15190B030A16");
        Logger.registerTag(BrowserHistoryController.class,
                "2300180A330817032C000A2B15190B030A16");
        Logger.registerTag(WebBrowserTabPresenter.class,
                "300A0D262D0801140A1D303E0526150A1C0131131315");
        Logger.registerTag(WebBrowserEditUrlPresenter.class,
                "300A0D262D0801140A1D213B0E02321D03342D020502011B012D");
        Logger.registerTag(WebBrowserDownloadsPresenter.class,
                "300A0D262D0801140A1D203010180B000E002C3704021C0A0A2B0204");
        Logger.registerTag(BrowserDatabaseHelper.class,
                "330E0D203E08");
        Logger.registerTag(FileShredderController.class,
                "210603010C0F04020B0B012D2419091B1D0B330B1315");
        Logger.registerTag(ShredderEngine.class,
                "210603010C0F04020B0B012D32020E03");
        Logger.registerTag(FileShredderMainPresenter.class,
                "210603010C0F04020B0B012D2A170E013F163A1413091B0A16");
        Logger.registerTag(AppDataController.class,
                "261F1F203606041E2C000A2B15190B030A16");
        Logger.registerTag(DeviceStatusController.class,
                "241F1A27300902150003083A15");
        Logger.registerTag(StorageInfoProvider.class,
                "341B00163E0013321B0608");
        Logger.registerTag(BackgroundTaskController.class,
                "330E1C0F0D020512031B273E15122A0A1C173E0013230E1B051C0818131D0008330204");
        Logger.registerTag(WebContentController.class,
                "260B1C273E151231060A13");
        Logger.registerTag(BackgroundTaskReceiver.class,
                "330E1C0F0D020512031B222D06110A0A0110");
        Logger.registerTag(RemoteConfigHelper.class,
                "260B1C363A0A19130A2C0B31011F00270A082F0204");
        Logger.registerTag(AppConfigHost.class,
                "370E1B0C17021A170A1D");
        Logger.registerTag(ConfigRefresher.class,
                "210A0E102A1513143D00112B0204");
        Logger.registerTag(ConfigStore.class,
                "2A0A0B0D3E3402081D0A2C3A0B06021D");
        Logger.registerTag(SupportController.class,
                "3323390D2D1205340C0E0A310204");
        Logger.registerTag(LicenseController.class,
                "31061D112C341506012C0B311304080303012D");
        Logger.registerTag(AppUsageController.class,
                "3307060A342620261F06");
        Logger.registerTag(AppUsageTracker.class,
                "3307060A342620240001102D081A0B0A1D");
        Logger.registerTag(PerformanceController.class,
                "350E0227300902150003083A15");
        Logger.registerTag(ConnectivityController.class,
                "290A1B1330151D240001102D081A0B0A1D");
        Logger.registerTag(ConfigScheduler.class,
                "290E1B0D29023A0E0D270133171315");
        Logger.registerTag(AppInfoFilter.class,
                "250E1B103A150F321B06082C");
        Logger.registerTag(AppInfo.class,
                "261F1F312B0E1A14");
        Logger.registerTag(AppInfoUtils.class,
                "25061B093E17220800030F3613");
        Logger.registerTag(UiUtils.class,
                "32263A10360B05");
        Logger.registerTag(PerformCleanActivity.class,
                "370A1D0230151B24030A053126151306190D2B1E");
        Logger.registerTag(BaseScanActivity.class,
                "250E1C010C0417092E0C1036111F1316");
        Logger.registerTag(CleanProcessController.class,
                "370E0C0F3E001333002105320222060D03011B0619");
        Logger.registerTag(VirusScanJob.class,
                "26011B0D290E04121C3C073E0937171F2E17260915330E1C0F");
        Logger.registerTag(VirusEngineController.class,
                "26011B0D290E04121C2C0B311304080303012D");
        Logger.registerTag(VirusEngineState.class,
                "33071D013E1325040E010A3A15");
        Logger.registerTag(VirusEngineReceiver.class,
                "26011B0D290E04121C3F053C0C17000A2A123A09022B061C103A091315");
        Logger.registerTag(AntivirusMainPresenter.class,
                "26011B0D290E04121C2205360926150A1C0131131315");
        Logger.registerTag(AntivirusIgnoreListMainPresenter.class,
                "26011B0D290E04121C2603310804022306172B2A170E013F163A1413091B0A16");
        Logger.registerTag(AntivirusAppsPresenter.class,
                "26011B0D290E04121C3C0D31001A022E1F140F1513140A01103A15");
        Logger.registerTag(VirusDatabaseUpdater.class,
                "33071D013E1305350A1C1133133F130A02253B0606130A1D");
        Logger.registerTag(CleanLockedAppDBJobIntentService.class,
                "24030A05312B1904040A001E1706232D250B3D2E18130A01100C020411060C01");
        Logger.registerTag(AppLockMonitorService.class,
                "261F1F2830041D2A00010D2B0804340A1D12360413");
        Logger.registerTag(AppLockStateHelper.class,
                "341A08033A14023300230B3C0C3508011B16300B1A021D");
        Logger.registerTag(FingerprintActivity.class,
                "210601033A1506150601101E04020E19061026");
        Logger.registerTag(LockingScreenController.class,
                "260C1B0D290E021E230007340E18003C0C163A0218");
        Logger.registerTag(LockingScreenHelper.class,
                "2B0E1A0A3C0F3A080C040D31003508011B16300B1A021D");
        Logger.registerTag(AppLockingActivity.class,
                "261F1F2830041D0E0108253C131F11061B1D");
        Logger.registerTag(LockingScreenRenderer.class,
                "210300052B301F090B00131308150C0601030C0404020A01");
        Logger.registerTag(AppLockController.class,
                "261F1F2830041D240001102D081A0B0A1D");
        Logger.registerTag(LockedAppsDao.class,
                "370700103033170C0A1D273E0A13150E5D");
        Logger.registerTag(LockSettingsDao.class,
                "370700103033170C0A1D273E0A13150E5E");
        Logger.registerTag(LockDataProvider.class,
                "37070010302F130B1F");
        Logger.registerTag(AppLockEventHandler.class,
                "251D0A05342E1826030A162B143508011B16300B1A021D");
        Logger.registerTag(AppLockCredentialStore.class,
                "370E1C17280804033A1B0D3314");
        Logger.registerTag(AppLockUiHelper.class,
                "2B000C0F3A0337171F");
        Logger.registerTag(AppLockPreferences.class,
                "261F1F2830041D2201080D3102");
        Logger.registerTag(AppLockPreferenceObserver.class,
                "261F1F2830041D3707000A3A24170B033D013C021F110A1D");
        Logger.registerTag(ForegroundAppDetector.class,
                "261F1F2930091F13001D2F3A15180203");
        Logger.registerTag(LockedAppRepository.class,
                "261F1F2830041D2A0E0105380204");
        Logger.registerTag(AppLockFeatureGate.class,
                "261F1F2830041D261F1F28361402211D0E0332021813");
        Logger.registerTag(DisguiseLockPresenter.class,
                "23061C032A0E0502230007343704021C0A0A2B0204");
        Logger.registerTag(PatternLockViewFixed.class,
                "370E1B103A15182B000C0F090E131029061C3A03");
        Logger.registerTag(LockViewHelper.class,
                "2B000C0F36091131060A13");
        Logger.registerTag(ConfirmLockActivity.class,
                "2400010236151B2B000C0F1E04020E19061026");
        Logger.registerTag(ChooseLockPatternActivity.class,
                "2407000B2C023A080C04343E1302021D01253C131F11061B1D");
        Logger.registerTag(ChooseLockPinActivity.class,
                "2407000B2C023A080C0434360937041B061236130F");
        Logger.registerTag(AppLockSecureBaseActivity.class,
                "261F1F2830041D340A0C112D0234061C0A253C131F11061B1D");
        Logger.registerTag(LockedRecordsAdapter.class,
                "251D0A05342E1826030A162B22120E1B230D2C1337030E1F103A15");
        Logger.registerTag(LockedAppsAdapter.class,
                "261F1F2830041D2E1B0A092C2612061F1B012D");
        Logger.registerTag(LockedAppsAdapterItem.class,
                "261F1F2830041D261F1F2D2B021B142E0B052F131315");
        Logger.registerTag(AppLockPreferenceHelper.class,
                "2B000C0F3A0337171F1C203E08");
        Logger.registerTag(ConfigChangeController.class,
                "240001023600350F0E01033A2419091B1D0B330B1315");
        Logger.registerTag(GameModeController.class,
                "200E02011E14050E1C1B0531133508011B16300B1A021D");
        Logger.registerTag(GameModeAppsLoader.class,
                "200E02011E14050E1C1B05311326060C0405380233110A0110130E05130A01012D");
        Logger.registerTag(AddGamePresenter.class,
                "260B0B233E0A13371D0A173A0902021D");
        Logger.registerTag(SelmeMexMainPresenter.class,
                "200E02011D0819141B2205360926150A1C0131131315");
        Logger.registerTag(RemoveGamePresenter.class,
                "350A020B29023106020A342D020502011B012D");
        Logger.registerTag(RemoveGameActivity.class,
                "350A020B29023106020A253C131F11061B1D");
        Logger.registerTag(GameListController.class,
                "350A020B29023106020A363A040F04030A16090E1310261B01323319120C072C3A0B06021D");
        Logger.registerTag(NotificationRecordStore.class,
                "29001B0D390E15061B060B31241A020E012836140202010A16");
        Logger.registerTag(TelsaRaController.class,
                "29001B0D390E15061B060B31241A020E0127300902150003083A15");
        Logger.registerTag(TelsaRaConfig.class,
                "29001B0D390E15061B060B31241A020E01283006122A0E0105380204");
        Logger.registerTag(TelsaRaReceiver.class,
                "29001B0D390E15061B060B312615040A1C1717021A170A1D");
        Logger.registerTag(NotificationCleanMainPresenter.class,
                "29001B0D390E15061B060B31241A020E01293E0E18371D0A173A0902021D");
        Logger.registerTag(NotificationCleanSettingsPresenter.class,
                "29001B0D390E15061B060B31241A020E01373A13020E0108342D020502011B012D");
        Logger.registerTag(NotificationListenerHelper.class,
                "350A0C1D3C0B1315390601282E0202023B0B2A041E2F0A03143A15");
        Logger.registerTag(NotificationReminderController.class,
                "2D1A010F1108020E0906073E131F0801260A3908320600");
        Logger.registerTag(FileScanController.class,
                "210601001D0E11210603012C26051E010C303E141D");
        Logger.registerTag(FileScanUtils.class,
                "350A020B2902340E08290D330205261C160A3C33171404");
        Logger.registerTag(LargeFilesController.class,
                "25060822360B13142C000A2B15190B030A16");
        Logger.registerTag(ElviFenMainPresenter.class,
                "340C0E0A1D0E11210603012C3704021C0A0A2B0204");
        Logger.registerTag(FolderScanner.class,
                "210601001A0A061316290B330313152E1C1D310422061C04");
        Logger.registerTag(FolderCleanHelper.class,
                "22021F102621190B0B0A160C041709010A16");
        Logger.registerTag(EmptyFolderMainPresenter.class,
                "22021F102621190B0B0A1612061F093F1D012C0218130A1D");
        Logger.registerTag(EFCBaseWithProfileIdActivity.class,
                "22292C263E141330061B0C0F151901060301160337041B061236130F");

        // The remaining tag registrations run in the same way as those above, each one a class
        // literal paired with a fixed string, and they all finish before attachBaseContext returns
        // and onCreate begins.
        Logger.registerTag(TrafficDataStore.class,
                "290A1B1330151D331D0E02390E152A0E0105380204");
        Logger.registerTag(TrafficDataController.class,
                "290A1B1330151D331D0E02390E15240001102D081A0B0A1D");
        Logger.registerTag(TrafficStatsHelper.class,
                "261F1F302D061001060C372A0A1B061D16");
        Logger.registerTag(NetworkTrafficMainPresenter.class,
                "290A1B1330151D331D0E02390E152A0E060A0F1513140A01103A15");
        Logger.registerTag(TrafficUiController.class,
                "290A1B1330151D331D0E02390E15260B0E142B0204");
        Logger.registerTag(NetworkCheckController.class,
                "290A1B1330151D341F0A013B3313141B2C0B311304080303012D");
        Logger.registerTag(CleanPhotoRecycleBinJobIntentService.class,
                "24030A0531371E081B00363A040F04030A2636093C080D260A2B0218133C0A16290E1502");
        Logger.registerTag(PhotoRecycleBinController.class,
                "3707001030351304160C083A251F092C000A2B15190B030A16");
        Logger.registerTag(SimilarPhotoFinder.class,
                "3406020D330604370700103014300E010B012D");
        Logger.registerTag(SimilarPhotoMainPresenter.class,
                "3406020D33060437070010302A170E013F163A1413091B0A16");
        Logger.registerTag(JunkReminderController.class,
                "2D1A010F1C0B130601210B2B0E100E0C0E10360818350A020D31033F130A02");
        Logger.registerTag(NotificationDbHelper.class,
                "29001B0D390E15061B060B3135130A0601003A153508011B16300B1A021D");
        Logger.registerTag(CleanPackageToNameDBJobIntentService.class,
                "24030A0531371704040E033A3319290E02011B253C080D260A2B0218133C0A16290E1502");
        Logger.registerTag(MireRiaEngine.class,
                "370E0C0F3E00133300210532023508011B16300B1A021D");
        Logger.registerTag(JunkCacheCleaner.class,
                "2D1A010F0F0602130A1D0A1C0818131D0008330204");
        Logger.registerTag(JunkScanTask.class,
                "340C0E0A1E1706290E02010B06050C");
        Logger.registerTag(EmptyDirsTask.class,
                "24030A0531221B171B1622300B12021D1C252C1E18043B0E1734");
        Logger.registerTag(JunkRemovalTask.class,
                "24030A0531331714042E17260915330E1C0F");
        Logger.registerTag(JunkScanEngine.class,
                "2D1A010F190E18030A1D");
        Logger.registerTag(JunkScanTaskFactory.class,
                "2D1A010F190E18030A1D3336131E370E1B103A1518");
        Logger.registerTag(JunkScanRunner.class,
                "2D1A010F190E18030A1D3336131E081A1B343E1302021D01");
        Logger.registerTag(CacheJunkSource.class,
                "240E0C0C3A2D0309043C073E0918021D");
        Logger.registerTag(ResidualJunkSource.class,
                "370E0C0F3E0013240E0C0C3A341506012205310611021D");
        Logger.registerTag(ApkJunkSource.class,
                "261F042E2A091D340C0E0A310204");
        Logger.registerTag(MemoryJunkSource.class,
                "2A001D011512180C3C0C0531091315");
        Logger.registerTag(AdJunkSource.class,
                "260B2511310C25040E010A3A15");
        Logger.registerTag(JunkWatcher.class,
                "2D1A010F1C0B1306010A16");
        Logger.registerTag(JunkWatcherReceiver.class,
                "2D1A010F1C0B1306013F053C0C17000A2A123A09022B061C103A091315");
        Logger.registerTag(JunkScanListener.class,
                "2D1A010F190E18032D16343E1302021D01303E141D");
        Logger.registerTag(JunkDetector.class,
                "2D1A010F1C0B1306013A10360B");
        Logger.registerTag(JunkCleanDeveloperPresenter.class,
                "2D1A010F1C0B1306012B0129021A081F0A160F1513140A01103A15");
        Logger.registerTag(PrepareScanJunkPresenter.class,
                "371D0A143E1513340C0E0A1512180C3F1D012C0218130A1D");
        Logger.registerTag(ScanJunkPresenter.class,
                "340C0E0A1512180C3F1D012C0218130A1D");
        Logger.registerTag(JunkResultAdapter.class,
                "2D1A010F2C2612061F1B012D");
        Logger.registerTag(SettingsPresenter.class,
                "340A1B10360911143F1D012C0218130A1D");
        Logger.registerTag(AppExportTask.class,
                "250E0C0F2A1737171F2E143426051E010C303E141D");
        Logger.registerTag(AppListLoader.class,
                "261F04263E041D121F2C0B311304080303012D");
        Logger.registerTag(AppListController.class,
                "261F1F17160910082C000A2B15190B030A16");
        Logger.registerTag(AppUsageStatsController.class,
                "261F1F293E0917000A1D252F173A0E1C1B222D06110A0A0110");
        Logger.registerTag(AppManagerPresenter.class,
                "261F1F293E0917000A1D342D020502011B012D");
        Logger.registerTag(ScreenshotController.class,
                "340C1D013A09050F001B27330217092C000A2B15190B030A16");
        Logger.registerTag(ScreenshotRecycleStore.class,
                "340C1D013A09050F001B363A040F04030A263609320600");
        Logger.registerTag(BatteryController.class,
                "250E1B103A150F2A00010D2B0804240001102D081A0B0A1D");
        Logger.registerTag(AppDelegateHelper.class,
                "260B1C252F173202030A033E1313");
        Logger.registerTag(PhotoPrivacyController.class,
                "2B000C052B0E19093A1B0D3314");
        Logger.registerTag(PhotoPrivacyMainPresenter.class,
                "370700103037040E190E07262A170E013F163A1413091B0A16");
        Logger.registerTag(PhotoPrivacyMainActivity.class,
                "370700103037040E190E07262A170E012E072B0E000E1B16");
        Logger.registerTag(ClipboardController.class,
                "240306143D0817150B2205310611021D2C0B311304080303012D");
        Logger.registerTag(ClipboardManagerPresenter.class,
                "240306143D0817150B2205310611021D3F163A1413091B0A16");
        Logger.registerTag(QuickBarController.class,
                "330000083D06042A0E0105380204");
        Logger.registerTag(QuickBarServiceHelper.class,
                "330000083D0604240001102D081A0B0A1D");
        Logger.registerTag(MediaPlaybackHelper.class,
                "21030E17370B1F00071B2D321722061D08012B2A");
        Logger.registerTag(MediaPlaybackMonitor.class,
                "21030E17370B1F00071B");
        Logger.registerTag(WhatsAppCleanController.class,
                "30070E102C2606172C03013E0913152C000A2B15190B030A16");
        Logger.registerTag(WhatsAppScanTask.class,
                "24030A0531211F0B0A2E17260915330E1C0F");
        Logger.registerTag(WhatsAppRecycleBinController.class,
                "210603010D02151E0C03011D0E18240001102D081A0B0A1D");
        Logger.registerTag(CleanFileRecycleBinJobIntentService.class,
                "24030A0531351304160C083A251F092906083A2D19052601103A0902340A1D12360413");
        Logger.registerTag(WhatsAppCleanerJunkMessagePresenter.class,
                "30070E102C2606172C03013E091315251A0A342A13141C0E033A3704021C0A0A2B0204");
        Logger.registerTag(WhatsAppCleanerDeveloperActivity.class,
                "30070E102C2606172C03013E0913152B0A123A0B19170A1D253C131F11061B1D");
        Logger.registerTag(WhatsAppFileStore.class,
                "210603010D02151E0C03011D0E18230E00");
    }

    /**
     * Steps run in a fixed order: night mode, SDK and crash reporting, tracker, EventBus, logging,
     * then the process check. Only the last step depends on knowing which process is running;
     * everything before it runs in every process of the app.
     */
    @Override
    public final void onCreate() {
        // The superclass onCreate runs before any of the setup below, so whatever BaseApplication
        // prepares is already in place when the rest of this method starts.
        super.onCreate();

        // Starts at 0, so a null preferences object or a missing "dark_mode" key both end up
        // following the system setting.
        int darkModeValue = 0;
        SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            darkModeValue = preferences.getInt("dark_mode", 0);
        }
        // Maps the saved number to an AppCompat mode: 0 follows the system, 1 forces night, 2
        // forces day. For example, a stored 2 selects MODE_NIGHT_NO. Any other value matches no
        // case, so setDefaultNightMode is not called and the mode is left as AppCompat already had
        // it.
        switch (darkModeValue) {
            case 0:
                // Setting the default night mode here, in Application.onCreate, happens before any
                // activity is created, so the first screen already starts in the chosen mode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
        }

        AppInfo.ensureLoaded();
        // The SDK is handed the application stored in the delegate manager, which was fixed in
        // attachBaseContext, rather than a context looked up again at this point.
        SdkInitializer.initialize(delegateManager.application);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        AppInfo.ensureLoaded();
        // Turns on Crashlytics collection explicitly. This setting overrides the manifest value,
        // and the library keeps it for later launches of the app as well.
        crashlytics.setCrashlyticsCollectionEnabled(true);

        EventTrackerHub trackerHub = EventTrackerHub.getInstance();
        com.facebook.appevents.AppEventsHelper tracker = new com.facebook.appevents.AppEventsHelper();
        // The hub accepts only one tracker. The first call stores it; on any later call the old
        // tracker stays in place, the newly built one is simply discarded, and an error is logged.
        if (trackerHub.tracker == null) {
            trackerHub.tracker = tracker;
        } else {
            EventTrackerHub.logger.error("Avoid to call init() method multi times", null);
        }

        try {
            // The builder collects the settings first, and installDefaultEventBus then builds the
            // bus that EventBus.getDefault() returns for the rest of the process.
            EventBusBuilder builder = EventBus.builder();
            // With this off, posting an event that has no subscriber does not write a log line
            // about it.
            builder.logNoSubscriberMessages(false);
            // Two subscriber indexes are added, one from the library and one from the app, so
            // subscriber methods from both sets of classes can be found through the generated
            // indexes rather than by reflection.
            builder.addIndex(new LibraryEventIndex());
            // The cast needs the index given to AppInitConfig in attachBaseContext to be an
            // AppEventIndex. A different type would throw ClassCastException, and that exception
            // is not caught by the EventBusException handler below.
            builder.addIndex((AppEventIndex) delegateManager.config.eventIndex);
            // installDefaultEventBus throws EventBusException when a default bus already exists in
            // the process; the catch below logs it and leaves the earlier bus in place.
            builder.installDefaultEventBus();
        } catch (EventBusException e) {
            // Only EventBusException is handled here, so a failure at this point is logged and the
            // rest of onCreate carries on without stopping.
            Log.e("ApplicationDelegateManager", "Fail to initWhiteList EventBus", e);
        }

        AppInfo.ensureLoaded();
        // Sets the static Logger fields one after another. Because enabled ends up true by the
        // time of the if below, the LogCenter setup block always runs.
        Logger.appTag = "Ora";
        Logger.enabled = false;
        Logger.fileEnabled = false;
        Logger.logMode = 0;
        Logger.enabled = true;
        if (Logger.enabled) {
            LogConfig.Builder configBuilder = new LogConfig.Builder();
            // Integer.MIN_VALUE is the smallest value an int can hold; it is used here as the
            // configured level, and the tag "Ora" matches Logger.appTag set above.
            configBuilder.level = Integer.MIN_VALUE;
            configBuilder.tag = "Ora";
            LogConfig logConfig = configBuilder.build();
            // The printer array holds a single console printer, and it is wrapped in a
            // LogPrinterGroup below rather than being assigned on its own.
            LogPrinter[] printers = {new ConsoleLogPrinter()};
            // A second initialization is only warned about; the lines below still overwrite
            // initialized, config, printer and writer with the new objects.
            if (LogCenter.initialized) {
                LogPlatform.instance.warnAlreadyInitialized();
            }
            LogCenter.initialized = true;
            LogCenter.config = logConfig;
            LogPrinterGroup printerGroup = new LogPrinterGroup();
            printerGroup.printers = printers;
            LogCenter.printer = printerGroup;
            // The writer gets the same LogConfig and the same printer group as LogCenter, so both
            // sides use one level and one tag and write to the same set of printers.
            LogWriter writer = new LogWriter();
            writer.config = logConfig;
            writer.printer = printerGroup;
            LogCenter.writer = writer;
        }
        // The level depends on the debug check: 1 when CleanRecordHelper reports debug for the
        // application, otherwise 4. For example, on a build where isDebugEnabled returns false,
        // setLogLevel(4) is called.
        Logger.setLogLevel(CleanRecordHelper.isDebugEnabled(delegateManager.application) ? 1 : 4);
        // The manager's static logger is created only after the logging classes above are
        // configured.
        ApplicationDelegateManager.logger = new Logger("ApplicationDelegateManager");

        Context context = delegateManager.application;
        // The package name is what the resolved process name is compared against below to decide
        // whether this is the main process.
        String packageName = context.getPackageName();
        // Resolve the current process name once and cache it
        if (ProcessUtils.processName == null) {
            String processName = null;
            BufferedReader reader = null;
            try {
                // Reads the kernel's command line for this pid, for example /proc/1234/cmdline
                // when myPid() returns 1234. ISO-8859-1 maps each byte to exactly one char, so the
                // bytes come through unchanged.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/"
                        + android.os.Process.myPid() + "/cmdline"), StandardCharsets.ISO_8859_1));
                StringBuilder builder = new StringBuilder();
                int read;
                // The loop ends on the first 0 byte as well as at end of file, where read returns
                // -1. The cmdline entries are separated by 0 bytes, so only the first one, the
                // process name, is kept; for example the bytes 'a','b',0,'c' give "ab".
                while ((read = reader.read()) > 0) {
                    builder.append((char) read);
                }
                processName = builder.toString();
            } catch (IOException e) {
                // An IOException is logged and processName stays null, which sends the code to the
                // fallback lookup below.
                ProcessUtils.logger.error(null, e);
            } finally {
                // Runs on both the success path and the failure path, so the reader is closed
                // whether or not reading worked.
                IoUtils.closeQuietly(reader);
            }
            // A null name from a failed read and an empty name from a file that starts with a 0
            // byte both lead to the fallback that searches the running processes for this pid.
            if (TextUtils.isEmpty(processName)) {
                ProcessUtils.logger.warn(
                        "Fail to get process name by /proc/{pid}/cmdline, fallback to list all process mode!", null);
                int myPid = android.os.Process.myPid();
                // "activity" is the value of Context.ACTIVITY_SERVICE, so this returns the
                // ActivityManager.
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                            activityManager.getRunningAppProcesses();
                    // getRunningAppProcesses can return null, and on recent Android versions it
                    // lists only the caller's own processes; that is still enough here, because
                    // the loop only needs the entry whose pid matches this one.
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            // The first process whose pid equals myPid supplies the name. If none
                            // matches, processName keeps the null or empty value it had before the
                            // fallback started.
                            if (info.pid == myPid) {
                                processName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
            // The result is stored even when it is null or empty. A null stored here lets a later
            // check at the top of this block try the lookup again.
            ProcessUtils.processName = processName;
        }

        // Only the main process runs the delegate setup
        if (packageName.equals(ProcessUtils.processName)) {
            // The delegate setup runs only after EventBus, logging and the process name are all in
            // place.
            delegateManager.init();

            Analytics analytics = Analytics.getInstance();
            // The start event is sent once per main-process start, and it carries no parameters.
            analytics.sendEvent("th_process_start", null);
        }
    }
}
