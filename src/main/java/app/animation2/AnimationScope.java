package app.animation2;

/**
 * The scope an animation's state lives in.
 */
public interface AnimationScope {
}
