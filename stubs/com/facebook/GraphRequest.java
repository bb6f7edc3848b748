// Stand-in for the Facebook SDK (com.facebook.android:facebook-core).
package com.facebook;

import android.os.Bundle;

/** A request to the Graph API. No server is reached here: a request answers with an empty response. */
public class GraphRequest {
    /** The Graph API version requests go to. */
    public static String j;
    /** The request's parameters. */
    public Bundle d;
    public final String graphPath;

    public GraphRequest(String graphPath) {
        this.graphPath = graphPath;
    }

    /** Sends the request and waits for its response, which carries no data. */
    public g_2 c() {
        return new g_2(this, null);
    }

    /** Told the response of a request. */
    public interface b_2 {
        void a(g_2 response);
    }

    /** Work the SDK runs once a batch of requests completed. */
    public interface e_2 {
        void b();
    }

    /** Factory methods. */
    public static final class c_2 {
        private c_2() {
        }

        /** A GET request for the graph path. */
        public static GraphRequest g(Object accessToken, String graphPath, b_2 callback) {
            return new GraphRequest(graphPath);
        }
    }
}
