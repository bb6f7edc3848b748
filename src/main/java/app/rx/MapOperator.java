/*
 * Transforms each upstream value with a mapper before passing it on. subscribeActual picks a
 * conditional or a plain inner subscriber from the downstream's type, so a conditional downstream
 * keeps its tryOnNext path. Both inner subscribers reject a null result. When mapping throws, the
 * error first goes to FatalErrors.throwIfFatal; if that returns, upstream is cancelled and the
 * error is signalled.
 */
package app.rx;

import errors.FatalErrors;

import flow.FlowSource;

import function.Mapper;

import java.util.Objects;

import streams.StreamSubscriber;

import subscribers.BasicConditionalSubscriber;
import subscribers.BasicSubscriber;

public final class MapOperator<T, U> extends UpstreamOperator<T, U> {

    public final com.facebook.internal.g_2 mapper;

    @SuppressWarnings("unchecked")
    public MapOperator(MapInput source, com.facebook.internal.g_2 mapper) {
        super(source);
        this.mapper = mapper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void subscribeActual(StreamSubscriber<? super U> subscriber) {
        // Keeping the conditional chain lets the downstream's tryOnNext answer flow back through
        // this stage.
        if (subscriber instanceof BasicConditionalSubscriber) {

            BasicConditionalSubscriber cs = (BasicConditionalSubscriber) subscriber;
            FlowSource<T> source;
            source = this.source;
            source.subscribe(new ConditionalMapSubscriber(cs,
                    mapper));
        } else {

            com.facebook.internal.g_2 mapper;
            mapper = this.mapper;
            FlowSource<T> source;
            source = this.source;
            source.subscribe(new MapSubscriber<T, U>(subscriber,
                    mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends BasicSubscriber<T, U> {

        public final Mapper<? super T, ? extends U> mapper;

        public MapSubscriber(StreamSubscriber actual, com.facebook.internal.g_2 mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            U v;
            try {
                // A null result fails here with a NullPointerException and is handled like any
                // other mapper exception.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            ((StreamSubscriber) downstream).onNext(v);
        }

        @Override
        public final int fusionMode() {
            return 0;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final U poll() throws Throwable {
            // Pulls from the queue; null means it is empty and is returned unchanged. Mapper
            // errors here propagate to the caller of poll instead of going through onError.
            Object o = queue.poll();
            if (o != null) {
                U r = mapper.apply((T)o);
                return Objects.requireNonNull(r, "The mapper function returned a null value.");
            }
            return null;
        }

    }

    public static final class ConditionalMapSubscriber<T, U> extends BasicConditionalSubscriber<T, U> {

        public final Mapper<? super T, ? extends U> mapper;

        public ConditionalMapSubscriber(BasicConditionalSubscriber actual, com.facebook.internal.g_2 mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public final boolean tryOnNext(T t) {
            // Reports true when already terminated or after a mapping failure, so the item counts
            // as handled; otherwise the downstream's own tryOnNext answer is returned.
            if (done) {
                return true;
            }

            U v;
            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return true;
            }

            return downstream.tryOnNext(v);
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            U v;
            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public final int fusionMode() {
            return 0;
        }

        @Override
        public final U poll() throws Throwable {
            // Same as the plain poll: an empty queue yields null, and mapper errors are thrown to
            // the caller.
            T t = queue.poll();
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }

    }

}
