package elvifen.ui.callback;

import util.Consumer;
import util.Pair;

/**
 * Passes only the first element of a Pair, cast to Integer, to the wrapped consumer.
 */
public final class PairValueConsumer implements Consumer {
    public final Consumer consumer;

    public PairValueConsumer(Consumer action){
        this.consumer = action;
    }

    @Override
    public final void accept(Object o) {
        Pair pair = (Pair) o;

        Integer value = (Integer) pair.first;
        this.consumer.accept(value);
    }
}
