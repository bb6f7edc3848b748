package cardmodel;

/**
 * A card offered on a task result page; priority 1 cards are picked first.
 */
public abstract class TaskCard {
    public int priority;
}
