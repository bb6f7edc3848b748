package com.applovin.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** List factory. */
public final class CopyOnWriteLists {

    /**
     * A new empty list that may be iterated on one thread while another adds or removes entries.
     */
    public static <T> List<T> a() {
        return new CopyOnWriteArrayList<>();
    }
}
