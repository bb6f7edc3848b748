package media;

/** What a dispatch hands to each of its listeners: the value it carries. */
public final class Holder {

    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
