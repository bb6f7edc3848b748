package com.google.android.gms.ads.internal.util;

/**
 * The outlined API level guard the shrinker left before each notification channel is created;
 * the callers already check for API 26, so it has nothing left to do.
 */
public final class NotificationChannelApiGuard {
    public static void b() {
    }
}
