/*
 * Empty abstract class that only ties its subclasses to the interface it implements.
 */
package app.animation2;

public abstract class AnimationBase implements o1.m_2 {
}
