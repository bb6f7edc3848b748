// Stand-in for Firebase components (com.google.firebase:firebase-components): the component container.
package components;

/**
 * The container a component's instance is created from.
 */
public interface ComponentContext {
}
