package com.ironsource;

import java.lang.ref.WeakReference;

/**
 * Task by type: 3 runs the wrapped task only while the activity it belongs to is still alive (a is
 * a weak reference to it, b the task).
 */
public final class WeakActivityRunnable implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public WeakActivityRunnable(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (((WeakReference) a).get() != null) {
            ((Runnable) b).run();
        }
    }
}
