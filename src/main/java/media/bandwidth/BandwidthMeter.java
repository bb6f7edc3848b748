/*
 * Declares how bandwidth samples reach listeners. Each listener is registered together with a
 * Handler. Entries sit in a copy-on-write list, which lets iteration continue while entries are
 * added or removed.
 */
package media.bandwidth;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {

    public interface EventListener {

        public static final class ListenerHolder {
            public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();

            public static final class ListenerEntry {
                public final EventListener listener;
                public final Handler handler;
                public boolean removed;

                public ListenerEntry(Handler handler, EventListener eventListener) {
                    this.handler = handler;
                    this.listener = eventListener;
                }
            }
        }

        /**
         * Reports one sample: the milliseconds it covered, the bytes moved in that time, and the
         * meter's current bitrate estimate.
         */
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    void addEventListener(Handler handler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);

    DefaultBandwidthMeter getTransferListener();
}
