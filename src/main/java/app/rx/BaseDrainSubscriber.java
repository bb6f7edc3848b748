/*
 * Relays values from a single-slot queue to a downstream subscriber within its requested amount,
 * while asking upstream for Long.MAX_VALUE. The inherited atomic integer counts drain calls so
 * that only one thread runs the loop at a time. onComplete, onError and request call drain, and
 * cancel bumps the same counter.
 */
package app.rx;

import backpressure.RequestCounter;

import flow.FlowSubscriber;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import streams.StreamSubscriber;
import streams.StreamSubscription;

import subscription.SubscriptionChecks;

public abstract class BaseDrainSubscriber<T, R> extends AtomicInteger implements FlowSubscriber<T>, StreamSubscription {

    private static final long serialVersionUID = -5050301752721603566L;

    public final Object downstream;

    public final AtomicLong requested = new AtomicLong();

    /**
     * Holds at most one value; drain takes it out with getAndSet(null).
     */
    public final AtomicReference<R> queue = new AtomicReference<>();

    public StreamSubscription upstream;

    public volatile boolean cancelled;

    public volatile boolean done;

    public Throwable error;

    public BaseDrainSubscriber(StreamSubscriber<? super R> actual) {
        this.downstream = actual;
    }

    /**
     * Cancellation clears the queue without signalling. Once done, an error is delivered even over
     * a pending value, while completion waits for an empty queue so the last value goes out first.
     */
    public final boolean checkTerminated(boolean isDone, boolean empty, StreamSubscriber<?> childSubscriber, AtomicReference<R> q) {
        if (cancelled) {
            q.lazySet(null);
            return true;
        }
        if (isDone) {
            Throwable ex = error;
            if (ex != null) {
                q.lazySet(null);
                childSubscriber.onError(ex);
                return true;
            }
            if (empty) {
                childSubscriber.onComplete();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onSubscribe(StreamSubscription sub) {
        if (SubscriptionChecks.validate(this.upstream, sub)) {
            this.upstream = sub;
            ((StreamSubscriber) downstream).onSubscribe(this);
            sub.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            cancelled = true;
            upstream.cancel();
            // With no drain running, the queue is cleared here; otherwise the running drain loops
            // again and sees cancelled. The counter is never brought back down, so later drain
            // calls return at once.
            if (getAndIncrement() == 0) {
                queue.lazySet(null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }

        int missed = 1;
        StreamSubscriber childSubscriber = (StreamSubscriber) downstream;
        AtomicLong rq = requested;
        AtomicReference<R> q = queue;

        for (;;) {
            long chunkCount = 0;

            while (chunkCount != rq.get()) {

                boolean isDone = done;
                R v = q.getAndSet(null);
                boolean empty = v == null;

                if (checkTerminated(isDone, empty, childSubscriber, q)) {
                    return;
                }

                if (empty) {
                    break;
                }

                childSubscriber.onNext(v);

                chunkCount++;
            }

            // Termination is checked even with zero demand, so completion reaches a subscriber
            // that requested nothing. Example: with one request, one pending value and done set,
            // the value is emitted and then onComplete follows.
            if (chunkCount == rq.get()) {
                boolean isDone = done;
                boolean empty = q.get() == null;

                if (checkTerminated(isDone, empty, childSubscriber, q)) {
                    return;
                }
            }

            if (chunkCount != 0L) {
                RequestCounter.produced(rq, chunkCount);
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable ex) {
        // error is written before the volatile done, so a drain that reads done as true also sees
        // the error.
        error = ex;
        done = true;
        drain();
    }

    @Override
    public final void request(long n) {
        if (SubscriptionChecks.validateRequest(n)) {
            RequestCounter.add(requested, n);
            drain();
        }
    }

}
