package pairs;

/**
 * Two values held together, {@link util.Pair2} under this name.
 */
public class ValuePair<F, S> extends util.Pair2<F, S> {

    public ValuePair(F first, S second) {
        super(first, second);
    }
}
