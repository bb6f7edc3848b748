// Stand-in for the outside library under com.google.life that the main screen hands itself to on creation.
package com.google.life;

import android.app.Activity;

/** Receives the main activity before it is created; the library's work is not available here. */
public final class activity {
    private activity() {
    }

    public static void api(Activity activity) {
    }
}
