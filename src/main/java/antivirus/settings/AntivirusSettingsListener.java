/*
 * Serves as one callback object for three unrelated interfaces, and each method casts the single
 * stored receiver to the type its interface expects. The toggle callback saves the real-time
 * monitor flag for an AntivirusSettingsActivity. The execute callback passes a String as the user
 * agent of a Device builder. The invoke callback hands a MediaMetadata receiver and a
 * Player.Listener to m0_2.p.
 */
package antivirus.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import io.bidmachine.Executable;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.m0_2;

import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;

public final class AntivirusSettingsListener implements ThinkToggleItem.ToggleListener, Executable, ListenerSet.Event {

    /**
     * Its runtime type must match the callback that will be used; a mismatch surfaces as a
     * ClassCastException when that callback fires.
     */
    public final Object receiver;

    public AntivirusSettingsListener(Object obj) {
        this.receiver = obj;
    }

    @Override
    public final void onToggleChanged(int i, boolean z) {
        AntivirusSettingsActivity target = (AntivirusSettingsActivity) receiver;
        // Only toggle id 1 is persisted and other ids are ignored. apply() writes the private
        // "antivirus" preferences asynchronously.
        if (i == 1) {
            SharedPreferences sharedPreferences = target.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("is_realtime_monitor_enabled", z);
                edit.apply();
            }
        }
    }

    @Override
    public final void execute(Object obj) {
        com.explorestack.protobuf.adcom.Context.Device.Builder target =
                (com.explorestack.protobuf.adcom.Context.Device.Builder) receiver;
        // obj must be a String or null, or the cast throws.
        target.setUa((String) obj);
    }

    @Override
    public final void invoke(Object obj) {
        m0_2.p((MediaMetadata) receiver, (Player.Listener) obj);
    }
}
