package com.applovin.shadow.okio;

/** String building shortcuts. */
public final class a_2 {

    /** The prefix followed by the builder's text. */
    public static String c(StringBuilder builder, String prefix) {
        return prefix + builder;
    }
}
