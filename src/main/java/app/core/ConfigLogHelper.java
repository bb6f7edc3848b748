/*
 * Supplies a shared component instance, prints long log messages in pieces and trims oversized
 * stack traces. getStringMap reads a JSON object from remote config through RemoteConfigHelper and
 * flattens it to string values.
 */
package app.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import java.util.Objects;
import crash.StackTraceTrimmer;
import inject.InstanceProvider;
import logging.LogPrinter;
import org.json.JSONException;
import org.json.JSONObject;
import shared.SharedComponent;

public final class ConfigLogHelper implements LogPrinter, StackTraceTrimmer, InstanceProvider {

    @Override
    public Object get() {
        SharedComponent component = SharedComponent.getInstance();
        // Fails with NullPointerException instead of returning null when no shared instance
        // exists.
        Objects.requireNonNull(component);
        return component;
    }

    @Override
    public void println(int priority, String tag, String msg) {
        // Print in chunks of at most 4000 characters, breaking at a newline inside the chunk where possible.
        int length = msg.length();
        int i = 0;
        while (i < length) {
            // A newline at the start of a chunk is skipped, so the newline that ended the previous
            // chunk is not printed and an empty message prints nothing.
            if (msg.charAt(i) == '\n') {
                i++;
                continue;
            }
            int end = Math.min(i + 4000, length);
            if (end != msg.length() && msg.charAt(end) != '\n') {
                // The backward search stops above i, so every chunk is non-empty; with no newline
                // in the window the cut falls at exactly 4000. Example: 5000 characters with a
                // newline at index 3000 print as [0,3000) and then [3001,5000).
                for (int j = end - 1; i < j; j--) {
                    if (msg.charAt(j) == '\n') {
                        end = j;
                        break;
                    }
                }
            }
            Log.println(priority, tag, msg.substring(i, end));
            i = end;
        }
    }

    // Keeps only the first and last 512 frames of traces longer than 1024 frames.
    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        // Traces of 1024 frames or fewer come back as the same array, not a copy; for 1500 frames,
        // slots 512–1023 receive frames 988–1499.
        if (trace.length <= 1024) {
            return trace;
        }

        StackTraceElement[] newTrace = new StackTraceElement[1024];
        System.arraycopy(trace, 0, newTrace, 0, 512);
        System.arraycopy(trace, trace.length - 512, newTrace, 512, 512);
        return newTrace;
    }

    /**
     * Returns null when the config is not ready, the resolved key is absent, the value is not
     * valid JSON or the object is empty. Otherwise each top-level key maps to its value read as a
     * string, and a test-prefixed key may be used instead.
     */
    public static HashMap getStringMap(String key) {
        JSONObject jObject = null;
        if (!RemoteConfigHelper.isReady()) {
            RemoteConfigHelper.logger.log("Frc is not ready. Key:".concat(key));
        } else {
            key = RemoteConfigHelper.resolveKey(key);

            if (RemoteConfigHelper.hasKey(key)) {
                String jsonString = RemoteConfigHelper.remoteConfig.getString(key);
                try {
                    jObject = new JSONObject(jsonString);
                } catch (JSONException e) {
                    RemoteConfigHelper.logger.logError(null, e);
                }
            }
        }

        if (jObject != null) {
            HashMap<String, String> stringHashMap = new HashMap<>();
            Iterator<String> iterator = jObject.keys();
            while (iterator.hasNext()) {
                String jKey = iterator.next();
                String value = jObject.optString(jKey);
                stringHashMap.put(jKey, value);
            }

            return stringHashMap.size() > 0 ? stringHashMap : null;
        }

        return null;
    }
}
