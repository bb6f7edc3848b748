/*
 * Routes three unrelated callbacks through one target object a. A toolbar service start result
 * schedules a retry broadcast on failure, a device builder receives the charging state, and an Rx
 * consumer forwards similar photo selection results to the presenter's view. Each method casts a
 * to the type it needs, so the instance must wrap the object matching the callback it is
 * registered for.
 */
package io.bidmachine;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import toolbar.ToolbarManager;
import eo.ServiceStarter;

import io.bidmachine.protobuf.sdk.Device;

import io.reactivex.rxjava3.functions.Consumer;

import ora.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;
import ora.lib.toolbar.receiver.RetryStartToolbarReceiver;

import p30.SimilarPhotoView;

public final class ToolbarStartCallback implements Executable, ServiceStarter.Callback, Consumer {
    public final Object a;

    public ToolbarStartCallback(Object obj) {
        this.a = obj;
    }

    /** Type 3: a SimilarPhotoMainPresenter whose selection results this consumer receives. */
    public ToolbarStartCallback(Object obj, int type) {
        this(obj);
    }

    @Override
    public final void onResult(boolean success) {
        Context context = ((ToolbarManager) this.a).context;
        ToolbarManager.LOG.debug("startToolbarServiceOnAppCreateIfNeeded, success: " + success);
        // A successful start only logs; a failed one sets an alarm that later broadcasts to
        // RetryStartToolbarReceiver.
        if (!success) {
            // Retry starting the toolbar service in 30 seconds
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            long currentTimeMillis = System.currentTimeMillis() + 30000;
            // If the alarm service is unavailable, no retry is scheduled and the failure is only
            // logged.
            if (alarmManager != null) {
                alarmManager.set(0, currentTimeMillis, PendingIntent.getBroadcast(context, 190603, new Intent(context, RetryStartToolbarReceiver.class), 201326592));
            }
        }
    }

    @Override
    public final void execute(Object charging) {
        ((Device.Builder) this.a).setCharging((Boolean) charging);
    }

    /** Hands a selection result of the similar photo presenter to its view. */
    @Override
    public final void accept(Object value) {
        SimilarPhotoMainPresenter.SelectionState state = (SimilarPhotoMainPresenter.SelectionState) value;
        SimilarPhotoView view = ((SimilarPhotoMainPresenter) this.a).view;
        // A null view makes the result drop silently instead of throwing.
        if (view == null) {
            return;
        }
        view.onSelectionResult(state.finished, state.selectedItems);
    }
}
