package player;

/**
 * The kinds of player events sent in one round, as a set of event codes.
 */
public final class EventFlags {
}
