/*
 * Each interface method casts the single target to a different type: an activity, an
 * io.bidmachine.m_2 value, a PlaybackState, a UnaryFunction or a Runnable. An instance is
 * therefore usable only through the interface that matches the object it was built with. Calling
 * any other method throws ClassCastException.
 */
package elvifen.ui.callback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.media.SuccessResultForwarder;

import io.bidmachine.utils.lazy.LazyValue;

import events.ListenerGroup;

import androidx.media3.common.Player;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

import functions.UnaryFunction;

import playback.PlaybackState;

import selection.SelectionController;

/**
 * Forwards several unrelated callback interfaces to the wrapped target object.
 */
public final class CallbackAdapter implements SelectionController.Listener, Continuation, LazyValue, ListenerGroup.Event, OnSuccessListener {
    /**
     * Holds the only state, and its runtime type decides which of the interface methods can be
     * called without a failed cast.
     */
    public final Object target;

    public CallbackAdapter(Object target)
    {
        this.target = target;
    }

    @Override
    public final void onSelectModified() {
        // Valid only when the target is a ElviFenMainActivity.
        ElviFenMainActivity activity = (ElviFenMainActivity) this.target;
        ElviFenMainActivity.LOG.debug("==> onSelectModified");
        activity.updateDeleteButton(); }

    @Override
    public final Object get()
    {
        // Casts the target to io.bidmachine.m_2 and returns whatever m_2.d_2.c yields for it.
        return io.bidmachine.m_2.d_2.c((((io.bidmachine.m_2) target)));
    }

    @Override
    public final void invoke(Object o){
        // The target is the playback state, and the argument is each listener the group visits;
        // each listener receives the same state value.
        PlaybackState info = (PlaybackState) this.target;
        ((Player.Listener) o).onPlaybackStateChanged(info.value);
    }

    @Override
    public final void onSuccess(Object o) {
        // Hands the success result and the target, cast to UnaryFunction, to
        // SuccessResultForwarder.
        SuccessResultForwarder.a((UnaryFunction) target, o);
    }

    /**
     * Runs the target synchronously and then returns an already completed task with a null result,
     * so the continuation chain goes on as soon as run returns.
     */
    @Override
    public final Object then(Task task) {
        ((Runnable) target).run();
        return Tasks.forResult(null);
    }
}
