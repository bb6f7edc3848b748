package qx;

import android.annotation.SuppressLint;
import android.content.Context;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Knows whether the user has a premium licence. Nothing is premium until the licence code posts
 * a {@link LicenseChangedEvent} saying so.
 */
public final class PremiumChecker {
    @SuppressLint("StaticFieldLeak")
    private static volatile PremiumChecker instance;
    private static volatile boolean premium;

    public final Context context;

    /**
     * Posted on the default EventBus when the licence changes.
     */
    public static final class LicenseChangedEvent {
        public final boolean premium;

        public LicenseChangedEvent(boolean premium) {
            this.premium = premium;
        }
    }

    private PremiumChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PremiumChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (PremiumChecker.class) {
                if (instance == null) {
                    instance = new PremiumChecker(context);
                }
            }
        }
        return instance;
    }

    public static boolean isPremium() {
        return premium;
    }

    public static boolean isPro() {
        return premium;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLicenseChanged(LicenseChangedEvent event) {
        premium = event.premium;
    }
}
