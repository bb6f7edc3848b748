package appinit;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * What the application hands its delegate manager at start: the EventBus index of its subscribers.
 */
public final class AppInitConfig {
    public final SubscriberInfoIndex eventIndex;

    public AppInitConfig(SubscriberInfoIndex eventIndex) {
        this.eventIndex = eventIndex;
    }
}
