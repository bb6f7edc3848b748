// Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk).
package com.singular.sdk;

import java.util.HashMap;
import java.util.Map;

/** The keys, user id and global properties the SDK starts with. */
public class SingularConfig {
    final String apiKey;
    final String secret;
    final Map<String, String> globalProperties = new HashMap<>();
    String customUserId;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withGlobalProperty(String key, String value, boolean overrideExisting) {
        if (overrideExisting || !globalProperties.containsKey(key)) {
            globalProperties.put(key, value);
        }
        return this;
    }

    public SingularConfig withCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }
}
