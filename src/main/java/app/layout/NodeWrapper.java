package app.layout;

/**
 * Wraps a layout node; modifier entities attach to it.
 */
public class NodeWrapper {
}
