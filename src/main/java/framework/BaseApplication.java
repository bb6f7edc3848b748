package framework;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import im.AppContext;
import im.AppContextHolder;

/**
 * Base application: runs the app in the language the user chose and makes the application
 * context reachable from anywhere.
 */
public abstract class BaseApplication extends Application {

    /** The locale the app shows, or null to follow the system. */
    public abstract Locale getAppLocale(Context context);

    @Override
    protected void attachBaseContext(Context base) {
        Locale locale = getAppLocale(base);
        Context context = base;
        if (locale != null) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
        AppContextHolder.context = new AppContext(this);
        AppContextHolder.appContext = AppContextHolder.context;
    }
}
