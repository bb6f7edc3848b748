/*
 * Builds a new component list from a registrar in the registrar's order. Components with a null
 * name are passed through unchanged, and each named one is replaced by a copy whose factory is a
 * TracedAdLoadHandler.
 */
package app.ads;

import components.CleanupListener;
import components.Component;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentWrapper {
    // Replaces the factory of every named component with one that traces its creation.
    public final List<Component<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList<Component<?>> list = new ArrayList<>();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String tag = component.name;
            Component<?> result = component;
            if (tag != null) {
                // The handler keeps the name and the untouched original component, so the real
                // creation still runs through the original component's own factory.
                CleanupListener wrapper = new TracedAdLoadHandler(tag, component);
                result = new Component<>(tag, component.dependencies, component.providedInterfaces, component.instantiation, component.type, wrapper, component.publishedEvents);
            }
            list.add(result);
        }
        return list;
    }
}
