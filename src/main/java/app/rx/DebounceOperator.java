/*
 * Emits a value only once 2000 ms pass with no newer value from upstream. Each value schedules a
 * fresh emitter on a per-subscription worker and releases the previous one. A volatile index lets
 * an emitter whose timer still fires see that it has been superseded. The subscriber's own atomic
 * long holds downstream demand, which each timed emission uses up; completion flushes the pending
 * value at once, while an error drops it.
 */
package app.rx;

import backpressure.RequestCounter;

import errors.MissingRequestsException;

import flow.FlowSubscriber;
import flow.TaskScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import plugins.ErrorHooks;

import references.ReleasableRefs;

import resource.Releasable;

import serial.SerializedStreamSubscriber;

import streams.StreamSubscriber;
import streams.StreamSubscription;

import subscription.SubscriptionChecks;

public final class DebounceOperator<T> extends UpstreamOperator<T, T> {

    public final long timeout;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;

    @SuppressWarnings("unchecked")
    public DebounceOperator(DebounceInput source, TaskScheduler scheduler) {
        super(source);
        // The window is fixed here at 2000 ms; no timeout is taken from the caller.
        timeout = 2000L;
        unit = TimeUnit.MILLISECONDS;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(StreamSubscriber<? super T> subscriber) {
        SerializedStreamSubscriber serial = new SerializedStreamSubscriber<>(subscriber);

        // One worker per subscription, released on completion, error or cancel.
        TaskScheduler.TaskWorker worker = scheduler.createWorker();

        long timeoutValue = timeout;
        TimeUnit timeUnit = unit;

        DebounceSubscriber<T> debounceSubscriber = new DebounceSubscriber<>(serial, timeoutValue, timeUnit, worker);

        source.subscribe(debounceSubscriber);
    }

    /**
     * The inherited long counts outstanding downstream requests; request only adds to it, since
     * the timer, not demand, drives emission.
     */
    public static final class DebounceSubscriber<T> extends AtomicLong implements FlowSubscriber<T>, StreamSubscription {

        private static final long serialVersionUID = -9102637559663639004L;

        public final SerializedStreamSubscriber downstream;

        public final long timeout;

        public final TimeUnit unit;

        public final TaskScheduler.TaskWorker worker;

        public StreamSubscription upstream;

        public DebounceEmitter<T> emitter;

        public boolean done;

        public volatile long index;

        public DebounceSubscriber(
                SerializedStreamSubscriber downstream,
                long timeout,
                TimeUnit unit,
                TaskScheduler.TaskWorker worker) {

            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public final void onNext(T value) {
            if (done) {
                return;
            }

            // For values A and B inside one window, A gets 1 and B gets 2, so A's emitter stays
            // silent even if its timer has already fired.
            long idx = ++index;
            DebounceEmitter<T> de = emitter;
            // drop the pending emission of the previous value
            if (de != null) {
                ReleasableRefs.release(de);
            }
            de = new DebounceEmitter<>(value, idx, this);
            emitter = de;
            Releasable task = worker.schedule(de, timeout, unit);

            // Storing the task in the emitter lets a later release of the emitter reach its timer.
            ReleasableRefs.replace(de, task);
        }

        @Override
        public final void onSubscribe(StreamSubscription subscription) {
            if (SubscriptionChecks.validate(upstream, subscription)) {
                upstream = subscription;
                downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void cancel() {
            upstream.cancel();
            worker.release();
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            // Setting done first makes any later onNext a no-op and routes a later onError to
            // ErrorHooks.
            done = true;

            // emit the last pending value right away instead of waiting for its timer
            DebounceEmitter<T> de = emitter;
            // If the timer is already running, the once flag in emit lets only one of the timer
            // and this flush deliver the value.
            if (de != null) {
                ReleasableRefs.release(de);
            }
            if (de != null) {
                de.emit();
            }

            downstream.onComplete();

            worker.release();

        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal error is not forwarded downstream but handed to
            // ErrorHooks.onError.
            if (done) {
                ErrorHooks.onError(t);
                return;
            }
            done = true;
            DebounceEmitter<T> d;
            d = emitter;
            // Unlike completion, an error releases the pending value without emitting it.
            if (d != null) {
                ReleasableRefs.release(d);
            }
            downstream.onError(t);

            worker.release();
        }

        @Override
        public final void request(long n) {
            if (SubscriptionChecks.validateRequest(n)) {
                RequestCounter.add(this, n);
            }
        }

    }

    public static final class DebounceEmitter<T> extends AtomicReference<Releasable> implements Runnable, Releasable {

        private static final long serialVersionUID = 6812032969491025141L;

        public final T value;

        public final long index;

        public final DebounceSubscriber<T> parent;

        public final AtomicBoolean once = new AtomicBoolean();

        public DebounceEmitter(T value, long index, DebounceSubscriber<T> parent) {
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public final void release() {
            ReleasableRefs.release(this);
        }

        @Override
        public final void run() {
            emit();
        }

        public final void emit() {
            if (once.compareAndSet(false, true)) {
                DebounceSubscriber<T> parent = this.parent;
                long idx = index;
                T value = this.value;

                // A newer value has raised parent.index, so this emitter does nothing.
                if (idx == parent.index) {
                    // With no outstanding demand when the window closes, the value cannot be held,
                    // so the stream is cancelled and a MissingRequestsException is sent instead.
                    if (parent.get() != 0L) {
                        parent.downstream.onNext(value);
                        RequestCounter.produced(parent, 1L);
                        ReleasableRefs.release(this);
                    } else {
                        parent.cancel();
                        parent.downstream.onError(new MissingRequestsException("Could not emit value due to lack of requests"));
                    }
                }
            }
        }

    }

}
