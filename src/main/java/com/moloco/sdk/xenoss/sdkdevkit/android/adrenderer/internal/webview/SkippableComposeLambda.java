/*
 * Compose content function with no body of its own. It only inspects the changed flags passed as
 * its second argument.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Empty composable content; only skips its group when possible
public final class SkippableComposeLambda implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Masking with 3 keeps the low two bits. For example, flags 6 give 6 & 3 = 2, and if the
        // composer is also skipping, the group is skipped. Flags 7 give 3, so nothing is skipped.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
