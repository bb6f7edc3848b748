// Stand-in for the ad SDK's relocated media3 PlayerControlView: only the click handlers its callers forward.
package io.bidmachine.media3.ui;

import android.view.View;

public final class PlayerControlView {

    public static void b(PlayerControlView controlView, View view) {
    }

    public static final class b_2 {
        public static void f(b_2 adapter, View view) {
        }
    }

    public static final class e_2 {
        public static void c(e_2 holder, View view) {
        }
    }

    public static final class h_2 {
        public static void f(h_2 adapter, View view) {
        }
    }
}
