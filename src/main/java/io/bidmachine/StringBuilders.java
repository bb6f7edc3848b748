package io.bidmachine;

/** String building shortcuts. */
public final class StringBuilders {

    /** A builder holding the given text, to append more to. */
    public static StringBuilder a(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** Appends the number and then the suffix to the builder, and returns the whole text. */
    public static String a(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
