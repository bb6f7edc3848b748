package reactivecore;

/**
 * A source that pushes values to an emitter.
 */
public interface EmitterSource {

    /**
     * Receives the values of a source, then its end.
     */
    interface Emitter {
        void onNext(Object value);

        void onComplete();
    }
}
