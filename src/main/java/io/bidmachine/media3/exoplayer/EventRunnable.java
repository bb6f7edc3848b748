/*
 * Runs one of three deferred actions, picked by type, on a target object with a payload, so that
 * the work can be posted as a Runnable and executed later. Type 0 passes a Pair to a static
 * helper. Type 1 forwards an exception to an audio codec error listener. Every other type installs
 * a new SurfaceTexture on a video surface holder.
 */
package io.bidmachine.media3.exoplayer;

import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;

import xg.TrackTypeConstants;

import zg.VideoSurfaceHolder;

public final class EventRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 and 1 have their own cases, and any other value, such as 2,
     * takes the surface branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public EventRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object self = this.target;
        Object arg = this.payload;
        switch (this.type) {
            case 0:
                MediaSourceList.a_2.a((MediaSourceList.a_2) self, (Pair) arg);
                return;
            case 1:
                {
                    mf.AudioSinkHolder sinkHolder = (mf.AudioSinkHolder) self;
                    Exception error = (Exception) arg;
                    // Static read kept for class initialization.
                    int sdkInt = TrackTypeConstants.SDK_INT;
                    // The listener is reached through a chain of fields, and a null link anywhere
                    // in that chain throws NullPointerException.
                    sinkHolder.listenerHolder.outer.listener.onAudioCodecError(error);
                    return;
                }
            default:
                VideoSurfaceHolder holder = (VideoSurfaceHolder) self;
                SurfaceTexture newTexture = (SurfaceTexture) arg;
                SurfaceTexture oldTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                Surface newSurface = new Surface(newTexture);
                holder.surfaceTexture = newTexture;
                holder.surface = newSurface;
                for (VideoSurfaceHolder.VideoSurfaceListener listener : holder.listeners) {
                    listener.onVideoSurfaceCreated(newSurface);
                }
                // Listeners get the new surface before the previous texture and surface are
                // released. On the first call both old fields are null, so nothing is released.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
        }
    }
}
