// Stand-in for InMobi SDK internals (com.inmobi.sdk:inmobi-ads).
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Button handler of the JavaScript dialogs the SDK's web views show. */
public class Xb {
    /** The positive button confirms the dialog, any other one cancels it. */
    public static void c(JsResult result, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        } else {
            result.cancel();
        }
    }
}
