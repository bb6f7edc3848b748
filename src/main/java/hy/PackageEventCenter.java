package hy;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners about apps installed, updated or removed. */
public final class PackageEventCenter {

    private static volatile PackageEventCenter instance;

    public final Context context;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        /** action is the package broadcast's action, such as Intent.ACTION_PACKAGE_ADDED. */
        void onPackageChanged(String action, String packageName);
    }

    private PackageEventCenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PackageEventCenter getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageEventCenter.class) {
                if (instance == null) {
                    instance = new PackageEventCenter(context);
                }
            }
        }
        return instance;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyChanged(String action, String packageName) {
        for (Listener listener : listeners) {
            listener.onPackageChanged(action, packageName);
        }
    }
}
