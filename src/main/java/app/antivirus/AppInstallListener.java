/*
 * Reacts to package install and replace events by checking whether the package came from an
 * installer other than the two store packages listed. If it did, the package is passed to the
 * real-time scanner. Both event methods share isUntrustedSource, while removals are ignored and
 * always report false.
 */
package app.antivirus;

import android.content.Context;
import android.text.TextUtils;

import app.notification.reminder.InstalledAppInfo;

import appstore.AppStoreHelper;

import appwatch.AppChangeMonitor;

import logging.CrashReporter;
import logging.Logger;

import logutil.LogHelper;

import realtimescan.RealTimeScanner;

public final class AppInstallListener implements AppChangeMonitor.Listener {

  public static final Logger logger = Logger.forClass(AppInstallListener.class);

  /**
   * Returns false when the installer is one of the two store packages, is null or empty, or cannot
   * be read; otherwise it returns RealTimeScanner.scan's result. Example: a null installer makes
   * both equalsIgnoreCase checks false, so installer is set to null and the empty check treats the
   * package as trusted.
   */
  public static boolean isUntrustedSource(Context context, String packageName) {
    Logger storeLogger = AppStoreHelper.logger;
    String installer = null;
    try {
      String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
      storeLogger.debug("appPackageName: " + packageName + ", installer: " + installerPackageName);
      // Installs from Google Play or the Galaxy Store are treated as trusted
      if (!"com.android.vending".equalsIgnoreCase(installerPackageName)
          && !"com.sec.android.app.samsungapps".equalsIgnoreCase(installerPackageName)) {
        installer = installerPackageName;
      }
    } catch (Exception e) {
      // A lookup failure is logged and reported, then treated as trusted because installer stays
      // null.
      storeLogger.error("Fail to get installer package name: " + e, null);
      CrashReporter.getInstance().report(e);
    }
    if (TextUtils.isEmpty(installer)) {
      LogHelper.logJoined("App package is installed by trusted source, package: ", packageName, logger);
      return false;
    }

    RealTimeScanner realTimeScan = RealTimeScanner.getInstance(context);
    if (TextUtils.isEmpty(packageName)) {
      RealTimeScanner.logger.debug("package is null");
      return false;
    }
    InstalledAppInfo appInfo = new InstalledAppInfo(realTimeScan.appContext, packageName, installer);
    return RealTimeScanner.scan(appInfo);
  }
  @Override
  public final boolean onAppReplaced(Context context, String packageName) {
    logger.debug("==> onAppReplaced, packageName: " + packageName);
    return isUntrustedSource(context, packageName);
  }

  @Override
  public final boolean onAppRemoved(Context context, String packageName, boolean replace) {
    return false;
  }

  @Override
  public final boolean onAppInstalled(Context context, String packageName) {
    logger.debug("==> onAppInstalled, packageName: " + packageName);
    return isUntrustedSource(context, packageName);
  }
}
