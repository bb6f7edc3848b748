/*
 * A Function2 that passes an IconContent built from its stored content to b0_2.a, so the content
 * reaches IconContent through this wrapper.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import i0.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonScaffoldContent implements Function2 {
    public final s0.j_2 content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For flag 6, 6 & 3 = 2, so when composer.b() is also true only composer.g() runs and
        // b0_2.a is not called.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.g();
        } else {
            b0_2.a(null, null, null, s0.k.b(composer, -964093233, new IconContent(this.content)), composer, 3072, 7);
        }
        return Unit.INSTANCE;
    }

    public ButtonScaffoldContent(s0.j_2 content) {
        this.content = content;
    }
}
