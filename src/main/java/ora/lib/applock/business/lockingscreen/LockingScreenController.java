package ora.lib.applock.business.lockingscreen;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import applock.monitor.TaskInfo;

import logging.Logger;

/**
 * Watches which app comes to the front, as the top task monitor posts it, and covers a locked app
 * with the locking screen. An app once unlocked stays open until another app comes to the front.
 */
public final class LockingScreenController {
    public static final Logger logger = Logger.forClass(LockingScreenController.class);
    private static volatile LockingScreenController instance;

    public final Context context;
    public final Set<String> unlockedPackages = Collections.synchronizedSet(new HashSet<>());
    private String frontPackage;

    private LockingScreenController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LockingScreenController getInstance(Context context) {
        if (instance == null) {
            synchronized (LockingScreenController.class) {
                if (instance == null) {
                    instance = new LockingScreenController(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        unlockedPackages.clear();
        frontPackage = null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTopTaskChanged(TaskInfo taskInfo) {
        String packageName = taskInfo.packageName;
        // The locking screen itself comes to the front over the locked app; that changes nothing.
        if (packageName == null || packageName.equals(context.getPackageName())) {
            return;
        }
        if (frontPackage != null && !frontPackage.equals(packageName)) {
            unlockedPackages.remove(frontPackage);
        }
        frontPackage = packageName;
        if (!unlockedPackages.contains(packageName) && LockingScreenHelper.isPackageLocked(context, packageName)) {
            logger.debug("Lock " + packageName);
            LockingScreenHelper.showLockingScreen(context, packageName);
        }
    }

    /** The user unlocked the app: it stays open while it is in front. */
    public void unlock(String packageName) {
        unlockedPackages.add(packageName);
    }
}
