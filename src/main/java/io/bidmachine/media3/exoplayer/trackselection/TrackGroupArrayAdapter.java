/*
 * Rebuilds a TrackGroupArray from a Bundle, drops any error reported to onError, and supplies
 * components by calling FirebasePerfRegistrar.
 */
package io.bidmachine.media3.exoplayer.trackselection;

import aj.ComponentContext;

import android.os.Bundle;

import com.google.firebase.perf.FirebasePerfRegistrar;

import androidx.media3.exoplayer.source.TrackGroupArray;

import aj.CleanupListener;

import mi.Converter;

import ve.ComponentRegistrar;

public final class TrackGroupArrayAdapter implements Converter, CleanupListener, ComponentRegistrar {

    @Override
    public Object apply(Object obj) {
        return TrackGroupArray.fromBundle((Bundle) obj);
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    public Object getComponents(ComponentContext componentContext) {
        return FirebasePerfRegistrar.a(componentContext);
    }
}
