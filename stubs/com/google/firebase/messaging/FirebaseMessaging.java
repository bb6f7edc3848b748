// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging).
package com.google.firebase.messaging;

import android.content.Context;

import ak.TokenProvider;

import app.lib.listeners.MessagingRpc;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Push messaging. No messaging server is reached: the registration token is made on the device
 * once per process, there is no token provider, no proxy notification support and nothing to sync.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The token provider of the instance ID SDK; absent here. */
    public final TokenProvider b = null;
    /** The Firebase app context; absent here, as no Firebase app is set up. */
    public final Context c = null;
    /** The RPC helper to Google Play services; absent here. */
    public final MessagingRpc d = null;
    public final AutoInit f = new AutoInit();
    /** The executor token requests run on. */
    public final ExecutorService g = Executors.newSingleThreadExecutor();
    private String token;

    FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token, made from 16 random bytes the first time it is asked for. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            token = sb.toString();
        }
        return token;
    }

    /** Whether proxied notifications are to be kept; never, without Google Play services. */
    public boolean f() {
        return false;
    }

    /** Starts a token sync if one is due; the local token never needs one. */
    public void g() {
    }

    /** Whether messaging starts on its own when the app starts. */
    public static final class AutoInit {
        public boolean a() {
            return true;
        }
    }
}
