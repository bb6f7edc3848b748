/*
 * A Function2 that, when it draws, calls the stored content with a modifier from u0_2.a, the
 * composer and the flag 6.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import app.misc.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final s0.j_2 content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 2 and 6 both give 2 after masking with 3, so if composer.b() is also true the
        // content is not invoked.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.g();
        } else {
            w0.h_2 modifier = u0_2.a(w0.h_2.a_2.a);
            Integer changed = 6;
            this.content.invoke(modifier, composer, changed);
        }
        return Unit.INSTANCE;
    }

    public IconContent(s0.j_2 content) {
        this.content = content;
    }
}
