/*
 * Packages a receiver, an argument and a kind code so a deferred call can be posted as a Runnable
 * and later sent to one of five static handlers. The kind given at construction decides which pair
 * of types target and miduCompositeTextField must hold. A mismatch only shows up as a
 * ClassCastException when run executes.
 */
package io.bidmachine;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.o6_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import androidx.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;
import io.bidmachine.utils.BMError;

public final class EventDispatchRunnable implements Runnable {
    public final int kind;
    public final Object miduCompositeTextField;
    public final Object target;

    /**
     * The parameters come in the order kind, receiver, argument, and the argument is stored in
     * miduCompositeTextField.
     */
    public EventDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.miduCompositeTextField = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.miduCompositeTextField;
        Object receiver = this.target;
        // Kinds 0 to 3 each select a specific handler. Any other value, negatives included, falls
        // through to the SDK initialization callback with a String argument.
        switch (kind) {
            case 0:
                BidMachineAd.d.d((BidMachineAd.d) receiver, (BMError) argument);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) receiver, (DrmSessionEventListener) argument);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) receiver, (DecoderCounters) argument);
                return;
            case 3:
                o6_2.x((o6_2) receiver, (AdMetaInfo) argument);
                return;
            default:
                InMobiSdk.c((SdkInitializationListener) receiver, (String) argument);
                return;
        }
    }
}
