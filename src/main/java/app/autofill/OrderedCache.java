/*
 * Holds one public LinkedHashMap, which keeps its entries in insertion order.
 */
package app.autofill;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class OrderedCache {
    @NotNull
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
