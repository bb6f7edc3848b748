package cv;

import android.content.Context;
import android.os.AsyncTask;

import logging.Logger;
import ora.lib.common.avengine.model.ScanResult;

/**
 * Scans one installed app for threats. No virus engine is part of this build, so the result finds
 * the app clean (score 0).
 */
public final class AppScanTask extends AsyncTask<Void, Void, ScanResult> {
    public static final Logger logger = Logger.forClass(AppScanTask.class);

    public final Context context;
    public final String packageName;
    public Listener listener;

    public AppScanTask(Context context, String packageName) {
        this.context = context.getApplicationContext();
        this.packageName = packageName;
    }

    /** Told when the scan starts and its result. */
    public interface Listener {
        default void onScanStart() {
        }

        default void onScanComplete(ScanResult scanResult) {
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onScanStart();
        }
    }

    @Override
    protected ScanResult doInBackground(Void... voids) {
        logger.debug("No virus engine to scan " + packageName);
        return new ScanResult(packageName, 0, null, null);
    }

    @Override
    protected void onPostExecute(ScanResult scanResult) {
        if (listener != null) {
            listener.onScanComplete(scanResult);
        }
    }
}
