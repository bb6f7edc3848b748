// Stand-in for a piece of the BidMachine rendering views: a plain frame that renders nothing.
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

public final class f_2 extends FrameLayout {

    public f_2(Context context) {
        super(context);
    }

    public static void e(f_2 view) {
    }
}
