/*
 * A Function3 taking a playing flag, a Composer and a change flag. It draws a ControlButton wired
 * to the stored onClick, showing the pause drawable while playing and the play arrow otherwise.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import app.graphics.g2_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PlayPauseButtonContent implements Function3 {
    public final Function0<Unit> onClick;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean isPlaying = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // If the 2 and 4 bits of changed are clear, a bit chosen by composer.i(isPlaying) is added
        // first. changed 16 with i false becomes 18, and 18 & 19 = 18 allows the g() branch;
        // changed 20 stays 20, and 20 & 19 = 16 always draws.
        if ((((changed & 6) == 0 ? (composer.i(isPlaying) ? 4 : 2) | changed : changed) & 19) == 18 && composer.b()) {
            composer.g();
        } else {
            e1.c_2 icon = t1.b_2.a(isPlaying ? storage.manager.ora.R.drawable.moloco_twotone_pause_24 : storage.manager.ora.R.drawable.moloco_twotone_play_arrow_24, composer);
            long color = g2_2.d;
            ControlButtonKt.ControlButton(icon, this.onClick, null, false, "play/pause", color, 0L, 0L, null, 0L, composer, 221184, 972);
        }
        return Unit.INSTANCE;
    }

    public PlayPauseButtonContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }
}
