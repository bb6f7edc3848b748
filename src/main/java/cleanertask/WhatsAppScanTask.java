package cleanertask;

import android.os.AsyncTask;

import cleanermanager.WhatsAppCleanerController;
import cleanermodel.ScanResult;

/**
 * Scans the WhatsApp media in the background and hands the result to its listener.
 */
public final class WhatsAppScanTask extends AsyncTask<Void, Void, ScanResult> {
    public WhatsAppCleanerController controller;
    public Listener listener;

    public abstract static class Listener {
        public abstract void onScanCompleted(ScanResult result);
    }

    @Override
    protected ScanResult doInBackground(Void... voids) {
        return controller.scan();
    }

    @Override
    protected void onPostExecute(ScanResult result) {
        if (listener != null) {
            listener.onScanCompleted(result);
        }
    }
}
