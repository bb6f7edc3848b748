package app.data;

/**
 * The default store that Globals creates once for the process.
 */
public final class Store {
}
