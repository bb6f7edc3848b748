// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging).
package com.google.firebase.messaging;

/** Registers messaging with the Firebase component system. */
public class FirebaseMessagingRegistrar {
    /** The factory of the messaging component: the one messaging instance. */
    public static Object a(Object registrationClient, Object componentContext) {
        return FirebaseMessaging.getInstance();
    }
}
