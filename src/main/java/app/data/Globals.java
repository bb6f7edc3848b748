/*
 * Holds process-wide singletons: one StateHolder and one default Store, both created when this
 * class is first initialized.
 */
package app.data;

import collections.StateList;
import collections.StateMap;

import org.jetbrains.annotations.NotNull;

public final class Globals {
    @NotNull
    public static final StateHolder STATE = new StateHolder();

    @NotNull
    public static final Store DEFAULT_STORE = new Store();

    static {
        new StateMap();
        new StateList(0);
    }
}
