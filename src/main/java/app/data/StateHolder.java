/*
 * Bundles an EventBus with a StateMap from StateKey to StateValue; each instance creates its own
 * pair.
 */
package app.data;

import async.EventBus;

import collections.StateMap;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {
    @NotNull
    public final EventBus eventBus = new EventBus();
    @NotNull
    public final StateMap<StateKey, StateValue> store = new StateMap<>();
}
