package app.input;

import app.layout.NodeWrapper;

/**
 * Receives input for the node wrapper it is attached to.
 */
public class InputFilter {
    public NodeWrapper wrapper;
    public boolean attached;
}
