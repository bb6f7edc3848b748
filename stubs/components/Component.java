// Stand-in for Firebase components (com.google.firebase:firebase-components): a component description.
package components;

import java.util.Set;

/**
 * A component: its name, what it needs and provides, when it is created, and its factory.
 */
public final class Component<T> {
    public final String name;
    public final Set<?> dependencies;
    public final Set<?> providedInterfaces;
    public final int instantiation;
    public final int type;
    public final CleanupListener factory;
    public final Set<?> publishedEvents;

    public Component(String name, Set<?> dependencies, Set<?> providedInterfaces, int instantiation, int type,
                     CleanupListener factory, Set<?> publishedEvents) {
        this.name = name;
        this.dependencies = dependencies;
        this.providedInterfaces = providedInterfaces;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
