package controller;

import android.content.Context;

import log.Logger;
import store.ScanStore;

/**
 * What the Wi-Fi security checks run with: the app context and the store their scan records go
 * to.
 */
public final class ScanEnv {
    public static final Logger LOG = Logger.forClass(ScanEnv.class);

    private static volatile ScanEnv instance;

    public final Context context;
    public final ScanStore store;

    private ScanEnv(Context context) {
        this.context = context.getApplicationContext();
        this.store = new ScanStore(this.context);
    }

    public static ScanEnv getInstance(Context context) {
        if (instance == null) {
            synchronized (ScanEnv.class) {
                if (instance == null) {
                    instance = new ScanEnv(context);
                }
            }
        }
        return instance;
    }
}
