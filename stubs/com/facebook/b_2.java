// Stand-in for the Facebook SDK internals (com.facebook.android:facebook-core).
package com.facebook;

/** The access token manager; no token is ever held here. */
public class b_2 {
    /** Refreshes the current access token; there is none to refresh. */
    public void a() {
    }

    /** What a token refresh answered: the new token, its expiry times and its graph domain. */
    public static class d_2 {
        public String a;
        public int b;
        public int c;
        public long d;
        public String e;
    }
}
