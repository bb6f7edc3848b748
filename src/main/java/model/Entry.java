package model;

/**
 * One entry kept in a cache.
 */
public class Entry {
}
