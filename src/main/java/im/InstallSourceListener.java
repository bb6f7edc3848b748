package im;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/** Reads the install referrer once the referrer service is connected, records it and disconnects. */
public class InstallSourceListener implements InstallReferrerStateListener {

    public final Context context;
    public final InstallReferrerClient client;

    public InstallSourceListener(Context context, InstallReferrerClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                InstallSourceRecorder.record(context, referrer == null ? "" : referrer);
            } catch (Exception e) {
                InstallSourceRecorder.logger.error("Fail to get install referrer", e);
            }
        } else {
            InstallSourceRecorder.logger.warn("Install referrer not available, response: " + responseCode);
        }
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        InstallSourceRecorder.logger.debug("Install referrer service disconnected");
    }
}
