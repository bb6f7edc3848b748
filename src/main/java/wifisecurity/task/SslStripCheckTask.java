package wifisecurity.task;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import storage.manager.ora.R;

import log.Logger;

import controller.ScanEnv;

import model.ScanItem;

import app.core.RemoteConfig;

public final class SslStripCheckTask implements WifiSecurityMainPresenter.ScanCheck {
   public final WifiSecurityMainPresenter presenter;

   public SslStripCheckTask(WifiSecurityMainPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void scan(ScanResultCollector collector) {
      WifiSecurityMainPresenter presenter = this.presenter;
      ScanEnv env = presenter.scanEnv;
      // This throws a NullPointerException if the presenter has no scan environment, before any
      // network work starts.
      env.getClass();
      Logger log = ScanEnv.LOG;

      HttpURLConnection connection;
      try {
         // openConnection only builds the connection; the request is sent by getResponseCode.
         connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(RemoteConfig.getInstance().getString("SSLStripTestUrl", "http://ssltest.example/")).openConnection());
      } catch (IOException e) {
         log.error("==> scanSSLStrip connect failed", e);
         ScanItem item = new ScanItem(4);
         presenter.runOnUi(new ViewDispatchRunnable(0, presenter, item));
         collector.accept(item);
         return;
      }

      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      // Redirects are not followed, so the 3xx status and its Location header stay visible; both
      // timeouts are 10 s.
      connection.setInstanceFollowRedirects(false);

      int responseCode;
      try {
         responseCode = connection.getResponseCode();
      } catch (IOException e) {
         log.error("==> scanSSLStrip getResponseCode failed", e);
         connection.disconnect();
         ScanItem item = new ScanItem(4);
         presenter.runOnUi(new ViewDispatchRunnable(0, presenter, item));
         collector.accept(item);
         return;
      }

      // a redirect to plain http points to SSL stripping
      if (responseCode >= 300 && responseCode < 400) {
         String header = connection.getHeaderField("Location");
         String location;
         if (header == null) {
            // If Location returns null, the lookup retries with the lowercase header name.
            location = connection.getHeaderField("location");
         } else {
            location = header;
         }

         if (location != null && location.startsWith("http://")) {
            ScanItem item = new ScanItem(1, 4, env.context.getString(R.string.text_sslstrip_risk_detect));
            presenter.runOnUi(new ViewDispatchRunnable(0, presenter, item));
            collector.accept(item);
         } else {
            ScanItem item = new ScanItem(4);
            presenter.runOnUi(new ViewDispatchRunnable(0, presenter, item));
            collector.accept(item);
         }

      } else {
         ScanItem item = new ScanItem(4);
         presenter.runOnUi(new ViewDispatchRunnable(0, presenter, item));
         collector.accept(item);
      }
      connection.disconnect();
   }
}
