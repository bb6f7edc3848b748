package app.lib.listeners;

import com.google.android.gms.tasks.Task;

/**
 * Push messaging's calls to the messaging service.
 */
public final class MessagingRpc {
    public final Rpc rpc;

    public MessagingRpc(Rpc rpc) {
        this.rpc = rpc;
    }

    public interface Rpc {
        Task setRetainProxiedNotifications(boolean retain);

        Task getProxiedNotificationData();
    }
}
