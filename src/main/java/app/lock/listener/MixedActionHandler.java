/*
 * Serves as one object for several callbacks, each casting the untyped target to its own type.
 * With an AppLockMainActivity, the title bar button opens app lock settings. With an AdRequest,
 * get hands it to BidMachineFetcher.a as a lazy value. With a String, it is the topic name logged
 * when a topic subscription task completes.
 */
package app.lock.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.AppLockSettingsActivity;

public final class MixedActionHandler
        implements TitleBar.ButtonClickListener, LazyValue, androidx.media3.common.util.ListenerSet.Event, OnCompleteListener {

    public final Object target;

    public MixedActionHandler(Object target) {
        this.target = target;
    }

    public MixedActionHandler(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime snapshot, List items) {
        this.target = items;
    }

    @Override
    public void onButtonClick(View view) {
        Context context = (AppLockMainActivity) target;
        context.startActivity(new Intent(context, AppLockSettingsActivity.class));
    }

    @Override
    public Object get() {
        return BidMachineFetcher.a((AdRequest) target);
    }

    /**
     * getClass is called only so that a null obj throws NullPointerException; nothing else
     * happens.
     */
    @Override
    public void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).getClass();
    }

    @Override
    public void onComplete(Task task) {
        String topic = (String) this.target;
        logging.Logger logger = ym.PushManager.logger;
        // Both outcomes are logged with the topic name; the failure log passes no throwable.
        if (task.isSuccessful()) {
            logger.info("SubscribeToTopic " + topic + " succeeded");
            return;
        }
        logger.error("SubscribeToTopic " + topic + " failed", null);
    }
}
