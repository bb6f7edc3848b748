package util.sequence;

import functions.UnaryFunction;

/**
 * Returns true for null values.
 */
public final class NonNullPredicate implements UnaryFunction {

    @Override
    public final Object invoke(Object o) {
        // Returns a boxed Boolean, true only when the argument is null.
        return o == null;
    }
}
