// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging).
package com.google.firebase.messaging;

import android.content.Context;

import ak.TokenProvider;

import app.lib.listeners.MessagingRpc;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import im.AppContextHolder;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Push messaging. No messaging server is reached: the registration token is made on the device
 * once per process, the service accepts every setting and has no proxied notifications to give.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The token provider: the token made on the device, fetched on the messaging executor. */
    public final TokenProvider b = new TokenProvider() {
        @Override
        public Task<String> getTokenTask() {
            return Tasks.call(g, FirebaseMessaging.this::blockingGetToken);
        }
    };
    /** The application context. */
    public final Context c = AppContextHolder.appContext;
    /** The calls to the messaging service, which accepts each request at once. */
    public final MessagingRpc d = new MessagingRpc(new MessagingRpc.Rpc() {
        @Override
        public Task setRetainProxiedNotifications(boolean retain) {
            return Tasks.forResult(null);
        }

        @Override
        public Task getProxiedNotificationData() {
            return Tasks.forResult(null);
        }
    });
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
