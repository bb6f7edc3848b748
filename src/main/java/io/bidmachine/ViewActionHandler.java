/*
 * Wraps one target whose type decides which callback is usable. A click opens the file recycle bin
 * from the cleaner main screen. execute sets a device builder's IFV. invoke passes a cue group to
 * a player listener. The timestamp converter maps microseconds to FLAC sample positions. Each
 * method casts target to a different type, so an instance only works for the callback that matches
 * what it was built with.
 */
package io.bidmachine;

import android.content.Intent;
import android.view.View;

import callbacks.ClickCallback;

import com.welvelix.common.ui.view.TitleBar;

import androidx.media3.extractor.FlacStreamMetadata;
import extractor.BinarySeeker;

import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.sdk.Device;

import logging.Logger;

import androidx.media3.common.util.Util;

import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

public final class ViewActionHandler implements Executable, ListenerSet.Event, BinarySeeker.TimestampConverter, TitleBar.ButtonClickListener, ClickCallback {
    public final Object target;

    public ViewActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        WhatsAppCleanerMainActivity whatsAppCleanerMainActivity = (WhatsAppCleanerMainActivity) this.target;
        Logger logger = WhatsAppCleanerMainActivity.LOGGER;
        // An explicit intent starts the recycle bin activity, using the main activity as its
        // context.
        whatsAppCleanerMainActivity.startActivity(new Intent(whatsAppCleanerMainActivity, (Class<?>) FileRecycleBinActivity.class));
    }

    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        ((Device.Builder) this.target).setIfv((String) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        io.bidmachine.media3.exoplayer.m0_2.d_2.c((CueGroup) this.target, (Player.Listener) obj);
    }

    @Override // extractor.BinarySeeker.TimestampConverter
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata streamMetadata = (FlacStreamMetadata) this.target;
        // Sample index = sampleRate * timeUs / 1000000, clamped to 0..totalSamples-1. For example,
        // at 44100 Hz, 2000000 µs gives 88200, and any time past the end gives totalSamples-1.
        // Multiplying before dividing keeps sub-second precision.
        return Util.constrainValue((streamMetadata.sampleRate * timeUs) / 1000000, 0L, streamMetadata.totalSamples - 1);
    }
}
