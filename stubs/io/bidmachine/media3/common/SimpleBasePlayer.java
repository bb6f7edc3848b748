// Stand-in for the ad SDK's relocated media3 SimpleBasePlayer: only the listener events its callers forward.
package io.bidmachine.media3.common;

import androidx.media3.common.Player;

public abstract class SimpleBasePlayer {

    public static final class State {
    }

    public static void g(State state, Player.Listener listener) {
    }

    public static void i(State state, Player.Listener listener) {
    }

    public static void p(State state, Player.Listener listener) {
    }

    public static void q(State state, Player.Listener listener) {
    }

    public static void Y(State state, Player.Listener listener) {
    }

    public static void Z(State state, Player.Listener listener) {
    }

    public static void j0(State state, Player.Listener listener) {
    }
}
