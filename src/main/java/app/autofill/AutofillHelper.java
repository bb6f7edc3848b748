/*
 * Marks a given view as important for Android autofill, so the autofill framework considers it.
 */
package app.autofill;

import android.view.View;

import r1.q_2;

public final class AutofillHelper {
    public static void markImportantForAutofill(q_2 composeView) {
        composeView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
