/*
 * Lets one wrapped object serve several callback interfaces by casting it on each call. It maps
 * the count from the disguise-lock reset in DisguiseLockAdapter to the current locked app list. It
 * also saves the secure browser's developer toggles to shared preferences, forwards a cue group to
 * player listeners, and completes a pending task source when a task finishes. Each method is
 * usable only when the receiver has the type that method casts to.
 */
package app.lib.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;

import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;

import androidx.media3.common.util.ListenerSet;

import io.reactivex.rxjava3.functions.Function;

import logging.Logger;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import ora.lib.securebrowser.ui.activity.WebBrowserDeveloperActivity;
import ora.lib.securebrowser.ui.view.WebBrowserErrorView;
import ora.lib.torch.ui.view.TorchView;

/**
 * Forwards several callback interfaces to the wrapped receiver, which is
 * cast to the type each callback expects.
 */
public final class SecureBrowserAdapter implements OnCompleteListener, LazyValue, ListenerSet.Event, Function,
                                                   com.welvelix.common.ui.thinklist.ThinkToggleItem.ToggleListener, WebBrowserErrorView.Callback,
                                                   TorchView.Callback, NativeAppOpenTopBar.TopBarCallback {

    public final Object receiver;

    public SecureBrowserAdapter(final Object receiver) {
        this.receiver = receiver;
    }

    /**
     * A positive count reloads the locked apps from the manager. Zero yields an empty list and
     * skips the query entirely.
     */
    @Override
    public Object apply(final Object result) {
        final DisguiseLockPresenter disguiseLockPresenter = (DisguiseLockPresenter) this.receiver;
        final Integer updatedCnt = (Integer) result;
        final Logger log = DisguiseLockPresenter.log;
        if (updatedCnt.intValue() > 0) {
            return disguiseLockPresenter.manager.getLockedApps();
        }
        return new ArrayList<>();
    }

    // Toggles a developer option of the secure browser: 1 = web contents debugging, 2 = background mode.
    @Override
    public void onToggleChanged(final int itemId, final boolean booleanExtra) {
        // The toggle item id picks the preference key. Any id other than 1 or 2 changes nothing.
        final WebBrowserDeveloperActivity clickCallback = (WebBrowserDeveloperActivity) this.receiver;
        int i = clickCallback.defaultFlag;
        SharedPreferences.Editor e = null;
        // Item ids other than 1 and 2 are ignored. Both options share the secure_browser
        // preferences file, opened in private mode.
        if (itemId == 1) {
            // Both toggles write to the same private secure_browser file. apply updates the
            // in-memory preferences immediately and writes to disk in the background, so a read
            // right after sees the new value.
            final SharedPreferences preferences = clickCallback.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
            if (preferences != null) {
                e = preferences.edit();
            }
            if (e != null) {
                e.putBoolean("web_contents_debugging", booleanExtra);
                e.apply();
            }
        } else if(itemId == 2) {
            final SharedPreferences preferences = clickCallback.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
            if (preferences != null) {
                e = preferences.edit();
            }
            if (e != null) {
                e.putBoolean("web_bg_mode", booleanExtra);
                e.apply();
            }
        }
    }

    @Override
    public Object get() {
        return io.bidmachine.ads.networks.gam_dynamic.o_2.c((NetworkAdUnit) this.receiver);
    }

    /**
     * The receiver is the cue group handed to each player listener this event reaches.
     */
    @Override
    public void invoke(final Object event) {
        final CueGroup cueData = (CueGroup) this.receiver;
        ((Player.Listener) event).onCues(cueData);
    }

    /**
     * The finished task's result and failure are ignored; any completion resolves the held source
     * with null.
     */
    @Override
    public void onComplete(final Task task) {
        final RequestConnection.TaskCompletionHolder completionHolder = (RequestConnection.TaskCompletionHolder) this.receiver;
        // trySetResult leaves a source that was already completed unchanged instead of throwing,
        // so repeated or late completions are harmless.
        completionHolder.taskCompletionSource.trySetResult(null);
    }
}
