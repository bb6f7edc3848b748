package pairs;

/**
 * Two values held together, {@link androidx.core.util.Pair} under this package's name.
 */
public class Pair<F, S> extends androidx.core.util.Pair<F, S> {

    public Pair(F first, S second) {
        super(first, second);
    }
}
