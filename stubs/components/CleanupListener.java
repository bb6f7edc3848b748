// Stand-in for Firebase components (com.google.firebase:firebase-components): the component factory.
package components;

/**
 * Creates a component's instance from the container it is registered in.
 */
public interface CleanupListener {
    Object create(ComponentContext componentContext);
}
