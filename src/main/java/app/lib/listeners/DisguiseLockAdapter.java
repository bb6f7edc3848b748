/*
 * Lets one wrapped object answer several callback interfaces by casting it on each call: task
 * completion, a lazy value, media listener events, an Rx observable source and a native-ad-load
 * listener. The observable path does the real work. It clears the disguise-lock flag on every
 * locked app in the database, notifies config listeners if anything changed, and emits the
 * changed-row count once before completing. SecureBrowserAdapter's mapping function later receives
 * that count as an Integer.
 */
package app.lib.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

import storage.manager.ora.R;

import lockcore.AppLockManager;
import lockdb.AppLockDatabaseHelper;
import ads.AdManager;
import ads.NativeAdViewConfig;
import appopen.NativeAdClickHandler;

/**
 * Forwards several callback interfaces to the wrapped receiver, which is
 * cast to the type each callback expects.
 */
public final class DisguiseLockAdapter implements OnCompleteListener, LazyValue, ListenerSet.Event, ObservableOnSubscribe,
                                                  AdManager.NativeAdLoadListener {

    public final Object receiver;

    public DisguiseLockAdapter(final Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object get() {
        return io.bidmachine.ads.networks.gam_dynamic.o_2.a((NetworkAdUnit) this.receiver);
    }

    /**
     * Clears the disguise lock flag of every locked app and emits the number of updated rows.
     */
    @Override
    public void subscribe(final ObservableEmitter outerListener) {
        final AppLockManager dataChangedNotifier = ((DisguiseLockPresenter) this.receiver).manager;
        AppLockDatabaseHelper databaseHelper = dataChangedNotifier.databaseHelper;
        final ContentValues values = new ContentValues();
        values.put("disguise_lock", Integer.valueOf(0));
        // With null where arguments the update touches every row of locked_app, and the return
        // value is the number of rows changed. For example, three locked apps give 3.
        final int updatedCnt = databaseHelper.openHelper.getWritableDatabase().update(
                "locked_app", values,
                null,
                null);
        // Listeners are notified only when at least one row changed. With no locked apps the count
        // is 0 and no notification goes out.
        if (updatedCnt > 0) {
            ConfigChangeController.notifyChanged(13, dataChangedNotifier.context);
        }

        DisguiseLockPresenter.log.debug("Do not disguise lock apps, succeed count: " + updatedCnt);

        // Exactly one value is emitted and the stream then completes, so a downstream mapping step
        // runs once per subscription.
        outerListener.onNext(updatedCnt);
        outerListener.onComplete();
    }

    /**
     * The task's result and any failure are ignored; every completion finishes the wrapped intent.
     */
    @Override
    public void onComplete(final Task s) {
        IntentHandler.finishIntent((Intent) this.receiver);
    }

    /**
     * The receiver is the list of cues handed to each player listener this event is dispatched to.
     */
    @Override
    public void invoke(final Object event) {
        final List cues = (List) this.receiver;
        ((Player.Listener) event).onCues(cues);
    }

    @Override
    public void onNativeAdLoaded() {
        final NativeAppOpenActivity activity = (NativeAppOpenActivity) this.receiver;
        // The ad container replaces the placeholder before the ad is rendered into it.
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.nativeAdPlaceholder.setVisibility(View.GONE);
        // The ad renders into the container using the native layout and is tagged with the
        // activity's scene id. Clicks go to a handler bound to the same activity.
        activity.adHandle.show(activity.adContainer, new NativeAdViewConfig(R.layout.view_ads_native_5),
                activity.sceneId, new NativeAdClickHandler(activity));
    }
}
