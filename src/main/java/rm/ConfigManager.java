package rm;

/**
 * Holds the traffic module's registry.
 */
public final class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public final PermissionRegistry registry = new PermissionRegistry();

    public static ConfigManager getInstance() {
        return instance;
    }
}
