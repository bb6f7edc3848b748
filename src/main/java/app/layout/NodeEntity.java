package app.layout;

import app.ui.ModifierElement;

/**
 * One modifier's entry on a layout node wrapper; entries of a kind are chained through next.
 */
public abstract class NodeEntity<T extends NodeEntity<T, M>, M> {
    public final NodeWrapper wrapper;
    public final M modifier;
    public T next;
    public boolean attached;

    @SuppressWarnings("unchecked")
    public NodeEntity(NodeWrapper wrapper, ModifierElement element) {
        this.wrapper = wrapper;
        this.modifier = (M) element;
    }

    public void onAttach() {
        attached = true;
    }

    public void onDetach() {
        attached = false;
    }
}
