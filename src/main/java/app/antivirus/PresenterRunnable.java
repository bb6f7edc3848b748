/*
 * Runnable that dispatches on an integer code. Code 0 delivers a finished scan to the antivirus
 * presenter and its view, and code 2 refreshes a browser's tab list with the current tab id. Any
 * code above 2 completes a consumer with null, and code 1 hands a FullScreenAd target to a static
 * method of its class.
 */
package app.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

import scan.model.ScanResultSet;

import antivirusui.AntivirusMainView;

import androidx.core.util.Consumer;

import contract.TabsView;

import manager.TabIdUtil;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import logging.Logger;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;
import ora.lib.securebrowser.ui.view.TabWebView;

import realtimescan.RealTimeScanner;

public final class PresenterRunnable implements Runnable {

  public final int type;
  public final Object target;

  public PresenterRunnable(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0: {
        ScanTask state = (ScanTask) target;
        AntivirusMainPresenter.ScanConfig config = state.config;
        if (config != null) {
          ScanResultSet result = state.result;
          AntivirusMainPresenter presenter = config.this$0;
          // The finished flag and the result are stored on the presenter before the view check, so
          // they are kept even when no view is attached.
          presenter.isScanFinished = true;
          presenter.scanResult = result;
          AntivirusMainView view = (AntivirusMainView) presenter.view;
          if (view != null) {
            SharedPreferences prefs = view.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();
            if (edit != null) {
              edit.putBoolean("has_entered_and_found_threats", true);
              edit.apply();
            }
            // The saved risk count comes from the result's count(), not from the threats list that
            // the other scan runnables use.
            presenter.saveRiskIssueCount(result.count());
            view.showScanResult(result);
            // Clears the real-time scanner notification with id 190719 once the results are on
            // screen.
            RealTimeScanner realTimeScan = RealTimeScanner.getInstance(view.getContext());
            realTimeScan.cancelNotification(190719);
          }
        }
        return;
      }
      case 1:
        FullScreenAd.q((FullScreenAd) target);
        return;
      case 2: {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        TabsView tabsView = (TabsView) presenter.view;
        if (tabsView != null) {
          tabsView.updateTabs(presenter.tabManager.getTabs(), TabIdUtil.idOf(presenter.tabManager.currentTab), null);
        }
        return;
      }
      default: {
        Consumer observer = (Consumer) target;
        Logger logger = TabWebView.LOGGER;
        observer.accept(null);
      }
    }
  }
}
