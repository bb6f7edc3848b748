// Stand-in for FirebaseRemoteConfig (com.google.firebase:firebase-config).
package yk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The config caches of one Remote Config instance: defaults, fetched and activated. Nothing is
 * fetched here, so only the defaults the app sets ever hold values.
 */
public class e_2 {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final zk.e_2 defaultsCache;
    /** The fetched configs, not yet activated. */
    public final zk.e_2 d;
    public final zk.e_2 activatedCache;
    /** A/B testing; there is none. */
    public final ui.c_2 b = null;
    /** Publishes rollouts to subscribers. */
    public al.e_2 l;

    public e_2(Context context, String namespace) {
        this.context = context;
        this.defaultsCache = new configstore.ConfigCache(new zk.l_2(context, "frc_" + namespace + "_defaults.json"));
        this.d = new zk.e_2(new zk.l_2(context, "frc_" + namespace + "_fetch.json"));
        this.activatedCache = new configstore.ConfigCache(new zk.l_2(context, "frc_" + namespace + "_activate.json"));
    }

    /** The experiments of a config response, each as a map of its fields. */
    public static List<Map<String, String>> f(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
