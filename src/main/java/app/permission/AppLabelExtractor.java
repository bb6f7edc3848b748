/*
 * Function that casts its input to AppPermissionInfo and returns its label; PermissionScanner
 * sorts its result with it.
 */
package app.permission;

import appinfo.AppPermissionInfo;

import java.util.function.Function;

public final class AppLabelExtractor implements Function {

    @Override
    public final Object apply(Object item) {
        return ((AppPermissionInfo) item).label;
    }
}
