package appindex;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The app's EventBus subscriber index. No index is generated for the app's subscribers, so it
 * knows none and EventBus finds their methods by reflection.
 */
public final class AppEventIndex implements SubscriberInfoIndex {
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return null;
    }
}
