// Stand-in for a piece of the BidMachine privacy sheet: it shows nothing.
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

public final class b_2 {

    public static void c(b_2 sheet, View view) {
    }
}
