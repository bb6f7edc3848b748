package io.bidmachine.protobuf;

/** String building shortcuts. */
public final class a_2 {

    /** A builder holding the prefix, the number and the suffix, to append more to. */
    public static StringBuilder b(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
