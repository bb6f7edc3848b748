/*
 * Keeps a process-wide map from string keys to network requests. get creates the single instance
 * lazily. add, contains and remove all lock on the same private object, so threads see consistent
 * map state. remove returns the stored request, so each registration can be taken out once.
 */
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.BMError;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequestRegistry {
    /**
     * volatile makes the published instance visible to threads that read it outside the
     * synchronized block.
     */
    private static volatile NetworkRequestRegistry instance;
    private final Object lock = new Object();
    /**
     * Only the methods below take lock around this map.
     */
    final Map<String, NetworkRequest<?, Response, BMError>> networkRequestMap = new HashMap();

    public static NetworkRequestRegistry get() {
        // Double-checked locking: the unlocked read skips synchronization once the instance
        // exists, and the second read under the class lock keeps two threads from both creating
        // one.
        NetworkRequestRegistry networkRequestRegistry = instance;
        if (networkRequestRegistry == null) {
            synchronized (NetworkRequestRegistry.class) {
                networkRequestRegistry = instance;
                if (networkRequestRegistry == null) {
                    networkRequestRegistry = new NetworkRequestRegistry();
                    instance = networkRequestRegistry;
                }
            }
        }
        return networkRequestRegistry;
    }

    /**
     * put replaces any request already stored under the same key.
     */
    public void add(String str, NetworkRequest<?, Response, BMError> networkRequest) {
        synchronized (this.lock) {
            this.networkRequestMap.put(str, networkRequest);
        }
    }

    public boolean contains(String str) {
        boolean containsKey;
        synchronized (this.lock) {
            containsKey = this.networkRequestMap.containsKey(str);
        }
        return containsKey;
    }

    /**
     * Returns null when no request is registered under the key.
     */
    public NetworkRequest<?, Response, BMError> remove(String str) {
        NetworkRequest<?, Response, BMError> remove;
        synchronized (this.lock) {
            remove = this.networkRequestMap.remove(str);
        }
        return remove;
    }
}
