package gametasks;

/** Removes games from the game box. */
public final class GameRemover {

    private GameRemover() {
    }

    /** Told when one game has been removed from the game box. */
    public interface ItemListener {
        void onRemoveComplete();
    }
}
