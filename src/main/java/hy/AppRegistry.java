package hy;

import java.util.ArrayList;

import appwatch.AppChangeMonitor;

/** The listeners told about apps installed, updated or removed. */
public final class AppRegistry {

    private static final AppRegistry INSTANCE = new AppRegistry();

    public final ArrayList<AppChangeMonitor.Listener> listeners = new ArrayList<>();

    public static AppRegistry getInstance() {
        return INSTANCE;
    }
}
