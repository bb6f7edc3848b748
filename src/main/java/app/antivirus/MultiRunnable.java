/*
 * Runnable that dispatches on an integer code, casting its target to the type each code expects.
 * Code 0 shows a scan's checked-item count and advances progress. Code 3 sets up proxied
 * notifications for a messaging instance and syncs the retention setting. Code 5 asks a browser
 * view to load its intent URL. Any code above 5 completes a consumer with null, and the remaining
 * codes hand the target to static methods.
 */
package app.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

import antivirusui.AntivirusMainView;

import app.lib.listeners.MessagingRpc;
import app.lib.listeners.ProxiedDataListener;
import app.lib.listeners.ProxyNotificationSetup;
import app.lib.listeners.ProxyPreferences;
import app.lib.listeners.RetentionSuccessListener;

import androidx.core.util.Consumer;

import contract.TabsView;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.T7;

import executors.DirectExecutor;

import logging.Logger;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;
import ora.lib.securebrowser.ui.presenter.WebBrowserPresenter;
import ora.lib.securebrowser.ui.view.TabWebView;

public final class MultiRunnable implements Runnable {

  public final int type;
  public final Object target;

  public MultiRunnable(Object target, int type) {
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
          // checkedItems is read before the view check, so it must be non-null whenever config is
          // set.
          int size = state.checkedItems.size();
          AntivirusMainView view = (AntivirusMainView) config.this$0.view;
          if (view != null) {
            view.showCheckedItemCount(size);
            view.updateProgress(config.progressGenerator.next(4, 100));
          }
        }
        return;
      }
      case 1:
        com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) target);
        return;
      case 2:
        com.facebook.internal.k.g((com.facebook.internal.k) target);
        return;
      case 3: {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        Context context = messaging.c;
        ProxyNotificationSetup.initialize(context);
        MessagingRpc proxyHelper = messaging.d;
        boolean isEnabled = messaging.f();
        // Retention is only synced on API level 29 (Q) and later.
        if (PlatformVersion.isAtLeastQ()) {
          SharedPreferences prefs = ProxyPreferences.getPreferences(context);
          // isChanged is true only when the key exists and already equals isEnabled, so the
          // retention call is sent when the key is missing or holds a different value. Example:
          // with stored true and isEnabled false, isChanged is false and the call goes out.
          boolean isChanged = !((!prefs.contains("proxy_retention")) || (prefs.getBoolean("proxy_retention", false) != isEnabled));
          if (!isChanged) {
            proxyHelper.rpc.setRetainProxiedNotifications(isEnabled).addOnSuccessListener(new DirectExecutor(), new RetentionSuccessListener(context, isEnabled));
          }
        }
        if (messaging.f()) {
          proxyHelper.rpc.getProxiedNotificationData().addOnSuccessListener(messaging.g, new ProxiedDataListener(messaging));
        }
        return;
      }
      case 4:
        T7.d((T7) target);
        return;
      case 5: {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        TabsView tabsView = (TabsView) presenter.view;
        if (tabsView != null) {
          tabsView.onLoadIntentUrl();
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
