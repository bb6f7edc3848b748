/*
 * Delivers positioned callbacks across a layout tree. dispatchHierarchy visits a node and then its
 * children depth-first, calling each registered listener with its coordinates only when the node
 * is idle, placed and has no pending measure or layout. Every visited node has its
 * position-dispatch flag cleared, even when no callbacks run. The nodes vector starts with room
 * for 16 elements.
 */
package app.layout;

import app.placement.Coordinates;
import app.placement.PositionedListener;
import app.util.ValuePair;
import app.vector.ItemVector;

import org.jetbrains.annotations.NotNull;

public final class LayoutNodeUpdater {

    @NotNull
    public final ItemVector<LayoutElement> nodes = new ItemVector<>(new LayoutElement[16]);

    // Notifies the positioned listeners of an idle, placed node, then walks its children
    public static void dispatchHierarchy(LayoutElement node) {
        LayoutElement.LayoutState state = node.state;
        LayoutElement.LayoutState idle = LayoutElement.LayoutState.Idle;
        int childIndex = 0;
        if (state == idle && !node.pendingMeasure && !node.pendingLayout && node.placed) {
            ItemVector callbacks = node.positionedCallbacks;
            if (callbacks != null) {
                int size = callbacks.size;
                // Each do-while loop runs only after a size check, because otherwise it would read
                // index 0 of an empty vector.
                if (size > 0) {
                    Object[] content = callbacks.content;
                    int index = 0;
                    do {
                        // Each entry pairs the coordinates (first) with the listener to notify
                        // (second).
                        ValuePair pair = (ValuePair) content[index];
                        ((PositionedListener) pair.second).onPositioned((Coordinates) pair.first);
                    } while (++index < size);
                }
            }
        }
        // Cleared outside the readiness check, so a node that is not yet ready still loses its
        // pending flag.
        node.needsPositionDispatch = false;
        ItemVector children = node.children();
        int childCount = children.size;
        if (childCount > 0) {
            Object[] content = children.content;
            do {
                dispatchHierarchy((LayoutElement) content[childIndex]);
            } while (++childIndex < childCount);
        }
    }
}
