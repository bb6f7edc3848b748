// Stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** A set of config values with the time they were fetched and their A/B experiments. */
public final class ConfigContainer {
    static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    /** Everything below as one JSON object, the form the container is stored in. */
    public final JSONObject a;
    /** The config values by key. */
    public final JSONObject b;
    /** When the values were fetched. */
    public final Date c;
    /** The A/B testing experiments that came with the values. */
    public final JSONArray d;

    private ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments) throws JSONException {
        JSONObject container = new JSONObject();
        container.put("configs_key", configs);
        container.put("fetch_time_key", fetchTime.getTime());
        container.put("abt_experiments_key", experiments);
        this.a = container;
        this.b = configs;
        this.c = fetchTime;
        this.d = experiments;
    }

    public static a_2 c() {
        return new a_2();
    }

    @Override
    public String toString() {
        return a.toString();
    }

    /** Builds a container; without a fetch time it holds the defaults the app set. */
    public static final class a_2 {
        public JSONObject a = new JSONObject();
        public Date b = DEFAULTS_FETCH_TIME;
        public JSONArray c = new JSONArray();

        public ConfigContainer a() throws JSONException {
            return new ConfigContainer(a, b, c);
        }
    }
}
