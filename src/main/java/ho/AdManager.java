package ho;

import android.content.Context;

import im.AppContextHolder;

/** The ad manager as app start sees it: initializes the shared ads.AdManager with the app context. */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public final Context appContext = AppContextHolder.context;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        ads.AdManager.getInstance().init(appContext);
    }
}
