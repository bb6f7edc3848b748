package gamecontroller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import logging.Logger;

/** The game box: the games the user added and their icons. */
public final class GameAssistantController {

    public static final Logger logger = Logger.forClass(GameAssistantController.class);

    private static volatile GameAssistantController instance;

    public final Context context;

    private GameAssistantController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GameAssistantController getInstance(Context context) {
        if (instance == null) {
            synchronized (GameAssistantController.class) {
                if (instance == null) {
                    instance = new GameAssistantController(context);
                }
            }
        }
        return instance;
    }

    /** The launcher icon of an installed app, or null when the app is not installed. */
    public Drawable getAppIcon(String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("App not found: " + packageName);
            return null;
        }
    }
}
