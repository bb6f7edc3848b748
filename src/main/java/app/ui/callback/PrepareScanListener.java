/*
 * Implements three unrelated callbacks over one untyped host, so which method may be called
 * depends on what the host really is.
 */
package app.ui.callback;

import dialogs.TitledProgressDialog;

import io.bidmachine.Executable;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.b1_2;
import io.bidmachine.media3.exoplayer.m0_2;
import io.bidmachine.protobuf.sdk.Device;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

public final class PrepareScanListener implements
        TitledProgressDialog.ChangeListener,
        Executable, ListenerSet.Event {

    /**
     * Must be a PrepareScanVirusActivity for onChanged, a Device.Builder for execute, and a b1_2
     * for invoke. Any other pairing throws ClassCastException.
     */
    public final Object host;

    public PrepareScanListener(Object o) {
        host = o;
    }

    @Override
    public void onChanged(final boolean flag) {
        PrepareScanVirusActivity activity = (PrepareScanVirusActivity)host;
        activity.startScanOrFinish(flag);
    }

    /**
     * The value must be a String; it is set as the builder's GPU name.
     */
    @Override
    public void execute(Object value) {
        ((Device.Builder)host).setGpuname((String)value);
    }

    @Override
    public void invoke(Object a) {
        m0_2.c((b1_2) host, (Player.Listener)a);
    }
}
