package app.ui.listener3;

/**
 * Work to do once an animation has ended.
 */
public interface AnimationEndAction {
    void run();
}
