package scan;

import android.annotation.SuppressLint;
import android.content.Context;

import ora.lib.selmemex.model.GameApp;
import uz.GameAppProvider;

/**
 * Finds the installed games and adds them to the game assistant.
 */
public final class ScanHelper {
    @SuppressLint("StaticFieldLeak")
    private static volatile ScanHelper instance;

    public final Context context;

    private ScanHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScanHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ScanHelper.class) {
                if (instance == null) {
                    instance = new ScanHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Adds every installed game not yet added; returns how many were added.
     */
    public int scanGames() {
        GameAppProvider provider = GameAppProvider.create(context);
        int added = 0;
        for (GameApp app : provider.getLaunchableApps()) {
            if (provider.isGame(app.packageName) && provider.addGame(app)) {
                added++;
            }
        }
        return added;
    }
}
