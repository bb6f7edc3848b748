package app.antivirus;

import android.content.Context;

import java.util.ArrayList;

import ora.lib.antivirus.ui.presenter.AntivirusMainPresenter;

import scan.model.ScanResultSet;

import sx.ScanEngine;

/**
 * One antivirus scan: its settings, the engine running it, the items checked and threats found so
 * far, and the final result. A cancelled task keeps no settings, so late progress reaches no
 * screen.
 */
public final class ScanTask {
    public final Context context;
    public final ScanController scanController;
    public final ArrayList checkedItems = new ArrayList();
    public final ArrayList threats = new ArrayList();
    public AntivirusMainPresenter.ScanConfig config;
    public ScanResultSet result;
    public volatile boolean cancelled;

    public ScanTask(Context context) {
        this.context = context.getApplicationContext();
        this.scanController = new ScanController(new ScanClient(new ScanEngine(this.context)));
    }

    /**
     * Drives the scan through its client.
     */
    public static final class ScanController {
        public final ScanClient scanClient;

        public ScanController(ScanClient scanClient) {
            this.scanClient = scanClient;
        }
    }

    /**
     * Holds the engine that checks apps and files.
     */
    public static final class ScanClient {
        public final ScanEngine engine;

        public ScanClient(ScanEngine engine) {
            this.engine = engine;
        }
    }

    /**
     * Told by the pattern server how a request went; keeps the task it reports to.
     */
    public static final class ServerCallback {
        public final ScanTask this$0;

        public ServerCallback(ScanTask task) {
            this.this$0 = task;
        }
    }
}
