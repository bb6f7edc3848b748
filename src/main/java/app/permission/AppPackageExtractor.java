/*
 * Function mapping an AppEntry to its packageName; any other input type causes a
 * ClassCastException.
 */
package app.permission;

import appinfo.AppEntry;

import java.util.function.Function;

public final class AppPackageExtractor implements Function {

    @Override
    public final Object apply(Object item) {
        return ((AppEntry) item).packageName;
    }
}
