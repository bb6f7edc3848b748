/*
 * Another multi-interface callback whose single untyped target is cast by each method to the type
 * it needs. A state change refreshes an observer's owner, and a title bar click on the break-in
 * alert list opens its settings screen. execute sets a device builder's battery saver flag, and an
 * iteration-finished event is forwarded to a media helper. A method whose expected type differs
 * from the target's real type throws ClassCastException.
 */
package app.lock.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.Executable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.Device;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;

public final class BreakInAlertListListener
        implements TitleBar.ButtonClickListener, Executable, ListenerSet.IterationFinishedEvent, appstate.AppStateTracker.Listener {

    public final Object target;

    public BreakInAlertListListener(Object target) {
        this.target = target;
    }

    @Override
    public void onStateChanged() {
        ((observer.StateObserver) target).owner.refresh();
    }

    @Override
    public void onButtonClick(View v) {
        Context context = (BreakInAlertListActivity) target;
        context.startActivity(new Intent(context, BreakInAlertSettingActivity.class));
    }

    @Override
    public void execute(Object obj) {
        ((Device.Builder) target).setBatterysaver((Boolean) obj);
    }

    /**
     * Passes the target, the listener and the flag set unchanged to the static m0_2.B helper.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        io.bidmachine.media3.exoplayer.m0_2.B((io.bidmachine.media3.exoplayer.m0_2) target, (Player.Listener) listener, flags);
    }
}
