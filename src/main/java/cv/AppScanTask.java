package cv;

import android.content.Context;
import android.os.AsyncTask;

import logging.Logger;

import sx.ScanEngine;
import ora.lib.common.avengine.model.ScanResult;

/**
 * Scans one installed app for threats with the virus engine: an app matching a virus pattern
 * scores 10, a clean one 0.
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
        String virus = new ScanEngine(context).checkApp(packageName);
        return new ScanResult(packageName, virus == null ? 0 : 10, virus, virus);
    }

    @Override
    protected void onPostExecute(ScanResult scanResult) {
        if (listener != null) {
            listener.onScanComplete(scanResult);
        }
    }
}
