/*
 * Exposes one public, final state field of h_2 values, which the constructor fills once from a
 * value built with 0L.
 */
package app.animation2;

import androidx.compose.runtime.i_2;

import k0.h1_2;

import org.jetbrains.annotations.NotNull;

import y.r0_2;

public final class AnimationStateHolder implements AnimationScope {
    @NotNull
    public final h1_2<i2.h_2> valueState;

    public AnimationStateHolder(@NotNull r0_2<AnimationPhase> transition) {
        this.valueState = i_2.d(new i2.h_2(0L));
    }
}
