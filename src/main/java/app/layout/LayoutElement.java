package app.layout;

import app.vector.ItemVector;

/**
 * A node of the layout tree with its layout state and the listeners told of its position.
 */
public final class LayoutElement {
    public LayoutState state = LayoutState.Idle;
    public boolean pendingMeasure;
    public boolean pendingLayout;
    public boolean placed;
    public boolean needsPositionDispatch;
    public ItemVector<Object> positionedCallbacks;
    public final ItemVector<LayoutElement> childNodes = new ItemVector<>(new LayoutElement[16]);

    /** Where a node is in its measure and layout pass. */
    public enum LayoutState {
        Measuring,
        LayingOut,
        Idle
    }

    public ItemVector<LayoutElement> children() {
        return childNodes;
    }
}
