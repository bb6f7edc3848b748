// Stand-in for a piece of the BidMachine privacy sheet: its cancel button runs the given cancel action.
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

import functions.NullaryFunction;

public final class c_2 {

    public static void c(NullaryFunction onCancel, View view) {
        onCancel.invoke();
    }
}
