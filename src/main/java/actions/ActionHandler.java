package actions;

/**
 * A handler the app registers at start under a name, for the install-time actions of that name.
 */
public interface ActionHandler {
}
