package common;

/**
 * What a ranged callback dispatches over.
 */
public interface RangeTarget {
}
