package gamemode;

/** Log-tag owner: the application registers the tag its loggers use at start. */
public final class GameModeAppsLoader {

    private GameModeAppsLoader() {
    }
}
