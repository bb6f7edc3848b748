// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config).
package yk;

/** A Remote Config client failure. */
public class g_2 extends RuntimeException {
    public g_2(String message) {
        super(message);
    }
}
