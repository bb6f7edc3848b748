/*
 * Forwards each activity's pause and resume to Singular. All other lifecycle events keep the
 * adapter's behaviour.
 */
package app.analytics;

import android.app.Activity;

import com.singular.sdk.Singular;

import common.ActivityLifecycleAdapter;

public final class SingularLifecycleCallbacks extends ActivityLifecycleAdapter {
    @Override
    public final void onActivityPaused(Activity activity) {
        Singular.onActivityPaused();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Singular.onActivityResumed();
    }
}
