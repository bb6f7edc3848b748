// Stand-in for the Facebook SDK (com.facebook.android:facebook-core).
package com.facebook;

import org.json.JSONObject;

/** The response to a Graph API request, with the JSON body it carried (b and d), if any. */
public class g_2 {
    public final GraphRequest a;
    public final JSONObject b;
    public final JSONObject d;

    public g_2(GraphRequest request, JSONObject body) {
        this.a = request;
        this.b = body;
        this.d = body;
    }
}
