/*
 * Builds crash payloads by routing them through one handler object per crash type, each made with
 * the shared context, b_2 instance and d_2 instance. Handlers are cached in a map keyed by type,
 * so every type reuses one handler for the instance's life. The two single-payload methods return
 * their input or null when no handler exists, and the list method merges payloads into one object
 * carrying a data array, the all_data array and a filled header.
 */
package com.ralnevan.insight.runtime.a;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Only one instance exists per process. It is created on first use from the context returned by
 * com.ralnevan.insight.e_2.g().
 */
public final class f_2 {
    /**
     * Cache of handlers keyed by crash type; reads and writes happen only inside the synchronized
     * lookup below.
     */
    private Map<CrashType, c_2> c;
    private Context b;
    /**
     * Left null if the constructor's setup throws, and then passed as null to every handler
     * created afterward.
     */
    private b_2 d;
    private d_2 e;
    @SuppressLint("StaticFieldLeak")
    private static volatile f_2 a = null;

    // Handlers are created lazily per crash type and cached.
    private synchronized c_2 a(CrashType crashType) {
        c_2 handler = c.get(crashType);
        if (handler != null)
            return handler;

        switch (crashType) {
            case NATIVE:
                handler = new l_2(b, d, e);
                break;
            case JAVA:
                handler = new j_2(b, d, e);
                break;
            case CUSTOM_JAVA:
                handler = new g_2(b, d, e);
                break;
            case ANR:
                handler = new a_2(b, d, e);
                break;
            case ENSURE:
                handler = new i_2(b, d, e);
                break;
            case DART:
                handler = new h_2(b, d, e);
                break;
            case LAUNCH:
                handler = new k(b, d, e);
                break;
            case BLOCK:
                handler = new e_2(b, d, e);
                break;
            // An unmatched type leaves handler null, nothing is cached, and the lookup is repeated
            // on the next call.
            default:
                break;
        }

        if (handler != null)
            c.put(crashType, handler);
        return handler;
    }

    /**
     * Static synchronization makes concurrent first calls create one instance; throws
     * IllegalArgumentException if no context is available yet.
     */
    public static synchronized f_2 a() {
        if (a == null) {
            Context context = com.ralnevan.insight.e_2.g();
            if (context == null)
                throw new IllegalArgumentException("NpthBus not init");
            a = new f_2(context);
        }
        return a;
    }

    private f_2(Context context) {
        this.c = new HashMap();
        this.b = context;
        // A failure here is reported with the tag "NPTH_CATCH" and the instance is still built,
        // with d and e possibly null.
        try {
            this.d = b_2.d();
            this.e = new d_2(this.b);
        } catch (Throwable e) {
            com.ralnevan.insight.c_2.a();
            com.ralnevan.insight.runtime.j_2.a(e, "NPTH_CATCH");
        }
    }

    /**
     * A null type or a type with no handler returns the given object unchanged.
     */
    public final com.ralnevan.insight.entity.a_2 a(CrashType crashType, com.ralnevan.insight.entity.a_2 jsonObj) {
        if (crashType == null)
            return jsonObj;
        c_2 handler = a(crashType);
        if (handler != null)
            return handler.a(jsonObj, null, false);
        else
            return jsonObj;
    }

    /**
     * Asks the handler to build a new payload from the callback alone, passing null data and true;
     * returns null for a null type or no handler.
     */
    public final com.ralnevan.insight.entity.a_2 a(CrashType crashType, c_2.a_2 callback) {
        if (crashType == null)
            return null;
        c_2 handler = a(crashType);
        if (handler != null) {
            return handler.a(null, callback, true);
        }
        return null;
    }

    /**
     * An empty list returns null; each item contributes its c() value, in list order, to the data
     * array.
     */
    public final com.ralnevan.insight.entity.a_2 a(List<com.ralnevan.insight.entity.a_2> payloadList, JSONArray allData) {
        if (payloadList.isEmpty())
            return null;
        com.ralnevan.insight.entity.a_2 payload = new com.ralnevan.insight.entity.a_2();
        JSONArray data = new JSONArray();
        for (com.ralnevan.insight.entity.a_2 item: payloadList) {
            data.put(item.c());
        }
        payload.a("data", data);
        payload.a("all_data", allData);

        Header header = Header.a(b);
        Header.a(header);
        header.c();
        header.d();
        header.e();
        Header.b(header);
        payload.a(header);
        return payload;
    }
}
