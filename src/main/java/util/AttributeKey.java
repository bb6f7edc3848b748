package util;

/**
 * The typed key of a value in an attribute store.
 */
public final class AttributeKey<T> {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AttributeKey: " + name;
    }
}
