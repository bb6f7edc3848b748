package util;

import androidx.core.util.Pair;

/**
 * Two values held together, {@link Pair} under this package's name.
 */
public class Pair2<F, S> extends Pair<F, S> {

    public Pair2(F first, S second) {
        super(first, second);
    }
}
