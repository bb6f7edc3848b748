/*
 * Delivers an activity's Boolean result to the consumer waiting on it, or serves as a lazy value;
 * the target is an activity for results and an owner object for get().
 */
package io.bidmachine;

import com.welvelix.common.activity.ThinkActivity;

import activityresult.ActivityResultListener;

import io.bidmachine.utils.lazy.LazyValue;

import java.util.function.Consumer;

public final class q_2 implements LazyValue, ActivityResultListener {
    public final Object a;

    public q_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final Object get() {
        m_2 owner = (m_2) this.a;
        return m_2.d_2.n(owner);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ThinkActivity thinkActivity = (ThinkActivity) this.a;
        Boolean bool = (Boolean) obj;
        Consumer<Boolean> consumer = thinkActivity.pendingResultConsumer;
        if (consumer != null) {
            consumer.accept(bool);
            // Clearing it after the call gives each pending consumer at most one result; a later
            // result with no consumer set is dropped.
            thinkActivity.pendingResultConsumer = null;
        }
    }
}
