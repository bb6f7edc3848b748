/*
 * Tracks a condition through a broadcast receiver. Subclasses supply the IntentFilter and handle
 * each Intent, while startTracking and stopTracking register and unregister a single receiver on
 * the application context held by the superclass.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.Logger;

import org.jetbrains.annotations.NotNull;

import taskexecutor.TaskExecutor;

public abstract class BroadcastReceiverTracker<T> extends ConstraintTracker<T> {

  @NotNull public final TrackerBroadcastReceiver receiver;

  public BroadcastReceiverTracker(@NotNull Context context, @NotNull TaskExecutor taskExecutor) {
    super(context, taskExecutor);
    // Created once, so start and stop act on the same receiver instance, which unregisterReceiver
    // needs to match the earlier registration.
    this.receiver = new TrackerBroadcastReceiver(this);
  }

  @NotNull
  public abstract IntentFilter getIntentFilter();

  public abstract void onReceive(@NotNull Intent intent);

  @Override
  public final void startTracking() {
    Logger logger = Logger.get();
    String tag = BroadcastReceiverTrackerLog.TAG;
    String simpleName = getClass().getSimpleName();
    logger.debug(tag, simpleName + ": registering receiver");
    IntentFilter intentFilter = getIntentFilter();
    Context applicationContext = appContext;
    applicationContext.registerReceiver(receiver, intentFilter);
  }

  @Override
  public final void stopTracking() {
    Logger logger = Logger.get();
    String tag = BroadcastReceiverTrackerLog.TAG;
    String simpleName = getClass().getSimpleName();
    logger.debug(tag, simpleName + ": unregistering receiver");
    Context applicationContext = appContext;
    // Android throws IllegalArgumentException if this receiver is not currently registered, so
    // each call must follow a matching startTracking.
    applicationContext.unregisterReceiver(receiver);
  }
}
