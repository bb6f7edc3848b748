// Stand-in for the ad SDK's relocated media3 RandomTrackSelection: its factory builds the served media3 selection.
package io.bidmachine.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.Random;

public final class RandomTrackSelection {

    public static final class Factory {
        public final Random random;

        public Factory() {
            this(new Random());
        }

        public Factory(Random random) {
            this.random = random;
        }

        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return new androidx.media3.exoplayer.trackselection.RandomTrackSelection(
                    definition.group, definition.tracks, definition.type, factory.random);
        }
    }
}
