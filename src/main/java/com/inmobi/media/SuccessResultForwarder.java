package com.inmobi.media;

import functions.UnaryFunction;

/** Success listener body: hands a task's result to the function waiting for it. */
public final class SuccessResultForwarder {
    public static void a(UnaryFunction function, Object result) {
        function.invoke(result);
    }
}
