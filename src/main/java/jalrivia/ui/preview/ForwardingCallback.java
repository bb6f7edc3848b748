/*
 * Bundles three unrelated callbacks around one captured object. b(View) tints a dialog view's
 * panel and sets its app icon from an icon entry. invoke forwards playback parameters to a player
 * listener. then handles a finished task for a remote-config object. Which cast runs depends on
 * the interface the caller uses, so the captured object must match the method called or a
 * ClassCastException results.
 */
package jalrivia.ui.preview;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import core.AppIcons;

import entry.IconItem;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import org.json.JSONArray;
import org.json.JSONException;

import storage.manager.ora.R;

/**
 * Shared callback for a dialog view, a listener event and a task continuation; each one casts the captured object.
 **/
public final class ForwardingCallback implements com.welvelix.common.ui.dialog.c_2.a_2.a_3, androidx.media3.common.util.ListenerSet.Event, Continuation {
    /**
     * Untyped so one class can serve all three callbacks; each method casts it to the type it
     * needs.
     */
    public final Object target;

    public ForwardingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void b(View view) {
        // The same target is cast both as an icon item and as an app-icon entry, so it must be
        // both.
        IconItem item = (IconItem) target;
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(((AppIcons.Entry) item).getPanelColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(((AppIcons.Entry) item).getIcon());
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackParametersChanged((PlaybackParameters) target);
    }

    @Override
    public Object then(Task task) {
        yk.e_2 remoteConfig = (yk.e_2) this.target;
        // A failed task returns FALSE with no side effects; only success touches the cache and
        // publishes results.
        if (task.isSuccessful()) {
            zk.e_2 fetchedCache = remoteConfig.d;
            // Under the cache object's lock, its field c is replaced by an already-completed task
            // holding null.
            synchronized (fetchedCache) {
                fetchedCache.c = Tasks.forResult(null);
            }
            zk.l_2 storageClient = fetchedCache.b;
            // The file named by b is deleted while holding the storage client's lock, after the
            // cache step and before the result is read.
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }
            com.google.firebase.remoteconfig.internal.ConfigContainer configs = (com.google.firebase.remoteconfig.internal.ConfigContainer) task.getResult();
            // The result can be null; then only an error is logged, and the method still returns
            // TRUE.
            if (configs != null) {
                JSONArray experiments = configs.d;
                ui.c_2 abTesting = remoteConfig.b;
                // Experiments are pushed only when that helper exists; parse and update failures
                // are logged and do not stop the rollouts step.
                if (abTesting != null) {
                    try {
                        abTesting.b(yk.e_2.f(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ui.a_2 e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
                al.e_2 rolloutsHandler = remoteConfig.l;
                try {
                    // The state is built once from the configs, and each subscriber gets its own
                    // notifier task through executor c.
                    cl.c_2 rolloutsState = rolloutsHandler.b.a(configs);
                    for (cl.e_2 subscriber : rolloutsHandler.d) {
                        rolloutsHandler.c.execute(new al.RolloutsStateNotifier(0, subscriber, rolloutsState));
                    }
                } catch (yk.g_2 e) {
                    // A failure here is logged and ends the loop, but TRUE is still returned.
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
