package actions;

import java.util.HashMap;
import java.util.Map;

/**
 * The install-time action handlers, by name.
 */
public final class ActionRegistry {
    private static volatile ActionRegistry instance;

    public final Map<String, ActionHandler> handlers = new HashMap<>();

    public static ActionRegistry getInstance() {
        if (instance == null) {
            synchronized (ActionRegistry.class) {
                if (instance == null) {
                    instance = new ActionRegistry();
                }
            }
        }
        return instance;
    }
}
