/*
 * Adapts one stored target object to several unrelated callback interfaces, each method casting
 * target to the single type it needs, so an instance only works for the interface that matches the
 * object it was built with. It applies window insets to a title bar, sets a scan view's enabled
 * state from a dialog result, builds adaptive track selections, reports playback state to player
 * listeners, and passes the outcome of an asynchronous id task on to a task run on the main
 * thread.
 */
package app.ui.widget;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.analytics.SingularInitRequest;
import app.analytics.SingularTrackHandler;

import com.applovin.impl.q4_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvelix.common.ui.view.TitleBar;

import dialog.TitledProgressDialog;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;

import ora.lib.networkspeed.ui.presenter.PrepareNetworkSpeedTestPresenter;

import app.scan.ui.ScanFeatureView;

import t4.PlaybackStateHolder;

import wifisecurity.task.SingularInitTask;

public final class CallbackAdapter implements OnApplyWindowInsetsListener,
        TitledProgressDialog.Callback,
        q4_2.b_2,
        OnCompleteListener,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        androidx.media3.common.util.ListenerSet.Event {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(boolean z, Object obj, Object obj2) {
        // Passes the three arguments through unchanged, with target as the first parameter.
        q4_2.d((q4_2.a_2) target, z, obj, obj2);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        TitleBar targetView = (TitleBar) target;
        Insets insets = windowInsetsCompat.getInsets(519);
        TitleBar.LOGGER.debug("title_bar_setOnApplyWindowInsetsListener, left: " + insets.left + ", top: " + insets.top + ", right: " + insets.right + ", bottom: " + insets.bottom + ", context: " + view.getContext() + ", view: " + view);
        // The insets are handed to the title bar before the return value is built from its
        // windowInsets field.
        targetView.applyInsets(insets);

        // From API 30, the left, top and right amounts held by the title bar are consumed while
        // bottom is passed on untouched, so views further down still see the bottom inset; e.g.
        // stored (0, 80, 0) turns (0, 80, 0, 120) into (0, 0, 0, 120). Below API 30 nothing is
        // consumed.
        if (Build.VERSION.SDK_INT >= 30) {
            Insets i = targetView.windowInsets;
            return windowInsetsCompat.inset(
                    i.left,
                    i.top,
                    i.right,
                    0
            );
        } else {
            return windowInsetsCompat.inset(0, 0, 0, 0);
        }
    }

    @Override
    public void onResult(boolean z) {
        // A null view means there is nothing to update, so the result is dropped.
        ScanFeatureView n = (ScanFeatureView) ((PrepareNetworkSpeedTestPresenter) target).view;
        if (n == null) {
            return;
        }
        n.setEnabled(z);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public void invoke(Object listener) {
        // Delivers the holder's stored playback state to each listener the event is invoked on.
        PlaybackStateHolder holder = (PlaybackStateHolder) target;
        ((androidx.media3.common.Player.Listener) listener).onPlaybackStateChanged(holder.e);
    }

    @Override
    public void onComplete(Task token) {
        SingularInitRequest request = (SingularInitRequest) target;
        // Stays null when the task failed, so a failure still logs and still posts the follow-up
        // task, only with a null id.
        String instanceId = null;
        if (token.isSuccessful()) {
            // getResult is read only on success, since on a failed task it throws instead of
            // returning.
            instanceId = (String) token.getResult();
        }
        SingularTrackHandler.logger.debug("Firebase userid: " + instanceId);
        // The follow-up task is built with the request and the id and runs later on the main
        // thread, whatever thread completed the task.
        new Handler(Looper.getMainLooper()).post(new SingularInitTask(1, request, instanceId));
    }
}
