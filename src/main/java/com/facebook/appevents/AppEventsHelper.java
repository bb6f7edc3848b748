package com.facebook.appevents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain marker object handed to the analytics handlers and the event tracker hub, and the
 * shared helper that inflates a list item layout for an adapter.
 */
public final class AppEventsHelper {
    public static View a(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
