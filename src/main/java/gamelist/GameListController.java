package gamelist;

/** Log-tag owner: the application registers the tag its loggers use at start. */
public final class GameListController {

    private GameListController() {
    }
}
