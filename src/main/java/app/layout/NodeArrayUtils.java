package app.layout;

public class NodeArrayUtils {
    // Links the entity in front of the slot's current head and makes it the new head
    public static final void push(NodeEntity[] entities, NodeEntity entity, int index) {
        entity.next = entities[index];
        entities[index] = entity;
    }

    /**
     * True when the slot holds a chain head; the index must lie within the array.
     */
    public static final boolean has(NodeEntity[] entities, int index) {
        return entities[index] != null;
    }

    public String describe() {
        throw null;
    }
}
