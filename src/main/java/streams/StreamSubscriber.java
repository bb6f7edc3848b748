package streams;

/**
 * Receives a stream of items, then its end or its error.
 */
public interface StreamSubscriber<T> {
    void onSubscribe(StreamSubscription subscription);

    void onNext(T item);

    void onError(Throwable error);

    void onComplete();
}
