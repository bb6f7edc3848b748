/*
 * Looks for TLS interception by fetching the server certificates of an https URL from remote
 * config. It then tests whether any certificate subject contains a trusted host name, also taken
 * from remote config. On each path the ScanItem goes to the view through a ViewUpdateRunnable of
 * kind 0 and then to the collector.
 */
package wifisecurity.task;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import storage.manager.ora.R;

import controller.ScanEnv;

import model.ScanItem;

import app.core.RemoteConfig;

public final class SslSplitCheckTask implements WifiSecurityMainPresenter.ScanCheck {
   public final WifiSecurityMainPresenter presenter;

   public SslSplitCheckTask(WifiSecurityMainPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void scan(ScanResultCollector collector) {
      WifiSecurityMainPresenter presenter = this.presenter;
      Context context = presenter.scanEnv.context;

      Certificate[] certificates;
      HttpsURLConnection connection = null;
      try {
         // The cast to HttpsURLConnection requires an https URL. The connection is wrapped for
         // Firebase Performance before connect.
         connection = (HttpsURLConnection)FirebasePerfUrlConnection.instrument(new URL(RemoteConfig.getInstance().getString("SSLSplitTestUrl", "https://ssltest.example/")).openConnection());
         connection.connect();
         certificates = connection.getServerCertificates();
      } catch (IOException e) {
         ScanEnv.LOG.error("==> scanSSLSplit connect failed", e);
         // A failed connection reports the same message-less ScanItem(3) as a match with the
         // trusted host.
         ScanItem item = new ScanItem(3);
         presenter.runOnUi(new ViewUpdateRunnable(0, presenter, item));
         collector.accept(item);
         return;
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }

      String message = context.getString(R.string.text_sslsplit_risk_detect);
      ScanItem result = new ScanItem(1, 3, message);

      // a certificate from the trusted host means no interception
      for(int i = 0; i < certificates.length; ++i) {
         Certificate certificate = certificates[i];
         // Only X509 certificates are tested. Each one whose subject does not match resets result
         // to the risk item, and an empty array keeps the initial risk item. String.valueOf turns
         // a null name into the text null instead of throwing.
         if (certificate instanceof X509Certificate) {
            Principal subject = ((X509Certificate)certificate).getSubjectDN();
            if (subject != null && String.valueOf(subject.getName()).contains(RemoteConfig.getInstance().getString("SSLSplitTrustHostName", "github.io"))) {
               result = new ScanItem(3);
               break;
            }

            String riskMessage = context.getString(R.string.text_sslsplit_risk_detect);
            result = new ScanItem(1, 3, riskMessage);
         }
      }

      presenter.runOnUi(new ViewUpdateRunnable(0, presenter, result));
      collector.accept(result);
   }
}
