package uz;

import android.content.Context;

import appwatch.AppChangeMonitor;
import ora.lib.selmemex.model.GameApp;

/**
 * Keeps the game assistant's games in step with installs: a new game is added, a removed app
 * leaves the list.
 */
public final class CleanItem implements AppChangeMonitor.Listener {

    @Override
    public boolean onAppInstalled(Context context, String packageName) {
        GameAppProvider provider = GameAppProvider.create(context);
        if (!provider.isGame(packageName)) {
            return false;
        }
        for (GameApp app : provider.getLaunchableApps()) {
            if (app.packageName.equals(packageName)) {
                return provider.addGame(app);
            }
        }
        return false;
    }

    @Override
    public boolean onAppReplaced(Context context, String packageName) {
        return false;
    }

    @Override
    public boolean onAppRemoved(Context context, String packageName, boolean replacing) {
        if (!replacing) {
            GameAppProvider.create(context).removeGame(packageName);
        }
        return false;
    }
}
