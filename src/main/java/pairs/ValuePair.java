package pairs;

/**
 * Two values held together, {@link Pair} under this name.
 */
public class ValuePair<F, S> extends Pair<F, S> {

    public ValuePair(F first, S second) {
        super(first, second);
    }
}
